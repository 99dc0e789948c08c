/*
 * Id and name option that can travel in an Android Parcel, and the Bandeira type held by
 * OpcoesDeCartaoDeCredito. toString returns Nome, so printing the object shows the name. The
 * Parcel constructor reads Id and then Nome, in the same order writeToParcel writes them.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class OpcaoBandeiraCartaoDeCredito implements Parcelable {
    public int Id;
    public String Nome;

    public OpcaoBandeiraCartaoDeCredito(){
        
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
    @Override
    public String toString() {return Nome;}

    public OpcaoBandeiraCartaoDeCredito(Parcel in) {
        this.Id = in.readInt();
        this.Nome = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public OpcaoBandeiraCartaoDeCredito createFromParcel(Parcel source) {
            return new OpcaoBandeiraCartaoDeCredito(source);
        }

        @Override
        public OpcaoBandeiraCartaoDeCredito[] newArray(int size) {
            return new OpcaoBandeiraCartaoDeCredito[size];
        }
    };
}
