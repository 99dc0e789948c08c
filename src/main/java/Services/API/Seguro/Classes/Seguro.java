/*
 * Holds one Seguro record and ships it between Android components as a Parcelable. The record has
 * ids, a currency string, totals, several descriptive strings, a day count, an age limit,
 * per-passenger values and a list of SeguroBeneficio. The Parcel constructor reads values in
 * exactly the sequence writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Seguro  implements Parcelable {
    public Seguro() {

    }

    public int Id;
    public int Sistema;
    public int Cambio;
    public String MoedaDeVenda;
    public float ValorTotal;
    public float TotalEmReais;
    public String dsProduto;
    public String dsDataInicial;
    public String dsDataFinal;
    public String Nacionalidade;
    public int QtdDias;
    public int IdadeMaximaParaEmissao;
    public float ValorPorPassageiro;
    public float TotalEmReaisPorPassageiro;
    public List<SeguroBeneficio> beneficios;

    /**
     * A Parcel carries no field names, so reading one value out of sequence shifts every later
     * value. Ints, floats and strings must line up with writeToParcel position by position.
     */
    public Seguro(Parcel in) {
        Id = in.readInt();
        Sistema = in.readInt();
        Cambio = in.readInt();
        MoedaDeVenda = in.readString();
        ValorTotal = in.readFloat();
        TotalEmReais = in.readFloat();
        dsProduto = in.readString();
        dsDataInicial = in.readString();
        dsDataFinal = in.readString();
        Nacionalidade = in.readString();
        QtdDias = in.readInt();
        IdadeMaximaParaEmissao = in.readInt();
        ValorPorPassageiro = in.readFloat();
        TotalEmReaisPorPassageiro = in.readFloat();
        ValorTotal = in.readFloat();
        TotalEmReais = in.readFloat();
        // A fresh list is created before reading, so beneficios is never null on a rebuilt object.
        beneficios = new ArrayList<SeguroBeneficio>();
        in.readTypedList(beneficios, SeguroBeneficio.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(Sistema);
        dest.writeInt(Cambio);
        dest.writeString(MoedaDeVenda);
        dest.writeFloat(ValorTotal);
        dest.writeFloat(TotalEmReais);
        dest.writeString(dsProduto);
        dest.writeString(dsDataInicial);
        dest.writeString(dsDataFinal);
        dest.writeString(Nacionalidade);
        dest.writeInt(QtdDias);
        dest.writeInt(IdadeMaximaParaEmissao);
        dest.writeFloat(ValorPorPassageiro);
        dest.writeFloat(TotalEmReaisPorPassageiro);
        dest.writeFloat(ValorTotal);
        dest.writeFloat(TotalEmReais);
        // Each benefit is written through SeguroBeneficio.writeToParcel, and the reader undoes
        // this with SeguroBeneficio.CREATOR.
        dest.writeTypedList(beneficios);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Seguro> CREATOR = new Parcelable.Creator<Seguro>() {
        @Override
        public Seguro createFromParcel(Parcel in) {
            return new Seguro(in);
        }

        @Override
        public Seguro[] newArray(int size) {
            return new Seguro[size];
        }
    };
}
