/*
 * Reservation search response that can be passed as a Parcel, holding one ConsultarReservaRS, a
 * list of items and a separate exception field.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.AereoException;
import Services.API.Aereo.Classes.ReservaListaItem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BuscarReservaRS extends DefaultResponse implements Parcelable {

	public ConsultarReservaRS Reserva;
	public List<ReservaListaItem> Itens;
	public Exception exception;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Reserva is written before the inherited Exception, and the Parcel constructor must read
		// them in that same order.
		dest.writeParcelable(this.Reserva, flags);
		// this.Exception is the inherited AereoException, not the lowercase exception field
		// declared above.
		dest.writeSerializable(this.Exception);
	}

	public BuscarReservaRS() {}

	public BuscarReservaRS(Parcel in){
		this.Reserva = in.readParcelable(ConsultarReservaRS.class.getClassLoader());
		this.Exception = (AereoException) in.readSerializable();
	}

	public static final Creator CREATOR = new Creator() {
		public BuscarReservaRS createFromParcel(Parcel in) {
			return new BuscarReservaRS(in);
		}
		public BuscarReservaRS[] newArray(int size) {
			return new BuscarReservaRS[size];
		}
	};
}
