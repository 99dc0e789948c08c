/*
 * Holds unit, agency and client codes with their names, the user's name, a LogoAgencia string,
 * three PermiteAlterar flags, an Atendente24horas flag and Senha24Horas, and moves them between
 * Android components as a Parcel. Instances come from the no-argument constructor followed by
 * field assignment, from the twelve-argument constructor, or from CREATOR, which calls the Parcel
 * constructor. writeToParcel and the Parcel constructor must handle the same thirteen fields in
 * the same order, because a Parcel carries no field names.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Identificacao implements Parcelable {
    /**
     * Boxed so a missing code can stay null; writeValue and readValue carry that null through a
     * Parcel unchanged.
     */
    public Integer Unidade,Agencia,Cliente;
    public String NomeUnidadeOperacional,NomeAgencia,NomeCliente,NomeUsuario,LogoAgencia;
    /**
     * Start as false so a new instance writes a 0 byte for each flag, since writeToParcel unboxes
     * these fields.
     */
    public Boolean PermiteAlterarUnidade=false,PermiteAlterarAgencia=false,PermiteAlterarCliente=false,Atendente24horas=false;
    public String Senha24Horas;

    public Identificacao(){

    }

    /**
     * Sets every field except LogoAgencia, which stays null; the int codes are autoboxed into the
     * Integer fields.
     */
    public Identificacao(int unidade,int agencia,int cliente,String nomeUnidadeOperacional,String nomeAgencia,String nomeCliente,String nomeUsuario,boolean altUnidade,boolean altAgencia,boolean altCliente,boolean atend24,String senha) {
        Unidade = unidade;
        Agencia = agencia;
        Cliente = cliente;
        NomeUnidadeOperacional = nomeUnidadeOperacional;
        NomeAgencia = nomeAgencia;
        NomeCliente = nomeCliente;
        NomeUsuario = nomeUsuario;
        PermiteAlterarUnidade = altUnidade;
        PermiteAlterarAgencia = altAgencia;
        PermiteAlterarCliente = altCliente;
        Atendente24horas = atend24;
        Senha24Horas = senha;
    }

    public Identificacao(Parcel in) {
        // Reads must follow the write order of writeToParcel exactly; swapping two lines would put
        // each value into the wrong field or misread the stream.
        Unidade = (Integer) in.readValue(Integer.class.getClassLoader());
        Agencia = (Integer) in.readValue(Integer.class.getClassLoader());
        Cliente = (Integer) in.readValue(Integer.class.getClassLoader());
        NomeUnidadeOperacional = in.readString();
        NomeAgencia = in.readString();
        NomeCliente = in.readString();
        NomeUsuario = in.readString();
        LogoAgencia = in.readString();
        // Each flag is one byte: any non-zero byte reads as true, and writeToParcel only writes 1
        // or 0.
        PermiteAlterarUnidade = in.readByte() != 0;
        PermiteAlterarAgencia = in.readByte() != 0;
        PermiteAlterarCliente = in.readByte() != 0;
        Atendente24horas = in.readByte() != 0;
        Senha24Horas = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeByte((byte) (Atendente24horas ? 1 : 0));
        dest.writeString(Senha24Horas);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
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
