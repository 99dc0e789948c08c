/*
 * Tourcode option with an Id, a Descricao and a Selecionado flag, moved through Android Parcels.
 * Its only constructor takes a Parcel, so instances are built through CREATOR or by calling that
 * constructor directly. toString returns Descricao.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class OpcaoTourcode implements Parcelable {
    public int Id;
    public String Descricao;
    public boolean Selecionado;

    @Override
    public String toString() {
        return Descricao;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Descricao);
        // Selecionado goes out as one byte and reads back as true for any non-zero value.
        dest.writeByte(this.Selecionado ? (byte) 1 : (byte) 0);
    }

    public OpcaoTourcode(Parcel in) {
        this.Id = in.readInt();
        this.Descricao = in.readString();
        this.Selecionado = in.readByte() != 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public OpcaoTourcode createFromParcel(Parcel source) {
            return new OpcaoTourcode(source);
        }

        @Override
        public OpcaoTourcode[] newArray(int size) {
            return new OpcaoTourcode[size];
        }
    };
}
