/*
 * Carries one traveler's booking data: names, documents, loyalty numbers, an optional infant,
 * passport, contact, seat list and birth dates. It round-trips through an Android Parcel. The
 * constructor and writeToParcel must read and write the same fields in the same order. Nullable
 * Booleans and Dates use small encodings so that null survives the trip. Nested Passaporte,
 * Contato and seat objects are delegated to their own Parcelable code.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class Passageiro implements Parcelable {
    public String Nome;
    public String Sobrenome;
    public String NomeDoMeio;
    public String Redress;
    public String Sexo;
    public String FaixaEtaria;
    public String CPF;
    public Boolean PossuiBebe;
    public String InfantilNome;
    public String InfantilSobrenome;
    public String InfantilSexo;
    public String FidelidadeTam;
    public String SmilesGol;
    public String NumeroAzul;
    public Passaporte Passaporte;
    public Contato Contato;
    public Boolean ReceberInformativos;
    public Boolean CriarCadastroLoja;
    public String RG;
    public List<AssentoConsultar> Assentos;
    public Date Nascimento;
    public Date InfantilNascimento;

    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added to one method
     * must be added at the same position in the other.
     */
    protected Passageiro(Parcel in) {
        this.Nome = in.readString();
        this.Sobrenome = in.readString();
        this.NomeDoMeio = in.readString();
        this.Redress = in.readString();
        this.Sexo = in.readString();
        this.FaixaEtaria = in.readString();
        this.CPF = in.readString();
        // Nullable Boolean is stored as one byte: 0 means null, 1 true, 2 false, so a byte of 2
        // decodes to false and 0 restores null.
        byte tmpPossuiBebe = in.readByte();
        this.PossuiBebe = tmpPossuiBebe == 0 ? null : tmpPossuiBebe == 1;
        this.InfantilNome = in.readString();
        this.InfantilSobrenome = in.readString();
        this.InfantilSexo = in.readString();
        this.FidelidadeTam = in.readString();
        this.SmilesGol = in.readString();
        this.NumeroAzul = in.readString();
        // readParcelable needs the class loader that can find the nested type's CREATOR; a null
        // written by writeParcelable comes back as null.
        this.Passaporte = in.readParcelable(Passaporte.class.getClassLoader());
        this.Contato = in.readParcelable(Contato.class.getClassLoader());
        byte tmpReceberInformativos = in.readByte();
        this.ReceberInformativos = tmpReceberInformativos == 0 ? null : tmpReceberInformativos == 1;
        byte tmpCriarCadastroLoja = in.readByte();
        this.CriarCadastroLoja = tmpCriarCadastroLoja == 0 ? null : tmpCriarCadastroLoja == 1;
        this.RG = in.readString();
        // Pairs with writeTypedList below; a null list, written as a count of -1, is read back as
        // null rather than an empty list.
        this.Assentos = in.createTypedArrayList(AssentoConsultar.CREATOR);

        // Dates travel as epoch milliseconds, with -1 reserved to mean null, so a missing birth
        // date stays null after reading.
        long tmpDate = in.readLong();
        if(tmpDate != -1)
            this.Nascimento = new Date(tmpDate);

        tmpDate = in.readLong();
        if(tmpDate != -1)
            this.InfantilNascimento = new Date(tmpDate);
    }

    public Passageiro() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Nome);
        dest.writeString(this.Sobrenome);
        dest.writeString(this.NomeDoMeio);
        dest.writeString(this.Redress);
        dest.writeString(this.Sexo);
        dest.writeString(this.FaixaEtaria);
        dest.writeString(this.CPF);
        // Same three-state byte as the reader: null→0, true→1, false→2.
        dest.writeByte((byte) (this.PossuiBebe == null ? 0 : this.PossuiBebe ? 1 : 2));
        dest.writeString(this.InfantilNome);
        dest.writeString(this.InfantilSobrenome);
        dest.writeString(this.InfantilSexo);
        dest.writeString(this.FidelidadeTam);
        dest.writeString(this.SmilesGol);
        dest.writeString(this.NumeroAzul);
        dest.writeParcelable(this.Passaporte, flags);
        dest.writeParcelable(this.Contato, flags);
        dest.writeByte((byte) (this.ReceberInformativos == null ? 0 : this.ReceberInformativos ? 1 : 2));
        dest.writeByte((byte) (this.CriarCadastroLoja == null ? 0 : this.CriarCadastroLoja ? 1 : 2));
        dest.writeString(this.RG);
        dest.writeTypedList(this.Assentos);

        // A null date is written as -1 so the reader can skip creating a Date; the two dates must
        // stay in this order.
        dest.writeLong(this.Nascimento != null ? this.Nascimento.getTime() : -1);
        dest.writeLong(this.InfantilNascimento != null ? this.InfantilNascimento.getTime() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Passageiro> CREATOR = new Creator<Passageiro>() {
        @Override
        public Passageiro createFromParcel(Parcel in) {
            return new Passageiro(in);
        }

        @Override
        public Passageiro[] newArray(int size) {
            return new Passageiro[size];
        }
    };
}
