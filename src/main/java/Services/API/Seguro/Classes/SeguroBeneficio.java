/*
 * Holds one benefit line, with its row number, text fields, detail URL, value text, type and the
 * IsOpcionalCotado flag. It serializes the line as a Parcelable and reads it back in the same
 * field order it was written.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class SeguroBeneficio  implements Parcelable {
    public SeguroBeneficio() {
    }

    public int Linha;
    public String Nome;
    public String Beneficio;
    public String UrlDetalhes;
    public String Valor;
    public String Tipo;
    public boolean IsOpcionalCotado;

    public SeguroBeneficio (Parcel in) {
        Linha = in.readInt();
        Nome = in.readString();
        Beneficio = in.readString();
        UrlDetalhes = in.readString();
        Valor = in.readString();
        Tipo = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte is read
        // back as true.
        IsOpcionalCotado = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Linha);
        dest.writeString(Nome);
        dest.writeString(Beneficio);
        dest.writeString(UrlDetalhes);
        dest.writeString(Valor);
        dest.writeString(Tipo);
        dest.writeByte((byte) (IsOpcionalCotado ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SeguroBeneficio> CREATOR = new Parcelable.Creator<SeguroBeneficio>() {
        @Override
        public SeguroBeneficio createFromParcel(Parcel in) {
            return new SeguroBeneficio(in);
        }

        @Override
        public SeguroBeneficio[] newArray(int size) {
            return new SeguroBeneficio[size];
        }
    };
}
