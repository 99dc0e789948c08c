/*
 * Token-validation response that adds a Valido flag to the user settings it inherits. On
 * parceling, the parent writes its own fields first and then this class appends one byte.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ValidarTokenSegurancaRS extends ConfiguracoesUsuario implements Parcelable {
    public boolean Valido = false;

    public ValidarTokenSegurancaRS() {}

    protected ValidarTokenSegurancaRS(Parcel in) {
        // super(in) must run first because the parent's fields come first in the stream, before
        // Valido's byte.
        super(in);
        Valido = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first keeps the write order matching the constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (Valido ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Its own CREATOR, so unparceling builds this subclass rather than the parent.
     */
    public static final Creator<ValidarTokenSegurancaRS> CREATOR = new Creator<ValidarTokenSegurancaRS>() {
        @Override
        public ValidarTokenSegurancaRS createFromParcel(Parcel in) {
            return new ValidarTokenSegurancaRS(in);
        }

        @Override
        public ValidarTokenSegurancaRS[] newArray(int size) {
            return new ValidarTokenSegurancaRS[size];
        }
    };
}
