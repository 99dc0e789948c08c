/*
 * Compact booking summary for lists: id, numeric system and status codes, carrier, first passenger
 * name, locator, status text, environment, currency, total and three dates. It is flattened to a
 * Parcel by writeToParcel and rebuilt by the protected constructor through CREATOR. Unlike
 * Reserva, the system here is an int.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ReservaListaItem implements Parcelable {

    /**
     * Declared before the fields it fills; reads ints and strings in writeToParcel's order.
     */
    protected ReservaListaItem(Parcel in) {
        this.Id = in.readInt();
        this.Sistema = in.readInt();
        this.Companhia = in.readString();
        this.PrimeiroPassageiro = in.readString();
        this.Localizador = in.readString();
        this.Status = in.readString();
        // CodStatus and Ambiente are read as two ints, in the same order they are written.
        this.CodStatus = in.readInt();
        this.Ambiente = in.readInt();
        this.Moeda = in.readString();
        this.Total = in.readFloat();
        // Creation, boarding and deadline dates use Java serialization, so any of them may be
        // null.
        this.Criacao = (Date) in.readSerializable();
        this.Embarque = (Date) in.readSerializable();
        this.Prazo = (Date) in.readSerializable();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Total is a float, followed by the three dates. Any new field must go at the same position in both this
     * method and the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeInt(this.Sistema);
        dest.writeString(this.Companhia);
        dest.writeString(this.PrimeiroPassageiro);
        dest.writeString(this.Localizador);
        dest.writeString(this.Status);
        dest.writeInt(this.CodStatus);
        dest.writeInt(this.Ambiente);
        dest.writeString(this.Moeda);
        dest.writeFloat(this.Total);
        dest.writeSerializable(this.Criacao);
        dest.writeSerializable(this.Embarque);
        dest.writeSerializable(this.Prazo);
    }

    /**
     * These fields start at Java defaults, 0 or null, when an instance is not built from a Parcel.
     */
    public int Id;
    public int Sistema;
    public String Companhia;
    public String PrimeiroPassageiro;
    public String Localizador;
    public String Status;
    public int CodStatus;
    public int Ambiente;
    public String Moeda;
    public float Total;
    public Date Criacao;
    public Date Embarque;
    public Date Prazo;

    /**
     * A typed Creator, so callers get ReservaListaItem objects without a cast.
     */
    public static final Creator<ReservaListaItem> CREATOR = new Creator<ReservaListaItem>() {
        @Override
        public ReservaListaItem createFromParcel(Parcel in) {
            return new ReservaListaItem(in);
        }

        @Override
        public ReservaListaItem[] newArray(int size) {
            return new ReservaListaItem[size];
        }
    };
}
