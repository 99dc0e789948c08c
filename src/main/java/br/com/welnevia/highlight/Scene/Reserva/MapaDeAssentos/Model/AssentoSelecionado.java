/*
 * Represents one chosen seat by its column, row, passenger and segment as strings, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * write and read the four fields in the same order. exists and delFromList look a seat up in a
 * list by row, column and segment only, so PaxID plays no part in matching.
 */
package br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssentoSelecionado implements Parcelable {


    public String AssentoColuna;
    public String AssentoLinha;
    public String PaxID;
    public String TrechoID;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side silently
     * swaps values between fields.
     */
    protected AssentoSelecionado(Parcel in) {

        AssentoColuna = in.readString();
        AssentoLinha = in.readString();
        PaxID = in.readString();
        TrechoID = in.readString();

    }

    public static final Creator<AssentoSelecionado> CREATOR = new Creator<AssentoSelecionado>() {

        @Override
        public AssentoSelecionado createFromParcel(Parcel in) {
            return new AssentoSelecionado(in);
        }

        @Override
        public AssentoSelecionado[] newArray(int size) {
            return new AssentoSelecionado[size];
        }
    };

    public AssentoSelecionado() {
    }

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(AssentoColuna);
        dest.writeString(AssentoLinha);
        dest.writeString(PaxID);
        dest.writeString(TrechoID);

    }

    public int describeContents() {
        return 0;
    }


    /**
     * Parses each list entry's row as an int and compares its text with this row, so a listed "07"
     * matches "7" here but a listed "7" never matches "07". A non-numeric or null row in the list
     * throws. Any null column or segment in the list also throws.
     */
    public boolean exists(List<AssentoSelecionado> assentosSelecionados) {
        boolean result = false;

        for (AssentoSelecionado as : assentosSelecionados) {
            int linha = Integer.parseInt(as.AssentoLinha);
            if (String.valueOf(linha).equals(this.AssentoLinha) && as.AssentoColuna.equals(this.AssentoColuna) && as.TrechoID.equals(this.TrechoID)) {
                result = true;
                break;
            }
        }

        return result;

    }

    /**
     * Edits and returns the same list, removing only the first match. With no match it removes a
     * new empty instance, which leaves the list unchanged because the class does not override
     * equals.
     */
    public List<AssentoSelecionado> delFromList(List<AssentoSelecionado> assentosSelecionados) {
        AssentoSelecionado deselecionar = new AssentoSelecionado();

        for (AssentoSelecionado as : assentosSelecionados) {
            int linha = Integer.parseInt(as.AssentoLinha);
            if (String.valueOf(linha).equals(this.AssentoLinha) && as.AssentoColuna.equals(this.AssentoColuna) && as.TrechoID.equals(this.TrechoID)) {
                deselecionar = as;
                break;
            }
        }

        assentosSelecionados.remove(deselecionar);

        return assentosSelecionados;
    }

}
