/*
 * Cancellation response holding a success message; it can be parcelled so it can be passed between
 * Android components.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.AereoException;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelarReservaRS extends DefaultResponse implements Parcelable {
    public String MensagemSucesso;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exception is written before MensagemSucesso, and the Parcel constructor reads them back
        // in that order; swapping either side would misread the stream.
        dest.writeSerializable(this.Exception);
        dest.writeString(this.MensagemSucesso);
    }

    public CancelarReservaRS() {
    }

    public CancelarReservaRS(Parcel in) {
        // readSerializable returns null when a null Exception was written, so the cast then also
        // gives null.
        this.Exception = (AereoException) in.readSerializable();
        this.MensagemSucesso = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        public CancelarReservaRS createFromParcel(Parcel in) {
            return new CancelarReservaRS(in);
        }

        public CancelarReservaRS[] newArray(int size) {
            return new CancelarReservaRS[size];
        }
    };
}
