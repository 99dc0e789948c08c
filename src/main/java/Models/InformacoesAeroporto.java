/*
 * Carries an airport's IATA code and city name, and makes them Parcelable so they can be written
 * into a Parcel, as PesquisaAerea does for its origin and destination.
 */
package Models;

import android.os.Parcel;
import android.os.Parcelable;

public class InformacoesAeroporto implements Parcelable {
    public String Iata;
    public String NomeCidade;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Iata is written first and NomeCidade second. The Parcel constructor reads them in this
        // same order, so changing one side would swap the fields.
        dest.writeString(this.Iata);
        dest.writeString(this.NomeCidade);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public InformacoesAeroporto createFromParcel(Parcel source) {
            return new InformacoesAeroporto(source);
        }

        @Override
        public InformacoesAeroporto[] newArray(int size) {
            return new InformacoesAeroporto[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    public InformacoesAeroporto(Parcel in) {
        this.Iata = in.readString();
        this.NomeCidade = in.readString();
    }

    public InformacoesAeroporto(String iata, String nomeCidade) {
        this.Iata = iata;
        this.NomeCidade = nomeCidade;
    }
}
