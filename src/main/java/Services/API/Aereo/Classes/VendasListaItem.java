/*
 * Holds one row of a sales list (ids, airline, e-ticket, passenger, status, amount, currency,
 * locator, creation and boarding dates) and moves it between components as a Parcelable. Every
 * instance is built from a Parcel, because the one constructor takes a Parcel and CREATOR calls
 * it.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class VendasListaItem implements Parcelable {
    public int Id;
    public int Sistema;
    public String Companhia;
    public String Eticket;
    public String Passageiro;
    public String Status; // Status descritivo
    public int CodStatus;
    public String Moeda;
    public float Total;
    public int Ambiente;
    public String Localizador;
    public Date Criacao;
    public Date Embarque;

    /**
     * Protected and Parcel-only, so there is no way to create an empty item; field reads must
     * follow writeToParcel's order one for one.
     */
    protected VendasListaItem(Parcel in) {
        Id = in.readInt();
        Sistema = in.readInt();
        Companhia = in.readString();
        Eticket = in.readString();
        Passageiro = in.readString();
        Status = in.readString();
        CodStatus = in.readInt();
        Moeda = in.readString();
        Total = in.readFloat();
        Ambiente = in.readInt();
        Localizador = in.readString();
        Criacao = (Date) in.readSerializable();
        Embarque = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(Sistema);
        dest.writeString(Companhia);
        dest.writeString(Eticket);
        dest.writeString(Passageiro);
        dest.writeString(Status);
        dest.writeInt(CodStatus);
        dest.writeString(Moeda);
        dest.writeFloat(Total);
        dest.writeInt(Ambiente);
        dest.writeString(Localizador);
        // Dates travel as Serializable objects, so a null date is written as null and comes back
        // as null instead of failing.
        dest.writeSerializable(Criacao);
        dest.writeSerializable(Embarque);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VendasListaItem> CREATOR =  new Creator<VendasListaItem>() {
        @Override
        public VendasListaItem createFromParcel(Parcel in) {
            return new VendasListaItem(in);
        }

        @Override
        public VendasListaItem[] newArray(int size) {
            return new VendasListaItem[size];
        }
    };
}
