package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

final class MapaDeAssentos$1 implements Parcelable.Creator<MapaDeAssentos> {
    public MapaDeAssentos createFromParcel(Parcel in) {
        // Objects made here always have Cabines null, since the constructor ignores the parcel.
        return new MapaDeAssentos(in);
    }

    public MapaDeAssentos[] newArray(int size) {
        return new MapaDeAssentos[size];
    }
}
