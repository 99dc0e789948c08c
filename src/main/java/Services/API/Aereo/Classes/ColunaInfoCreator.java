/*
 * ColunaInfo's CREATOR: it rebuilds ColunaInfo from a Parcel through the package-private
 * constructor, so it must stay in this package.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

final class ColunaInfoCreator implements Parcelable.Creator<ColunaInfo> {
    public ColunaInfo createFromParcel(Parcel in) {
        return new ColunaInfo(in);
    }

    public ColunaInfo[] newArray(int size) {
        return new ColunaInfo[size];
    }
}
