/*
 * Holds the chosen payment (method code, optional CartaoDeCredito, billed amount and Requisicao)
 * along with a Validar check and Android Parcel support. Validar checks the method code itself and
 * delegates the card checks to the card's own Validar.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Pagamento implements Parcelable {
    public int FormaDePagamento;
    public CartaoDeCredito CartaoDeCredito;
    public Float ValorFaturado;
    public String Requisicao;

    public Pagamento(){

    }

    /**
     * Checks the method code first: 0 or any negative value throws an Exception with the message
     * shown. Only when a card is present does it pass isNacional on to the card's Validar, whose
     * exceptions propagate unchanged.
     */
    public void Validar(boolean isNacional)throws Exception{
        if(FormaDePagamento<=0)
            throw new Exception("Selecione a forma de pagamento!");
        if(CartaoDeCredito!=null){
            // Here the name refers to the field, not the type, because a variable obscures a type
            // with the same simple name.
            CartaoDeCredito.Validar(isNacional);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.FormaDePagamento);
        dest.writeParcelable(this.CartaoDeCredito, flags);
        // writeValue keeps a null ValorFaturado as null, which a plain writeFloat could not do.
        dest.writeValue(this.ValorFaturado);
        dest.writeString(this.Requisicao);
    }

    public Pagamento(Parcel in) {
        this.FormaDePagamento = in.readInt();
        this.CartaoDeCredito = in.readParcelable(Services.API.Aereo.Classes.CartaoDeCredito.class.getClassLoader());
        this.ValorFaturado = (Float) in.readValue(Float.class.getClassLoader());
        this.Requisicao = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Pagamento createFromParcel(Parcel source) {
            return new Pagamento(source);
        }

        @Override
        public Pagamento[] newArray(int size) {
            return new Pagamento[size];
        }
    };
}
