/*
 * Bundles two int identifiers and an optional CartaoDeCredito for passing through a Parcel. The
 * card goes through writeParcelable and may be null, which readParcelable returns as null. The
 * read order matches the write order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class DadosPedido implements Parcelable {
    public int oltCliente;
    public int FinanciamentoId;
    public CartaoDeCredito CartaoDeCredito;

    public DadosPedido() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.oltCliente);
        dest.writeInt(this.FinanciamentoId);
        dest.writeParcelable(this.CartaoDeCredito, flags);
    }

    DadosPedido(Parcel in) {
        this.oltCliente = in.readInt();
        this.FinanciamentoId = in.readInt();
        this.CartaoDeCredito = in.readParcelable(CartaoDeCredito.class.getClassLoader());
    }

    public static final Parcelable.Creator<DadosPedido> CREATOR = new Parcelable.Creator<DadosPedido>() {
        @Override
        public DadosPedido createFromParcel(Parcel source) {
            return new DadosPedido(source);
        }

        @Override
        public DadosPedido[] newArray(int size) {
            return new DadosPedido[size];
        }
    };
}
