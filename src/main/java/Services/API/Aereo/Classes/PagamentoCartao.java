/*
 * Holds a card brand as an int plus its code and description strings, and flattens them into an
 * Android Parcel so the object can be rebuilt through CREATOR. Reading and writing go field by
 * field, so both sides must agree on order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class PagamentoCartao implements Parcelable {

    public int Bandeira;
    public String BandeiraDescricao;
    public String CodigoBandeira;

    public enum Bandeiras
    {
        AX,
        VI,
        MC,
        EL,
        CA,
        HC,
        DC,
        RCV,
        TP
    }
    public PagamentoCartao() { }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Bandeira);
        // The code string is written before the description, the reverse of the field
        // declarations; the Parcel constructor must read in this same order or the two strings
        // swap.
        dest.writeString(this.CodigoBandeira);
        dest.writeString(this.BandeiraDescricao);
    }

    /**
     * Package-private and reached through CREATOR.createFromParcel; it mirrors writeToParcel step
     * for step.
     */
    PagamentoCartao(Parcel in) {
        this.Bandeira = in.readInt();
        this.CodigoBandeira = in.readString();
        this.BandeiraDescricao = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PagamentoCartao createFromParcel(Parcel source) {
            return new PagamentoCartao(source);
        }

        @Override
        public PagamentoCartao[] newArray(int size) {
            return new PagamentoCartao[size];
        }
    };
}
