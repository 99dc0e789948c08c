/*
 * Holds an address made of eight strings (Bairro, CEP, Cidade, Complemento, Endereco, Estado,
 * Numero and Pais), a nested Contato and an Email, and flattens it into an Android Parcel. The
 * strings, the Contato and the Email are written and read in one fixed order, and the two methods
 * must stay in step.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Localizacao implements Parcelable {
    public String Bairro,CEP,Cidade,Complemento,Endereco, Estado,Numero,Pais;
    public Contato Contato;
    public String Email;

    public Localizacao(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Bairro);
        dest.writeString(this.CEP);
        dest.writeString(this.Cidade);
        dest.writeString(this.Complemento);
        dest.writeString(this.Endereco);
        dest.writeString(this.Estado);
        dest.writeString(this.Numero);
        dest.writeString(this.Pais);
        // Contato is nested as a Parcelable between the eight strings and the Email; reading it at
        // any other position would shift every later field.
        dest.writeParcelable(this.Contato, flags);
        dest.writeString(this.Email);
    }

    /**
     * Package-private, so code outside the package rebuilds instances through CREATOR.
     */
    Localizacao(Parcel in) {
        this.Bairro = in.readString();
        this.CEP = in.readString();
        this.Cidade = in.readString();
        this.Complemento = in.readString();
        this.Endereco = in.readString();
        this.Estado = in.readString();
        this.Numero = in.readString();
        this.Pais = in.readString();
        this.Contato = in.readParcelable(Contato.class.getClassLoader());
        this.Email = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Localizacao createFromParcel(Parcel source) {
            return new Localizacao(source);
        }

        @Override
        public Localizacao[] newArray(int size) {
            return new Localizacao[size];
        }
    };
}
