/*
 * Id and name option for a cost center that is carried in an Android Parcel. CREATOR calls the
 * Parcel constructor, which reads the two fields back in write order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class OpcaoCentroDeCusto implements Parcelable {
    public int Id;
    public String Nome;

    public OpcaoCentroDeCusto(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Nome);
    }

    /**
     * Reads Id and then Nome to match writeToParcel; changing one order without the other would
     * misread the stream.
     */
    public OpcaoCentroDeCusto(Parcel in) {
        this.Id = in.readInt();
        this.Nome = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public OpcaoCentroDeCusto createFromParcel(Parcel source) {
            return new OpcaoCentroDeCusto(source);
        }

        @Override
        public OpcaoCentroDeCusto[] newArray(int size) {
            return new OpcaoCentroDeCusto[size];
        }
    };
}
