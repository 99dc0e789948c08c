/*
 * Seat row that can be sent by Java serialization or through a Parcel. The Parcel form writes the
 * row text and then the seat list, with each seat written by the Parcelable code of Coluna.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * One seat row of a cabin: the row number as text and its seats.
 */
public class Linha implements Serializable, Parcelable {

    public String Linha;
    public List<Coluna> Colunas;

    public Linha() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Linha);
        dest.writeTypedList(this.Colunas);
    }

    Linha(Parcel in) {
        this.Linha = in.readString();
        // Coluna.CREATOR builds each seat into a new list, matching the writeTypedList call in
        // writeToParcel.
        this.Colunas = in.createTypedArrayList(Coluna.CREATOR);
    }

    public static final Parcelable.Creator<Linha> CREATOR = new Parcelable.Creator<Linha>() {
        @Override
        public Linha createFromParcel(Parcel source) {
            return new Linha(source);
        }

        @Override
        public Linha[] newArray(int size) {
            return new Linha[size];
        }
    };
}
