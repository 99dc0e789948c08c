/*
 * Carries the supplier name through a Parcel. writeToParcel writes the single string, and CREATOR
 * rebuilds the object from it through the package-private constructor.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * System (supplier) that offers a trip; only the name is carried.
 */
public class Fornecedor implements Parcelable {

    public String Nome;

    public Fornecedor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Nome);
    }

    /**
     * Package-private, so code in other packages rebuilds instances from a Parcel through CREATOR.
     */
    Fornecedor(Parcel in) {
        this.Nome = in.readString();
    }

    public static final Parcelable.Creator<Fornecedor> CREATOR = new Parcelable.Creator<Fornecedor>() {
        @Override
        public Fornecedor createFromParcel(Parcel source) {
            return new Fornecedor(source);
        }

        @Override
        public Fornecedor[] newArray(int size) {
            return new Fornecedor[size];
        }
    };
}
