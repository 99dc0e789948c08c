package Services.API.Aereo.Response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for ObterMapaDeAssentosRS. createFromParcel returns an instance with null lists, since
 * nothing is read.
 */
final class ObterMapaDeAssentosRS$1 implements Parcelable.Creator<ObterMapaDeAssentosRS> {
    ObterMapaDeAssentosRS$1() {
    }

    @Override
    public ObterMapaDeAssentosRS createFromParcel(Parcel in) {
        return new ObterMapaDeAssentosRS(in);
    }

    @Override
    public ObterMapaDeAssentosRS[] newArray(int size) {
        return new ObterMapaDeAssentosRS[size];
    }
}
