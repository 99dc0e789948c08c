/*
 * Describes one payment option and passes it through Android Parcels: a receipt-form code, a
 * description, a credit-card flag, the accepted card options, and authorization-number settings.
 * The card options are nested OpcoesDeCartaoDeCredito objects sent as a typed list, and toString
 * returns the description.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OpcaoDePagamento implements Parcelable {
    public int CodigoFormaDeRecebimento;
    public String Descricao;
    public boolean CartaoDeCredito;
    public List<OpcoesDeCartaoDeCredito> CartoesDeCredito;
    public String NumeroDeAutorizacao;
    public boolean ExigirAutorizacaoManual, PermitirAlterarNumeroDeAutorizacao;

    public OpcaoDePagamento(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CodigoFormaDeRecebimento);
        dest.writeString(this.Descricao);
        // Each boolean is one byte, 1 for true and 0 for false, and reads back as true for any
        // non-zero byte.
        dest.writeByte(this.CartaoDeCredito ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.CartoesDeCredito);
        dest.writeString(this.NumeroDeAutorizacao);
        dest.writeByte(this.ExigirAutorizacaoManual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.PermitirAlterarNumeroDeAutorizacao ? (byte) 1 : (byte) 0);
    }

    public OpcaoDePagamento(Parcel in) {
        this.CodigoFormaDeRecebimento = in.readInt();
        this.Descricao = in.readString();
        this.CartaoDeCredito = in.readByte() != 0;
        // The list is created before readTypedList fills it through
        // OpcoesDeCartaoDeCredito.CREATOR; a list written as null arrives as an empty list.
        this.CartoesDeCredito = new ArrayList<>();
        in.readTypedList(this.CartoesDeCredito,OpcoesDeCartaoDeCredito.CREATOR);
        this.NumeroDeAutorizacao = in.readString();
        this.ExigirAutorizacaoManual = in.readByte() != 0;
        this.PermitirAlterarNumeroDeAutorizacao = in.readByte() != 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public OpcaoDePagamento createFromParcel(Parcel source) {
            return new OpcaoDePagamento(source);
        }

        @Override
        public OpcaoDePagamento[] newArray(int size) {
            return new OpcaoDePagamento[size];
        }
    };

    @Override
    public String toString() {
        // Returns Descricao, which is null if it was never set.
        return Descricao;
    }
}
