/*
 * Holds the details of one seat position (label, location texts, type, price, payment and
 * occupancy flags). It can be sorted, sent through Java serialization, or written to a Parcel.
 * Sorting uses only the Coluna text. The Parcel form is rebuilt by ColunaCreator, which calls the
 * package-private Parcel constructor, so the field order there and in writeToParcel must stay
 * identical.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Also Serializable, so the same object can go through Java serialization; all its fields are
 * strings, primitives or a double.
 */
@SuppressWarnings("NullableProblems")
public class Coluna implements Comparable<Coluna>, Serializable, Parcelable {

    public String Coluna;
    public String Localizacao;
    public String SinalizarCorredor;
    public String TipoDeAssentoDescricao;
    public int TipoDeAssento;
    /**
     * Written with writeDouble, so no precision is lost in the Parcel.
     */
    public double Valor;
    public String Caracteristicas;
    public String PagamentoDescricao;
    public boolean PagamentoObrigatorio;
    public String CabineDeServico;
    public boolean Ocupado;
    public String Situacao;
    public String Moeda;

    /**
     * The creator is a separate class in this package that calls Coluna(Parcel).
     */
    public static final Parcelable.Creator<Coluna> CREATOR = new ColunaCreator();

    public Coluna() {
    }

    /**
     * Package-private: code outside the package rebuilds the object through CREATOR.
     */
    Coluna(Parcel in) {
        this.Coluna = in.readString();
        this.Localizacao = in.readString();
        this.SinalizarCorredor = in.readString();
        this.TipoDeAssentoDescricao = in.readString();
        this.TipoDeAssento = in.readInt();
        this.Valor = in.readDouble();
        this.Caracteristicas = in.readString();
        this.PagamentoDescricao = in.readString();
        // Booleans are stored as one byte; any non-zero byte reads as true.
        this.PagamentoObrigatorio = in.readByte() != 0;
        this.CabineDeServico = in.readString();
        this.Ocupado = in.readByte() != 0;
        this.Situacao = in.readString();
        this.Moeda = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Coluna(Parcel)
        dest.writeString(this.Coluna);
        dest.writeString(this.Localizacao);
        dest.writeString(this.SinalizarCorredor);
        dest.writeString(this.TipoDeAssentoDescricao);
        dest.writeInt(this.TipoDeAssento);
        dest.writeDouble(this.Valor);
        dest.writeString(this.Caracteristicas);
        dest.writeString(this.PagamentoDescricao);
        dest.writeByte((byte) (this.PagamentoObrigatorio ? 1 : 0));
        dest.writeString(this.CabineDeServico);
        dest.writeByte((byte) (this.Ocupado ? 1 : 0));
        dest.writeString(this.Situacao);
        dest.writeString(this.Moeda);
    }

    @Override
    public int compareTo(@NonNull Coluna coluna) {
        return this.Coluna.compareTo(coluna.Coluna);
    }
}
