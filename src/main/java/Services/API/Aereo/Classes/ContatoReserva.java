/*
 * Extends Contato with a numeric phone type and a name given at construction, and appends both
 * after Contato's own Parcel data.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ContatoReserva extends Contato implements Parcelable {

    public int Tipo;

    /**
     * Looks the constant up by position in values(), while setTipo stores tipo.value. The two
     * agree only when each constant's value equals its ordinal, and an out-of-range Tipo throws
     * ArrayIndexOutOfBoundsException.
     */
    public TelefoneTipo getTipo() { return TelefoneTipo.values()[Tipo]; }

    public void setTipo(TelefoneTipo tipo) {
        Tipo = tipo.value;
    }

    public ContatoReserva(){}

    public ContatoReserva(Contato contato, String nomeContato, TelefoneTipo tipo){
        this.NumeroDDD = contato.NumeroDDD;
        this.NumeroDDI = contato.NumeroDDI;
        this.NumeroTelefone = contato.NumeroTelefone;
        this.Nome = nomeContato;
        this.setTipo(tipo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Contato's writeToParcel already writes Nome, so it appears twice in the Parcel. The
        // Parcel constructor reads both copies, and the second overwrites the first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Nome);
        dest.writeInt(this.Tipo);
    }

    ContatoReserva(Parcel in) {
        super(in);
        this.Nome = in.readString();
        // The int becomes a constant by position, then goes back to an int through setTipo's
        // value.
        this.setTipo(TelefoneTipo.values()[in.readInt()]);
    }

    public static final Parcelable.Creator<ContatoReserva> CREATOR = new Parcelable.Creator<ContatoReserva>() {
        @Override
        public ContatoReserva createFromParcel(Parcel source) {
            return new ContatoReserva(source);
        }

        @Override
        public ContatoReserva[] newArray(int size) {
            return new ContatoReserva[size];
        }
    };
}
