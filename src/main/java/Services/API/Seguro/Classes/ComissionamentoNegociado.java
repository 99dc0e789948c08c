/*
 * Parcelable holder for a single negotiated-commission float, nested inside Comissionamento. Its
 * parcel holds exactly one float, written by writeToParcel and read back by the Parcel
 * constructor.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ComissionamentoNegociado implements Parcelable {

    public float ValorComissaoHaNegociar;

    public ComissionamentoNegociado() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.ValorComissaoHaNegociar);
    }

    public ComissionamentoNegociado(Parcel in) {
        this.ValorComissaoHaNegociar = in.readFloat();
    }

    /**
     * Static field that readParcelable looks up to rebuild this object inside a Comissionamento
     * parcel.
     */
    public static final Creator<ComissionamentoNegociado> CREATOR = new Creator<ComissionamentoNegociado>() {
        @Override
        public ComissionamentoNegociado createFromParcel(Parcel source) {
            return new ComissionamentoNegociado(source);
        }

        @Override
        public ComissionamentoNegociado[] newArray(int size) {
            return new ComissionamentoNegociado[size];
        }
    };
}
