/*
 * Coluna's CREATOR: it rebuilds Coluna from a Parcel through the package-private constructor, so
 * it must stay in this package.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

final class ColunaCreator implements Parcelable.Creator<Coluna> {
    public Coluna createFromParcel(Parcel in) {
        return new Coluna(in);
    }

    public Coluna[] newArray(int size) {
        return new Coluna[size];
    }
}
