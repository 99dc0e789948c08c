/*
 * Lists the payment options for a suggestion, with flags for booking without a payment method and
 * for requiring a security key, and parcels them.
 */
package Services.API.Seguro.Response;

import Services.API.Seguro.Classes.FormaDePagamento;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PesquisarSugestaoPagamentoRS implements Parcelable {
    /**
     * Initialized here because readTypedList fills an existing list. Field initializers run before
     * the Parcel constructor body, so the list is ready when it is read.
     */
    public List<FormaDePagamento> FormasDePagamento = new ArrayList<FormaDePagamento>();
    public boolean PermitirCriarReservaSemFormaDePagamento;
    public boolean ExigirChaveSeguranca;
    public int PosicaoChaveSeguranca;
    public int AnoAtual;

    public static final Creator<PesquisarSugestaoPagamentoRS> CREATOR = new Creator<PesquisarSugestaoPagamentoRS>() {
        @Override
        public PesquisarSugestaoPagamentoRS createFromParcel(Parcel in) {
            return new PesquisarSugestaoPagamentoRS(in);
        }

        @Override
        public PesquisarSugestaoPagamentoRS[] newArray(int size) {
            return new PesquisarSugestaoPagamentoRS[size];
        }
    };

    protected PesquisarSugestaoPagamentoRS(Parcel in) {
        // Reads the count and then each FormaDePagamento through its CREATOR, matching
        // writeTypedList below. The two booleans then come back from one byte each.
        in.readTypedList(FormasDePagamento, FormaDePagamento.CREATOR);
        PermitirCriarReservaSemFormaDePagamento = in.readByte() != 0;
        ExigirChaveSeguranca = in.readByte() != 0;
        PosicaoChaveSeguranca = in.readInt();
        AnoAtual = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the list, two flag bytes, then two ints, matching the constructor.
        dest.writeTypedList(FormasDePagamento);
        dest.writeByte((byte) (PermitirCriarReservaSemFormaDePagamento ? 1 : 0));
        dest.writeByte((byte) (ExigirChaveSeguranca ? 1 : 0));
        dest.writeInt(PosicaoChaveSeguranca);
        dest.writeInt(AnoAtual);
    }
}
