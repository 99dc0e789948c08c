/*
 * Lets an issued ticket travel between Android components. writeToParcel writes the number,
 * passenger and status in that order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Issued ticket: number, passenger name and status ("Cancelada" when voided).
 */
public class Bilhete implements Parcelable {

    public String Numero;
    public String Passageiro;
    public String Status;

    public Bilhete() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, or a swapped pair would fill the wrong
        // fields.
        dest.writeString(this.Numero);
        dest.writeString(this.Passageiro);
        dest.writeString(this.Status);
    }

    Bilhete(Parcel in) {
        this.Numero = in.readString();
        this.Passageiro = in.readString();
        this.Status = in.readString();
    }

    public static final Parcelable.Creator<Bilhete> CREATOR = new Parcelable.Creator<Bilhete>() {
        @Override
        public Bilhete createFromParcel(Parcel source) {
            return new Bilhete(source);
        }

        @Override
        public Bilhete[] newArray(int size) {
            return new Bilhete[size];
        }
    };
}
