/*
 * Payment method (id, title, card flag) made Parcelable so it can pass between Android components.
 * Fields are written and read in the order Id, Titulo, Cartao, with the boolean stored as one
 * byte.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class FormaDePagamento implements Parcelable {

    public int Id;
    public String Titulo;
    public boolean Cartao;

    public FormaDePagamento() {
    }

    /**
     * Protected, so code outside the package and subclasses rebuilds instances through CREATOR
     * rather than calling this directly.
     */
    protected FormaDePagamento(Parcel in) {
        Id = in.readInt();
        Titulo = in.readString();
        Cartao = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Titulo);
        dest.writeByte((byte) (Cartao ? 1 : 0));
    }

    public static final Creator<FormaDePagamento> CREATOR = new Creator<FormaDePagamento>() {
        @Override
        public FormaDePagamento createFromParcel(Parcel in) {
            return new FormaDePagamento(in);
        }

        @Override
        public FormaDePagamento[] newArray(int size) {
            return new FormaDePagamento[size];
        }
    };
}
