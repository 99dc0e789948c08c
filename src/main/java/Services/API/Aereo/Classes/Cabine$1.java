package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * newArray only allocates; entries start null.
 */
final class Cabine$1 implements Parcelable.Creator<Cabine> {
	@Override
	public Cabine createFromParcel(Parcel in) {
		return new Cabine(in);
	}

	@Override
	public Cabine[] newArray(int size) {
		return new Cabine[size];
	}
}
