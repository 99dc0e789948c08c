/*
 * Passport number, nationality, issuing country and expiry date, flattened into a Parcel in
 * declaration order and rebuilt through CREATOR.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Passaporte implements Parcelable {

    public String Nacionalidade;
    public String Numero;
    public String PaisEmissor;
    public Date Validade;

    public Passaporte() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Nacionalidade);
        dest.writeString(this.Numero);
        dest.writeString(this.PaisEmissor);
        // The expiry date goes through Java serialization, which accepts null, so a passport
        // without Validade still round-trips; the constructor must cast readSerializable back to
        // Date.
        dest.writeSerializable(this.Validade);
    }

    /**
     * Reads the three strings and then the date, matching writeToParcel.
     */
    Passaporte(Parcel in) {
        this.Nacionalidade = in.readString();
        this.Numero = in.readString();
        this.PaisEmissor = in.readString();
        this.Validade = (Date) in.readSerializable();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Passaporte createFromParcel(Parcel source) {
            return new Passaporte(source);
        }

        @Override
        public Passaporte[] newArray(int size) {
            return new Passaporte[size];
        }
    };
}
