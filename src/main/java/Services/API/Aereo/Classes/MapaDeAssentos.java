package Services.API.Aereo.Classes;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so each Cabine in Cabines must also be Serializable to be written.
 */
public class MapaDeAssentos implements Serializable {
    public List<Cabine> Cabines;

    public MapaDeAssentos() {
    }

    // Only referenced by MapaDeAssentos$1; reads nothing from the parcel.
    MapaDeAssentos(Parcel in) {
    }
}
