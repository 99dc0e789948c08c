/*
 * Wraps a list of InformacoesComplementaresPassageiro objects so it can cross Android components
 * as one Parcelable. writeTypedList writes a count followed by each element without class names,
 * so the reader must name InformacoesComplementaresPassageiro.CREATOR explicitly to rebuild them.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListaInformacoesComplementaresPassageiro implements Parcelable {

    public List<InformacoesComplementaresPassageiro> Informacoes;

    public ListaInformacoesComplementaresPassageiro(){}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.Informacoes);
    }

    public ListaInformacoesComplementaresPassageiro(Parcel in) {
        // The list is created first because readTypedList fills an existing list; a list written
        // as null arrives as an empty list.
        this.Informacoes = new ArrayList<>();
        in.readTypedList(Informacoes, InformacoesComplementaresPassageiro.CREATOR);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ListaInformacoesComplementaresPassageiro createFromParcel(Parcel source) {
            return new ListaInformacoesComplementaresPassageiro(source);
        }

        @Override
        public ListaInformacoesComplementaresPassageiro[] newArray(int size) {
            return new ListaInformacoesComplementaresPassageiro[size];
        }
    };
}
