/*
 * Commission figures, passed between Android components as a Parcelable. A Parcel is positional,
 * so writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * CREATOR is the static entry Android uses to rebuild single instances and arrays.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Comissionamento implements Parcelable {

    public float ComissaoFornecedor;
    public float ComissaoPercentual;
    public float ComissaoEquivalente;
    public float Comissao;
    public int TipoDeCalculo;
    public String dsTipoDeCalculo;
    public String Alerta;
    public float ValorTotalSemComissao;
    public float ValorMinimo;
    public float ValorMaximo;
    public float ValorMinimoMonetario;
    public float ValorMaximoMonetario;

    public ComissionamentoNegociado ComissaoNegociada;

    public Comissionamento() {
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.ComissaoFornecedor);
        dest.writeFloat(this.ComissaoPercentual);
        dest.writeFloat(this.ComissaoEquivalente);
        dest.writeFloat(this.Comissao);
        // TipoDeCalculo is an int, so it uses writeInt; the matching readInt is fifth in the
        // Parcel constructor, just as this is the fifth write.
        dest.writeInt(this.TipoDeCalculo);
        dest.writeString(this.dsTipoDeCalculo);
        dest.writeString(this.Alerta);
        dest.writeFloat(this.ValorTotalSemComissao);
        dest.writeFloat(this.ValorMinimo);
        dest.writeFloat(this.ValorMaximo);
        dest.writeFloat(this.ValorMinimoMonetario);
        dest.writeFloat(this.ValorMaximoMonetario);
        // Written last, with its class name; a null ComissaoNegociada is written as null and read
        // back as null.
        dest.writeParcelable(this.ComissaoNegociada, flags);
    }

    public Comissionamento(Parcel in) {
        this.ComissaoFornecedor = in.readFloat();
        this.ComissaoPercentual = in.readFloat();
        this.ComissaoEquivalente = in.readFloat();
        this.Comissao = in.readFloat();
        this.TipoDeCalculo = in.readInt();
        this.dsTipoDeCalculo = in.readString();
        this.Alerta = in.readString();
        this.ValorTotalSemComissao = in.readFloat();
        this.ValorMinimo = in.readFloat();
        this.ValorMaximo = in.readFloat();
        this.ValorMinimoMonetario = in.readFloat();
        this.ValorMaximoMonetario = in.readFloat();
        // The class loader of ComissionamentoNegociado lets readParcelable find that class's
        // CREATOR.
        this.ComissaoNegociada = in.readParcelable(ComissionamentoNegociado.class.getClassLoader());
    }

    public static final Creator<Comissionamento> CREATOR = new Creator<Comissionamento>() {
        @Override
        public Comissionamento createFromParcel(Parcel source) {
            return new Comissionamento(source);
        }

        @Override
        public Comissionamento[] newArray(int size) {
            return new Comissionamento[size];
        }
    };
}
