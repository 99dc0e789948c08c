/*
 * Lets a passenger document travel between Android components. It is written to a Parcel as the
 * number string and then the type int, and CREATOR reads them back in that order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passenger document for issuing: number and type (OpcaoDocumento.Tipo).
 */
public class Documento implements Parcelable {

    public String Numero;
    public int Tipo;

    public Documento() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Numero);
        dest.writeInt(this.Tipo);
    }

    /**
     * Reads must follow the order of writeToParcel exactly: the string first, then the int.
     */
    Documento(Parcel in) {
        this.Numero = in.readString();
        this.Tipo = in.readInt();
    }

    public static final Parcelable.Creator<Documento> CREATOR = new Parcelable.Creator<Documento>() {
        @Override
        public Documento createFromParcel(Parcel source) {
            return new Documento(source);
        }

        @Override
        public Documento[] newArray(int size) {
            return new Documento[size];
        }
    };
}
