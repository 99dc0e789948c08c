/*
 * Wraps one OpcaoBandeiraCartaoDeCredito as a single credit-card entry, the element type of
 * OpcaoDePagamento's card list. It is parcelled as one nested object.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class OpcoesDeCartaoDeCredito implements Parcelable {

    public OpcaoBandeiraCartaoDeCredito Bandeira;

    public OpcoesDeCartaoDeCredito(){

    }

    @Override
    public String toString() {
        // Shows the brand name when Bandeira is set, and falls back to Object's default
        // class-and-hash text when it is null.
        return (Bandeira!=null?Bandeira.Nome:super.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Bandeira, flags);
    }

    public OpcoesDeCartaoDeCredito(Parcel in) {
        // Uses the nested class's loader to locate its CREATOR; a Bandeira written as null reads
        // back as null.
        this.Bandeira = in.readParcelable(OpcaoBandeiraCartaoDeCredito.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public OpcoesDeCartaoDeCredito createFromParcel(Parcel source) {
            return new OpcoesDeCartaoDeCredito(source);
        }

        @Override
        public OpcoesDeCartaoDeCredito[] newArray(int size) {
            return new OpcoesDeCartaoDeCredito[size];
        }
    };
}
