/*
 * Groups payment option lists, adjustable amounts, security flags and two nested setting objects,
 * and moves them all through one Parcel. writeToParcel writes each list with writeTypedList, each
 * flag as a byte and each nested object with writeParcelable. The Parcel constructor reads them
 * back in the same sequence. Nested objects are rebuilt by their own CREATORs, found through the
 * class loaders passed here.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ConfiguracoesDeEmissao implements Parcelable {
    public List<OpcaoDePagamento> OpcoesDePagamento;
    public boolean PermitirAlterarRAV;
    public float ValorRAV;
    public ConfiguracoesCentroDeCustoParaEmissao ConfiguracoesCentroDeCusto;
    public boolean PermitirAlterarFEE;
    public List<OpcaoDePagamento> OpcoesDePagamentoValorCobrancaDeServico;
    public boolean ExigirChaveDeSeguranca;
    public boolean ExigirTokenDeSeguranca;
    public ConfiguracoesTourcode ConfiguracoesTourcode;

    public ConfiguracoesDeEmissao() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists hold OpcaoDePagamento elements; only their position in the write order tells
        // them apart, since the Parcel stores no field names.
        dest.writeTypedList(this.OpcoesDePagamento);
        dest.writeByte((byte) (this.PermitirAlterarRAV ? 1 : 0));
        dest.writeFloat(this.ValorRAV);
        dest.writeParcelable(this.ConfiguracoesCentroDeCusto, flags);
        dest.writeByte((byte) (this.PermitirAlterarFEE ? 1 : 0));
        dest.writeTypedList(this.OpcoesDePagamentoValorCobrancaDeServico);
        dest.writeByte((byte) (this.ExigirChaveDeSeguranca ? 1 : 0));
        dest.writeByte((byte) (this.ExigirTokenDeSeguranca ? 1 : 0));
        dest.writeParcelable(this.ConfiguracoesTourcode, flags);
    }

    public ConfiguracoesDeEmissao(Parcel in) {
        // The empty list must exist before readTypedList, which adds the rebuilt elements to it.
        this.OpcoesDePagamento = new ArrayList<>();
        in.readTypedList(this.OpcoesDePagamento, OpcaoDePagamento.CREATOR);
        this.PermitirAlterarRAV = in.readByte() != 0;
        this.ValorRAV = in.readFloat();
        // Comes back null if a null object was written.
        this.ConfiguracoesCentroDeCusto = in.readParcelable(ConfiguracoesCentroDeCustoParaEmissao.class.getClassLoader());
        this.PermitirAlterarFEE = in.readByte() != 0;
        this.OpcoesDePagamentoValorCobrancaDeServico = new ArrayList<>();
        in.readTypedList(this.OpcoesDePagamentoValorCobrancaDeServico, OpcaoDePagamento.CREATOR);
        this.ExigirChaveDeSeguranca = in.readByte() != 0;
        this.ExigirTokenDeSeguranca = in.readByte() != 0;
        // Last value read; reading more or fewer values than were written would misplace anything
        // read after this object in the same Parcel.
        this.ConfiguracoesTourcode = in.readParcelable(ConfiguracoesTourcode.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConfiguracoesDeEmissao> CREATOR = new Parcelable.Creator<ConfiguracoesDeEmissao>() {
        @Override
        public ConfiguracoesDeEmissao createFromParcel(Parcel source) {
            return new ConfiguracoesDeEmissao(source);
        }

        @Override
        public ConfiguracoesDeEmissao[] newArray(int size) {
            return new ConfiguracoesDeEmissao[size];
        }
    };
}
