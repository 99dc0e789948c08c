/*
 * Carries the name of the booking user through a Parcel. writeToParcel writes the one string, and
 * CREATOR rebuilds the object from it.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User who made the booking; only the name is carried.
 */
public class Usuario implements Parcelable {

    public String Nome;

    public Usuario() {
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
     * Reads the single string that writeToParcel wrote.
     */
    Usuario(Parcel in) {
        this.Nome = in.readString();
    }

    public static final Parcelable.Creator<Usuario> CREATOR = new Parcelable.Creator<Usuario>() {
        @Override
        public Usuario createFromParcel(Parcel source) {
            return new Usuario(source);
        }

        @Override
        public Usuario[] newArray(int size) {
            return new Usuario[size];
        }
    };
}
