/*
 * Phone record made only of strings for contact, area code, type description, line, number,
 * country and type code. It is parceled in declaration order and rebuilt through CREATOR.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Telefone implements Parcelable {

    public String Contato;
    public String DDD;
    public String DsTipoTelefone;
    public String Linha;
    public String Numero;
    public String Pais;
    public String TipoTelefone;

    public Telefone() { }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven strings go in declaration order; the constructor reads them back in that same
        // order.
        dest.writeString(this.Contato);
        dest.writeString(this.DDD);
        dest.writeString(this.DsTipoTelefone);
        dest.writeString(this.Linha);
        dest.writeString(this.Numero);
        dest.writeString(this.Pais);
        dest.writeString(this.TipoTelefone);
    }

    /**
     * Package-private, reached only through CREATOR, and mirrors writeToParcel.
     */
    Telefone(Parcel in) {
        this.Contato = in.readString();
        this.DDD = in.readString();
        this.DsTipoTelefone = in.readString();
        this.Linha = in.readString();
        this.Numero = in.readString();
        this.Pais = in.readString();
        this.TipoTelefone = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Telefone createFromParcel(Parcel source) {
            return new Telefone(source);
        }

        @Override
        public Telefone[] newArray(int size) {
            return new Telefone[size];
        }
    };
}
