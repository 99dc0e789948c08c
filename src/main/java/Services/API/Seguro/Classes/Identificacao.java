/*
 * Carries the current unit, agency and client identifiers and name strings plus three permission
 * flags, and moves them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the eleven fields in the same order, and CREATOR builds instances from a
 * parcel through that constructor.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Identificacao implements Parcelable {

    public Identificacao() {

    }

    /**
     * Leaves LogoAgencia null, and the int arguments are boxed into the Integer fields.
     */
    public Identificacao(int unidade, int agencia, int cliente, String nomeUnidadeOperacional, String nomeAgencia, String nomeCliente, String nomeUsuario, boolean permiteAlterarUnidade, boolean permiteAlterarAgencia, boolean permiteAlterarCliente) {
        Unidade = unidade;
        Agencia = agencia;
        Cliente = cliente;
        NomeUnidadeOperacional = nomeUnidadeOperacional;
        NomeAgencia = nomeAgencia;
        NomeCliente = nomeCliente;
        NomeUsuario = nomeUsuario;
        PermiteAlterarUnidade = permiteAlterarUnidade;
        PermiteAlterarAgencia = permiteAlterarAgencia;
        PermiteAlterarCliente = permiteAlterarCliente;
    }

    public Integer Unidade;
    public Integer Agencia;
    public Integer Cliente;
    public String NomeUnidadeOperacional;
    public String NomeAgencia;
    public String NomeCliente;
    public String NomeUsuario;
    public String LogoAgencia;
    /**
     * The boxed flags default to false. writeToParcel unboxes them in a ternary, so setting one to
     * null makes that write throw NullPointerException.
     */
    public Boolean PermiteAlterarUnidade = false;
    public Boolean PermiteAlterarAgencia = false;
    public Boolean PermiteAlterarCliente = false;

    public Identificacao(Parcel in) {
        // readValue paired with writeValue keeps a type tag, so a null Integer comes back as null
        // rather than 0.
        Unidade = (Integer) in.readValue(Integer.class.getClassLoader());
        Agencia = (Integer) in.readValue(Integer.class.getClassLoader());
        Cliente = (Integer) in.readValue(Integer.class.getClassLoader());
        NomeUnidadeOperacional = in.readString();
        NomeAgencia = in.readString();
        NomeCliente = in.readString();
        NomeUsuario = in.readString();
        LogoAgencia = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        PermiteAlterarUnidade = in.readByte() != 0;
        PermiteAlterarAgencia = in.readByte() != 0;
        PermiteAlterarCliente = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly, because swapping two lines
        // shifts every later field.
        dest.writeValue(Unidade);
        dest.writeValue(Agencia);
        dest.writeValue(Cliente);
        dest.writeString(NomeUnidadeOperacional);
        dest.writeString(NomeAgencia);
        dest.writeString(NomeCliente);
        dest.writeString(NomeUsuario);
        dest.writeString(LogoAgencia);
        dest.writeByte((byte) (PermiteAlterarUnidade ? 1 : 0));
        dest.writeByte((byte) (PermiteAlterarAgencia ? 1 : 0));
        dest.writeByte((byte) (PermiteAlterarCliente ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator CREATOR = new Creator() {
        @Override
        public Identificacao createFromParcel(Parcel in) {
            return new Identificacao(in);
        }

        @Override
        public Identificacao[] newArray(int size) {
            return new Identificacao[size];
        }
    };
}
