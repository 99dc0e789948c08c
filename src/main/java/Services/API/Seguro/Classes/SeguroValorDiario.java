/*
 * Carries a day count with daily, family daily and total amounts in one currency, and is
 * parcelable so it can move between Android components.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class SeguroValorDiario implements Parcelable {
    public int Dias;
    public float ValorDiario;
    public float ValorDiarioFamilia;
    public String Moeda;
    public float Valor;

    /**
     * Empty instance whose fields stay 0, 0f and null until they are set.
     */
    public SeguroValorDiario(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, float, float, string, float. The Parcel constructor reads the same five types in
     * the same order, so changing one side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Dias);
        dest.writeFloat(this.ValorDiario);
        dest.writeFloat(this.ValorDiarioFamilia);
        dest.writeString(this.Moeda);
        dest.writeFloat(this.Valor);
    }

    public static final Creator<SeguroValorDiario> CREATOR = new Creator<SeguroValorDiario>() {
        @Override
        public SeguroValorDiario createFromParcel(Parcel source) {
            return new SeguroValorDiario(source);
        }

        @Override
        public SeguroValorDiario[] newArray(int size) {
            return new SeguroValorDiario[size];
        }
    };

    public SeguroValorDiario(Parcel in){
        Dias = in.readInt();
        ValorDiario = in.readFloat();
        ValorDiarioFamilia = in.readFloat();
        Moeda = in.readString();
        Valor = in.readFloat();
    }
}
