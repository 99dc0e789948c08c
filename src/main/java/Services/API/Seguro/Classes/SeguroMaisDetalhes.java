/*
 * Holds eight string fields, one each for user, unit, agency and payment method plus a matching id
 * field for each. It prints them in toString and passes them as a Parcelable. Every value is a
 * String, so each one round-trips through writeString and readString in a fixed order.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class SeguroMaisDetalhes implements Parcelable {

    public String Usuario;

    public String Unidade;

    public String Agencia;

    public String FormaDePagamento;

    public String UsuarioId;

    public String FormaDePagamentoId;

    public String AgenciaId;

    public String UnidadeId;

    @Override
    public String toString()
    {
        return "ClassPojo [Usuario = "+Usuario+", Unidade = "+Unidade+", Agencia = "+Agencia+", FormaDePagamento = "+FormaDePagamento+", UsuarioId = "+UsuarioId+", FormaDePagamentoId = "+FormaDePagamentoId+", AgenciaId = "+AgenciaId+", UnidadeId = "+UnidadeId+"]";
    }

    /**
     * This is the only declared constructor, so Java adds no default one. Outside the package and
     * subclasses, instances come from CREATOR.
     */
    protected SeguroMaisDetalhes(Parcel in) {
        Usuario = in.readString();
        Unidade = in.readString();
        Agencia = in.readString();
        FormaDePagamento = in.readString();
        UsuarioId = in.readString();
        FormaDePagamentoId = in.readString();
        AgenciaId = in.readString();
        UnidadeId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the constructor's reads one to one, so a new field has to be
        // added at the same position in both.
        dest.writeString(Usuario);
        dest.writeString(Unidade);
        dest.writeString(Agencia);
        dest.writeString(FormaDePagamento);
        dest.writeString(UsuarioId);
        dest.writeString(FormaDePagamentoId);
        dest.writeString(AgenciaId);
        dest.writeString(UnidadeId);
    }

    @SuppressWarnings("unused")
    public static final Creator<SeguroMaisDetalhes> CREATOR = new Creator<SeguroMaisDetalhes>() {
        @Override
        public SeguroMaisDetalhes createFromParcel(Parcel in) {
            return new SeguroMaisDetalhes(in);
        }

        @Override
        public SeguroMaisDetalhes[] newArray(int size) {
            return new SeguroMaisDetalhes[size];
        }
    };
}
