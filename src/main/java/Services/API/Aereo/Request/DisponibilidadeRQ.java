/*
 * Holds the origin, destination, dates, passenger counts, Cabine, Flex, QuantidadeDeVoos and
 * Sistema values for one request, and implements Android Parcelable so it can be passed between
 * components. Parcelling needs three pieces that agree: writeToParcel writes the fields in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor when Android rebuilds the object.
 */
package Services.API.Aereo.Request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DisponibilidadeRQ extends DefaultRequest implements Parcelable
{
    public String Origem;
    public String Destino;
    public Date DataIda;
    public Date DataVolta;
    public int QuantidadeAdultos;
    public int QuantidadeCriancas;
    public int QuantidadeBebes;
    public String Cabine;
    public boolean Flex;
    public int QuantidadeDeVoos;
    public int Sistema;

    /**
     * Leaves every field at its default: null strings and dates, zero counts and Flex false.
     */
    public DisponibilidadeRQ(){}

    /**
     * The parameter order here is not the order of the assignments or of the parcel layout, so
     * callers must follow this signature. For example, qtdCriancas comes after qtdBebes in the
     * assignments but is the sixth parameter.
     */
    public DisponibilidadeRQ(String origem,
                             String destino,
                             Date dataIda,
                             Date dataVolta,
                             int qtdAdultos,
                             int qtdCriancas,
                             int qtdBebes,
                             String cabine,
                             int qtdVoos,
                             int sistema)
    {
        this.Origem = origem;
        this.Destino = destino;
        this.DataIda = dataIda;
        this.DataVolta = dataVolta;
        this.QuantidadeAdultos = qtdAdultos;
        this.QuantidadeBebes = qtdBebes;
        this.QuantidadeCriancas = qtdCriancas;
        this.QuantidadeDeVoos = qtdVoos;
        this.Cabine = cabine;
        // Flex has no parameter, so this constructor always sets it to false.
        this.Flex = false;
        this.Sistema = sistema;
    }

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * of this class.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        @Override
        public DisponibilidadeRQ createFromParcel(Parcel in)
        {
            return new DisponibilidadeRQ(in);
        }

        @Override
        public DisponibilidadeRQ[] newArray(int size)
        {
            return new DisponibilidadeRQ[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    //region IMPLEMENTAÇÃO PARCEABLE
    public DisponibilidadeRQ(Parcel in)
    {
        Origem = in.readString();
        Destino = in.readString();
        DataIda = (Date) in.readSerializable();
        DataVolta = (Date) in.readSerializable();
        QuantidadeAdultos= in.readInt();
        QuantidadeCriancas= in.readInt();
        QuantidadeBebes= in.readInt();
        QuantidadeDeVoos= in.readInt();
        Cabine = in.readString();
        // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
        Flex = in.readByte() != 0;
        Sistema = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(Origem);
        dest.writeString(Destino);
        dest.writeSerializable(DataIda);
        dest.writeSerializable(DataVolta);
        dest.writeInt(QuantidadeAdultos);
        dest.writeInt(QuantidadeCriancas);
        dest.writeInt(QuantidadeBebes);
        dest.writeInt(QuantidadeDeVoos);
        dest.writeString(Cabine);
        // Flex is written as a byte: 1 for true and 0 for false.
        dest.writeByte((byte) (Flex ? 1 : 0));
        dest.writeInt(Sistema);
    }
    //endregion IMPLEMENTAÇÃO PARCEABLE

}
