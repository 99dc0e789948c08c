/*
 * Document-type option made of an int Tipo and a Descricao, and carried in an Android Parcel.
 * toString returns Descricao, and the Parcel constructor reads Tipo and then Descricao to match
 * writeToParcel.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class OpcaoDocumento implements Parcelable {

    public int Tipo;
    public String Descricao;

    @Override
    public String toString() {
        return Descricao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Tipo);
        dest.writeString(this.Descricao);
    }

    public OpcaoDocumento(){

    }

    public OpcaoDocumento(Parcel in) {
        this.Tipo = in.readInt();
        this.Descricao = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public OpcaoDocumento createFromParcel(Parcel source) {
            return new OpcaoDocumento(source);
        }

        @Override
        public OpcaoDocumento[] newArray(int size) {
            return new OpcaoDocumento[size];
        }
    };
}
