/*
 * Wraps an index, a list of Seguro entries, an IniciarEmissaoRS and a PesquisarSugestaoPagamentoRS
 * into one Parcelable. The Parcel constructor reads the four fields in the order writeToParcel
 * writes them, and CREATOR calls that constructor.
 */
package Services.API.Seguro.Classes;

import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoPagamentoRS;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeguroDisponibilidade implements Parcelable {
    public SeguroDisponibilidade() {
    }

    public int Indice;
    public List<Seguro> Seguros;
    public IniciarEmissaoRS ConfiguracaoEmissao;
    public PesquisarSugestaoPagamentoRS Pagamento;

    public SeguroDisponibilidade(Parcel in) {
        Indice = in.readInt();
        // The list exists before readTypedList fills it, so Seguros is non-null after unparceling,
        // even when it is empty.
        Seguros = new ArrayList<>();
        in.readTypedList(Seguros, Seguro.CREATOR);
        // Both nested responses are written with writeParcelable, so they must implement
        // Parcelable and are loaded through their own class loaders.
        ConfiguracaoEmissao = in.readParcelable(IniciarEmissaoRS.class.getClassLoader());
        Pagamento = in.readParcelable(PesquisarSugestaoPagamentoRS.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Indice);
        dest.writeTypedList(Seguros);
        dest.writeParcelable(ConfiguracaoEmissao, flags);
        dest.writeParcelable(Pagamento, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SeguroDisponibilidade> CREATOR = new Parcelable.Creator<SeguroDisponibilidade>() {
        @Override
        public SeguroDisponibilidade createFromParcel(Parcel in) {
            return new SeguroDisponibilidade(in);
        }

        @Override
        public SeguroDisponibilidade[] newArray(int size) {
            return new SeguroDisponibilidade[size];
        }
    };
}
