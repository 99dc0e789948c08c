/*
 * Per-age-group fare line: how many passengers share it, their age band, and the fare, boarding
 * tax, service tax, RAV and fee amounts, all parcelable in declaration order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class PassageiroTarifa implements Parcelable {

    public int Quantidade;
    public String FaixaEtaria;
    public float ValorTarifa;
    public float ValorTaxaEmbarque;
    public float ValorTaxaServico;
    public float ValorRav;
    public float ValorFee;

    /**
     * Adds fare, boarding tax and service tax to the RAV passed in, ignoring the stored ValorRav,
     * ValorFee and Quantidade; for example 100 + 20 + 5 with valorRAV 10 gives 135 for one
     * passenger.
     */
    public float calcularValorTotal(float valorRAV) {
        return ValorTarifa + ValorTaxaEmbarque + ValorTaxaServico + valorRAV;
    }

    public PassageiroTarifa() { }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these seven values in this same order.
        dest.writeInt(this.Quantidade);
        dest.writeString(this.FaixaEtaria);
        dest.writeFloat(ValorTarifa);
        dest.writeFloat(ValorTaxaEmbarque);
        dest.writeFloat(ValorTaxaServico);
        dest.writeFloat(ValorRav);
        dest.writeFloat(ValorFee);
    }

    PassageiroTarifa(Parcel in) {
        this.Quantidade = in.readInt();
        this.FaixaEtaria = in.readString();
        this.ValorTarifa = in.readFloat();
        this.ValorTaxaEmbarque = in.readFloat();
        this.ValorTaxaServico = in.readFloat();
        this.ValorRav = in.readFloat();
        this.ValorFee = in.readFloat();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public PassageiroTarifa createFromParcel(Parcel source) {
            return new PassageiroTarifa(source);
        }

        @Override
        public PassageiroTarifa[] newArray(int size) {
            return new PassageiroTarifa[size];
        }
    };
}
