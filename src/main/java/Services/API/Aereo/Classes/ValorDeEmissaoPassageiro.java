/*
 * Carries one passenger age group's issuance amounts (count, unit fare, taxes, optional
 * surcharges, totals and currency) between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor walk the fields in one fixed sequence, so the reader consumes exactly
 * what the writer produced. CREATOR is what the framework calls to rebuild an instance through
 * that constructor.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class ValorDeEmissaoPassageiro implements Parcelable {
    public int Quantidade;

    public String FaixaEtaria;

    public float TarifaUnitaria;

    public float Taxas;

    /**
     * Boxed Float, unlike the primitive fare and tax fields, so this field and the six after it
     * can hold null when no amount was supplied.
     */
    public Float TaxaAdicional;

    public Float Penalidade;

    public Float Credito;

    public Float TaxaDU;

    public Float TaxaRAV;

    public Float TaxaDeServicoContratante;

    public Float OutrasTaxas;

    public float TotalTarifa;

    public float TotalTaxa;

    public float SubTotal;

    public String Moeda;

    public ValorDeEmissaoPassageiro() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Quantidade);
        dest.writeString(this.FaixaEtaria);
        dest.writeFloat(this.TarifaUnitaria);
        dest.writeFloat(this.Taxas);
        // writeValue is used for the boxed fields because writeFloat would throw when unboxing a
        // null; it stores a type tag, so readValue gives back either null or the Float.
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
        dest.writeString(this.Moeda);
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field on
     * one side without the other shifts every later read.
     */
    public ValorDeEmissaoPassageiro(Parcel in) {
        this.Quantidade = in.readInt();
        this.FaixaEtaria = in.readString();
        this.TarifaUnitaria = in.readFloat();
        this.Taxas = in.readFloat();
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
        this.Moeda = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ValorDeEmissaoPassageiro createFromParcel(Parcel source) {
            return new ValorDeEmissaoPassageiro(source);
        }

        public ValorDeEmissaoPassageiro[] newArray(int size) {
            return new ValorDeEmissaoPassageiro[size];
        }
    };
}
