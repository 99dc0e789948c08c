/*
 * Holds a seat map as a list of Cabine objects and supports both Java serialization and Android
 * Parcels. The Parcel path writes the cabins as a typed list and rebuilds them with
 * Cabine.CREATOR.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MapaDeAssentos implements Serializable, Parcelable {
    public List<Cabine> Cabines;

    public MapaDeAssentos() {
    }

    // Only referenced by CREATOR.
    MapaDeAssentos(Parcel in) {
        // createTypedArrayList builds a new list and returns null when the written list was null,
        // so a null Cabines stays null after the round trip.
        this.Cabines = in.createTypedArrayList(Cabine.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.Cabines);
    }

    public static final Parcelable.Creator<MapaDeAssentos> CREATOR = new Parcelable.Creator<MapaDeAssentos>() {
    public MapaDeAssentos createFromParcel(Parcel in) {
        return new MapaDeAssentos(in);
    }

    public MapaDeAssentos[] newArray(int size) {
        return new MapaDeAssentos[size];
    }
    };
}
