/*
 * Wraps a list of Passageiro objects so the whole list travels as one Parcelable. writeList tags
 * each element with its type, and the Parcel constructor reads the elements back into a new
 * ArrayList.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListPassageiros implements Parcelable {

    public List<Passageiro> Passageiros;

    public ListPassageiros(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(Passageiros);
    }

    public static final Creator<ListPassageiros> CREATOR = new Creator<ListPassageiros>() {
        @Override
        public ListPassageiros createFromParcel(Parcel in) {
            return new ListPassageiros(in);
        }

        @Override
        public ListPassageiros[] newArray(int size) {
            return new ListPassageiros[size];
        }
    };

    /**
     * Package-private, so code outside the package rebuilds instances through CREATOR. This
     * class's class loader is used to load each element's class.
     */
    ListPassageiros(Parcel in) {
        Passageiros = new ArrayList<>();
        in.readList(Passageiros, getClass().getClassLoader());
    }
}
