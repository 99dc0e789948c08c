/*
 * Issue summary: currency, several fee amounts and totals. The three totals and Taxas are
 * primitive floats that default to 0. The other fees are boxed Floats that may be null, meaning
 * the value was never set. It parcels primitives with writeFloat and boxed values with writeValue,
 * so nulls survive.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class SumarioEmissao implements Parcelable {

    public String Moeda;
    public float Taxas;
    /**
     * Boxed Float fields may hold null, unlike the primitive totals.
     */
    public Float OutrasTaxas;
    public Float TaxaAdicional;
    public Float Credito;
    public Float Penalidade;
    public Float TaxaDeServicoContratante;
    public Float TaxaDU;
    public Float TaxaRAV;
    public float TotalTarifa;
    public float TotalTaxa;
    public float SubTotal;

    public SumarioEmissao() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Moeda);
        dest.writeFloat(this.Taxas);
        // writeValue tags each value with its type, so a null Float is written as a null marker;
        // the boxed fees are written in this order, not in declaration order.
        dest.writeValue(this.TaxaAdicional);
        dest.writeValue(this.Penalidade);
        dest.writeValue(this.Credito);
        dest.writeValue(this.TaxaDU);
        dest.writeValue(this.TaxaRAV);
        dest.writeValue(this.TaxaDeServicoContratante);
        dest.writeValue(this.OutrasTaxas);
        dest.writeFloat(this.TotalTarifa);
        dest.writeFloat(this.TotalTaxa);
        dest.writeFloat(this.SubTotal);
    }

    /**
     * Reads primitives and boxed values in the same order writeToParcel writes them; swapping two
     * readValue lines would silently swap fee amounts.
     */
    public SumarioEmissao(Parcel in) {
        this.Moeda = in.readString();
        this.Taxas = in.readFloat();
        // readValue returns null for a value written as null, and the result is cast back to
        // Float.
        this.TaxaAdicional = (Float) in.readValue(Float.class.getClassLoader());
        this.Penalidade = (Float) in.readValue(Float.class.getClassLoader());
        this.Credito = (Float) in.readValue(Float.class.getClassLoader());
        this.TaxaDU = (Float) in.readValue(Float.class.getClassLoader());
        this.TaxaRAV = (Float) in.readValue(Float.class.getClassLoader());
        this.TaxaDeServicoContratante = (Float) in.readValue(Float.class.getClassLoader());
        this.OutrasTaxas = (Float) in.readValue(Float.class.getClassLoader());
        this.TotalTarifa = in.readFloat();
        this.TotalTaxa = in.readFloat();
        this.SubTotal = in.readFloat();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public SumarioEmissao createFromParcel(Parcel source) {
            return new SumarioEmissao(source);
        }

        @Override
        public SumarioEmissao[] newArray(int size) {
            return new SumarioEmissao[size];
        }
    };
}
