package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * newArray only allocates; the platform fills the null slots.
 */
final class Assento$1 implements Parcelable.Creator<Assento> {
	@Override
	public Assento createFromParcel(Parcel in) {
		return new Assento(in);
	}

	@Override
	public Assento[] newArray(int size) {
		return new Assento[size];
	}
}
