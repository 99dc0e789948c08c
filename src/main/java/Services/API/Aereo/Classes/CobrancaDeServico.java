/*
 * Holds charge settings (two amounts with remove flags, a payment form code, an optional card, a
 * financing id and offline card data) and flattens them into a Parcel. Each boolean becomes one
 * byte, 1 or 0, and is rebuilt as true for any non-zero byte. The constructor must read the ten
 * values in exactly the order writeToParcel writes them.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class CobrancaDeServico implements Parcelable {
    public boolean RemoverRav;
    public float ValorRav;
    public boolean RemoverFee;
    public float ValorFee;
    public int FormaDePagamento;
    public boolean UtilizarMesmoCartaoDaEmissao;
    public CartaoDeCredito CartaoDeCredito;
    public int FinanciamentoId;
    public String CodigoDeAprovacaoCartaoOffline;
    public int QuantidadeDeParcelarCartaoOffline;

    /**
     * Empty constructor for building the object in code; the Parcel constructor is what CREATOR
     * uses.
     */
    public CobrancaDeServico(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.RemoverRav ? 1 : 0));
        dest.writeFloat(this.ValorRav);
        dest.writeByte((byte) (this.RemoverFee ? 1 : 0));
        dest.writeFloat(this.ValorFee);
        dest.writeInt(this.FormaDePagamento);
        dest.writeByte((byte) (this.UtilizarMesmoCartaoDaEmissao ? 1 : 0));
        // A null card is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(this.CartaoDeCredito, flags);
        dest.writeInt(FinanciamentoId);
        dest.writeString(CodigoDeAprovacaoCartaoOffline);
        dest.writeInt(QuantidadeDeParcelarCartaoOffline);
    }

    public CobrancaDeServico(Parcel in) {
        this.RemoverRav = in.readByte() != 0;
        this.ValorRav = in.readFloat();
        this.RemoverFee = in.readByte() != 0;
        this.ValorFee = in.readFloat();
        this.FormaDePagamento = in.readInt();
        this.UtilizarMesmoCartaoDaEmissao = in.readByte() != 0;
        // The class loader of CartaoDeCredito is passed so the Parcel can locate that class's
        // CREATOR.
        this.CartaoDeCredito = in.readParcelable(CartaoDeCredito.class.getClassLoader());
        this.FinanciamentoId = in.readInt();
        this.CodigoDeAprovacaoCartaoOffline = in.readString();
        this.QuantidadeDeParcelarCartaoOffline = in.readInt();
    }

    public static final Parcelable.Creator<CobrancaDeServico> CREATOR = new Parcelable.Creator<CobrancaDeServico>() {
        @Override
        public CobrancaDeServico createFromParcel(Parcel source) {
            return new CobrancaDeServico(source);
        }

        @Override
        public CobrancaDeServico[] newArray(int size) {
            return new CobrancaDeServico[size];
        }
    };
}
