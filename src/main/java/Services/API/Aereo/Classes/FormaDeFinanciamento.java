/*
 * Holds an installment plan (id, count, first and later installment amounts). It formats the plan
 * as readable text and passes it through a Parcel in field order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class FormaDeFinanciamento implements Parcelable {
    public int Id;
    public int Parcelas;
    public float PrimeiraParcela;
    public float DemaisParcela;

    @Override
    public String toString() {
        String parcelasDemais = "";
        if (Parcelas > 1)
            parcelasDemais = String.format(" + %dx R$ %.2f", Parcelas - 1, DemaisParcela);

        return String.format("%d Parcelas (1 x R$ %.2f%s)",
                Parcelas, PrimeiraParcela, parcelasDemais);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeInt(this.Parcelas);
        dest.writeFloat(this.PrimeiraParcela);
        dest.writeFloat(this.DemaisParcela);
    }

    public FormaDeFinanciamento() {
        super();
    }

    public FormaDeFinanciamento(Parcel in) {
        this.Id = in.readInt();
        this.Parcelas = in.readInt();
        this.PrimeiraParcela = in.readFloat();
        this.DemaisParcela = in.readFloat();
    }

    public static final Creator<FormaDeFinanciamento> CREATOR = new Creator<FormaDeFinanciamento>() {
        @Override
        public FormaDeFinanciamento createFromParcel(Parcel source) {
            return new FormaDeFinanciamento(source);
        }

        @Override
        public FormaDeFinanciamento[] newArray(int size) {
            return new FormaDeFinanciamento[size];
        }
    };
}
