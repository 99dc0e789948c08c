package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * History entry of an insurance booking (ListReserva.historico). Nothing reads its content, so it
 * holds no fields and its parcel is empty.
 */
public class Historico implements Parcelable {

    public Historico() {
    }

    protected Historico(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @SuppressWarnings("unused")
    public static final Creator<Historico> CREATOR = new Creator<Historico>() {
        @Override
        public Historico createFromParcel(Parcel in) {
            return new Historico(in);
        }

        @Override
        public Historico[] newArray(int size) {
            return new Historico[size];
        }
    };
}
