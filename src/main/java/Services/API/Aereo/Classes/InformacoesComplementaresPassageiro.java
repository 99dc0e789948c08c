/*
 * Carries one passenger's extra booking data (Id, Nome, Sobrenome, Tipo, a nested Documento,
 * Requisicao, Empenho, CentroDeCusto and the InfantilNome and InfantilSobrenome pair) through an
 * Android Parcel. writeToParcel and the Parcel constructor list the ten fields in the same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class InformacoesComplementaresPassageiro implements Parcelable {
    public int Id;
    public String Nome,Sobrenome,Tipo;
    public Documento Documento;
    public String Requisicao,Empenho,CentroDeCusto;
    public String InfantilNome,InfantilSobrenome;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Nome);
        dest.writeString(this.Sobrenome);
        dest.writeString(this.Tipo);
        // Documento is written as a nested Parcelable together with its class name, so the reader
        // can locate its CREATOR; a null Documento reads back as null.
        dest.writeParcelable(this.Documento, flags);
        dest.writeString(this.Requisicao);
        dest.writeString(this.Empenho);
        dest.writeString(this.CentroDeCusto);
        dest.writeString(this.InfantilNome);
        dest.writeString(this.InfantilSobrenome);
    }

    public InformacoesComplementaresPassageiro() {
    }

    public InformacoesComplementaresPassageiro(Parcel in) {
        this.Id = in.readInt();
        this.Nome = in.readString();
        this.Sobrenome = in.readString();
        this.Tipo = in.readString();
        // The class literal names the type rather than the field of the same name, and its class
        // loader resolves the nested object's class.
        this.Documento = in.readParcelable(Documento.class.getClassLoader());
        this.Requisicao = in.readString();
        this.Empenho = in.readString();
        this.CentroDeCusto = in.readString();
        this.InfantilNome = in.readString();
        this.InfantilSobrenome = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public InformacoesComplementaresPassageiro createFromParcel(Parcel source) {
            return new InformacoesComplementaresPassageiro(source);
        }

        @Override
        public InformacoesComplementaresPassageiro[] newArray(int size) {
            return new InformacoesComplementaresPassageiro[size];
        }
    };
}
