/*
 * Pairs a code with a description and passes both through a Parcel as two strings, written and
 * read in the same order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanhiaAerea implements Parcelable {

    public String CodigoIata;
    public String Descricao;

    public CompanhiaAerea() {
    }

    /**
     * Sets both fields directly; the code's length or format is not checked.
     */
    public CompanhiaAerea(String codigoIata, String descricao) {
        CodigoIata = codigoIata;
        Descricao = descricao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CodigoIata);
        dest.writeString(this.Descricao);
    }

    /**
     * Package-private; other packages rebuild the object through CREATOR.
     */
    CompanhiaAerea(Parcel in) {
        this.CodigoIata = in.readString();
        this.Descricao = in.readString();
    }

    public static final Parcelable.Creator<CompanhiaAerea> CREATOR = new Parcelable.Creator<CompanhiaAerea>() {
        @Override
        public CompanhiaAerea createFromParcel(Parcel source) {
            return new CompanhiaAerea(source);
        }

        @Override
        public CompanhiaAerea[] newArray(int size) {
            return new CompanhiaAerea[size];
        }
    };
}
