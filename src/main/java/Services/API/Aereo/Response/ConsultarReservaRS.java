/*
 * Single reservation lookup response that wraps a Reserva and parcels it together with the
 * inherited AereoException, so the result can be passed as a Parcel.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.AereoException;
import Services.API.Aereo.Classes.Reserva;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultarReservaRS extends DefaultResponse implements Parcelable {
    public Reserva Reserva;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reserva goes first as a Parcelable, then Exception as a Serializable; the Parcel
        // constructor mirrors this order.
        dest.writeParcelable(this.Reserva, flags);
        dest.writeSerializable(this.Exception);
    }

    public ConsultarReservaRS() {
    }

    public ConsultarReservaRS(Parcel in) {
        // The Reserva class loader lets readParcelable resolve the stored class name and find its
        // CREATOR.
        this.Reserva = in.readParcelable(Services.API.Aereo.Classes.Reserva.class.getClassLoader());
        this.Exception = (AereoException) in.readSerializable();
    }

    public static final Creator CREATOR = new Creator() {
        public ConsultarReservaRS createFromParcel(Parcel in) {
            return new ConsultarReservaRS(in);
        }

        public ConsultarReservaRS[] newArray(int size) {
            return new ConsultarReservaRS[size];
        }
    };
}
