/*
 * Holds one seguro passenger's policy, certificate, personal, address, contact and document data,
 * and moves it as a Parcelable. Every field except Nascimento is a String, including Idade and
 * Indice, so numbers arrive as text. writeToParcel and the protected Parcel constructor handle the
 * seventeen fields in one fixed order, and CREATOR rebuilds instances from that constructor.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SeguroPassageiro implements Parcelable {

    public String Apolice;

    public String Certificado;

    /**
     * Date is not Parcelable, so it travels through Java serialization with writeSerializable and
     * readSerializable.
     */
    public Date Nascimento;

    public String Cep;

    public String Estado;

    public String Diferenciado;

    public String Cidade;

    public String Email;

    public String Idade;

    public String TipoDeDocumento;

    public String Sobrenome;

    public String Documento;

    public String NomeDoMeio;

    public String Indice;

    public String Telefone;

    public String Sexo;

    public String Nome;

    @Override
    public String toString()
    {
        // Nascimento prints through Date.toString, and null fields appear as the text null.
        return "ClassPojo [Apolice = "+Apolice+", Certificado = "+Certificado+", Nascimento = "+Nascimento+", Cep = "+Cep+", Estado = "+Estado+", Diferenciado = "+Diferenciado+", Cidade = "+Cidade+", Email = "+Email+", Idade = "+Idade+", TipoDeDocumento = "+TipoDeDocumento+", Sobrenome = "+Sobrenome+", Documento = "+Documento+", NomeDoMeio = "+NomeDoMeio+", Indice = "+Indice+", Telefone = "+Telefone+", Sexo = "+Sexo+", Nome = "+Nome+"]";
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so CREATOR is how other
     * packages obtain instances.
     */
    protected SeguroPassageiro(Parcel in) {
        Apolice = in.readString();
        Certificado = in.readString();
        // readSerializable returns a Serializable, so the cast to Date is needed. A null date that
        // was written comes back as null.
        Nascimento = (Date) in.readSerializable();
        Cep = in.readString();
        Estado = in.readString();
        Diferenciado = in.readString();
        Cidade = in.readString();
        Email = in.readString();
        Idade = in.readString();
        TipoDeDocumento = in.readString();
        Sobrenome = in.readString();
        Documento = in.readString();
        NomeDoMeio = in.readString();
        Indice = in.readString();
        Telefone = in.readString();
        Sexo = in.readString();
        Nome = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be repeated in the constructor, because fields are matched only
        // by position.
        dest.writeString(Apolice);
        dest.writeString(Certificado);
        dest.writeSerializable(Nascimento);
        dest.writeString(Cep);
        dest.writeString(Estado);
        dest.writeString(Diferenciado);
        dest.writeString(Cidade);
        dest.writeString(Email);
        dest.writeString(Idade);
        dest.writeString(TipoDeDocumento);
        dest.writeString(Sobrenome);
        dest.writeString(Documento);
        dest.writeString(NomeDoMeio);
        dest.writeString(Indice);
        dest.writeString(Telefone);
        dest.writeString(Sexo);
        dest.writeString(Nome);
    }

    @SuppressWarnings("unused")
    public static final Creator<SeguroPassageiro> CREATOR = new Creator<SeguroPassageiro>() {
        @Override
        public SeguroPassageiro createFromParcel(Parcel in) {
            return new SeguroPassageiro(in);
        }

        @Override
        public SeguroPassageiro[] newArray(int size) {
            return new SeguroPassageiro[size];
        }
    };
}
