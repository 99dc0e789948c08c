/*
 * Response carrying a list of Reserva objects; it can be parcelled so the list and its error can
 * be passed between Android components.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.AereoException;
import Services.API.Aereo.Classes.Reserva;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReservaRS extends DefaultResponse implements Parcelable {
    public List<Reserva> Reservas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list is written before Exception, matching the constructor's read order.
        dest.writeTypedList(Reservas);
        dest.writeSerializable(this.Exception);
    }

    public ReservaRS() {}

    public ReservaRS(Parcel in){
        // readTypedList fills the list it receives, so an empty ArrayList is built first and
        // Reserva.CREATOR rebuilds each element.
        Reservas = new ArrayList<Reserva>();
        in.readTypedList(Reservas, Reserva.CREATOR);
        this.Exception = (AereoException) in.readSerializable();
    }

    public static final Creator CREATOR = new Creator() {
        public ReservaRS createFromParcel(Parcel in) {
            return new ReservaRS(in);
        }

        public ReservaRS[] newArray(int size) {
            return new ReservaRS[size];
        }
    };

}
