/*
 * Price summary for an offer: currency, totals for fare, boarding tax, service tax and grand
 * total, RAV and fee, plus one PassageiroTarifa each for adults, children and infants. It writes
 * the seven scalar values first and then the three nested fares, and the Parcel constructor reads
 * them back in that order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Preco implements Parcelable {

    public String Moeda;
    public float TotalTarifa;
    public float TotalTaxaEmbarque;
    public float TotalTaxaServico;
    public float TotalGeral;
    public float ValorRAV;
    public float ValorFEE;
    public PassageiroTarifa PrecoAdulto;
    public PassageiroTarifa PrecoCrianca;
    public PassageiroTarifa PrecoBebe;

    /**
     * Returns the stored TotalGeral as it is; it does not sum the other totals or the
     * per-age-group fares.
     */
    public float calcularValorTotal()
    {
        return TotalGeral;
    }

    public Preco() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Moeda);
        dest.writeFloat(TotalTarifa);
        dest.writeFloat(TotalTaxaEmbarque);
        dest.writeFloat(TotalTaxaServico);
        dest.writeFloat(TotalGeral);
        dest.writeFloat(ValorRAV);
        dest.writeFloat(ValorFEE);
        // writeParcelable records each nested object's class, so any of the three age groups may
        // be null and still be restored as null.
        dest.writeParcelable(this.PrecoAdulto, flags);
        dest.writeParcelable(this.PrecoCrianca, flags);
        dest.writeParcelable(this.PrecoBebe, flags);
    }

    Preco(Parcel in) {
        this.Moeda = in.readString();
        this.TotalTarifa = in.readFloat();
        this.TotalTaxaEmbarque = in.readFloat();
        this.TotalTaxaServico = in.readFloat();
        this.TotalGeral = in.readFloat();
        this.ValorRAV = in.readFloat();
        this.ValorFEE = in.readFloat();
        // Each nested fare is resolved through PassageiroTarifa's class loader, which locates that
        // type's CREATOR.
        this.PrecoAdulto = in.readParcelable(PassageiroTarifa.class.getClassLoader());
        this.PrecoCrianca = in.readParcelable(PassageiroTarifa.class.getClassLoader());
        this.PrecoBebe = in.readParcelable(PassageiroTarifa.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Preco createFromParcel(Parcel source) {
            return new Preco(source);
        }

        @Override
        public Preco[] newArray(int size) {
            return new Preco[size];
        }
    };
}
