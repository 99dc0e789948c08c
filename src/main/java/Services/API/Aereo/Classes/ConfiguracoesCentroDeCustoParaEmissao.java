/*
 * Holds two boolean switches and a list of options, written to a Parcel as two bytes followed by a
 * typed list. The Parcel constructor reads them back in that order and uses
 * OpcaoCentroDeCusto.CREATOR to rebuild each element. For that reason, every element must be an
 * OpcaoCentroDeCusto written by its own writeToParcel.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ConfiguracoesCentroDeCustoParaEmissao implements Parcelable {

    public boolean RecuperarCentroDeCustoPorValorTextual;
    public boolean RecuperarCentroDeCustoApartirDeOpcoes;
    public List<OpcaoCentroDeCusto> OpcoesCentroDeCusto;

    public ConfiguracoesCentroDeCustoParaEmissao(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.RecuperarCentroDeCustoPorValorTextual ? 1 : 0));
        dest.writeByte((byte) (this.RecuperarCentroDeCustoApartirDeOpcoes ? 1 : 0));
        // writeTypedList stores the size, then each element through that element's writeToParcel.
        dest.writeTypedList(this.OpcoesCentroDeCusto);
    }

    public ConfiguracoesCentroDeCustoParaEmissao(Parcel in) {
        this.RecuperarCentroDeCustoPorValorTextual = in.readByte() != 0;
        this.RecuperarCentroDeCustoApartirDeOpcoes = in.readByte() != 0;
        // readTypedList fills a list supplied by the caller rather than returning one, so the list
        // is created first.
        this.OpcoesCentroDeCusto = new ArrayList<>();
        in.readTypedList(OpcoesCentroDeCusto, OpcaoCentroDeCusto.CREATOR);
    }

    public static final Parcelable.Creator<ConfiguracoesCentroDeCustoParaEmissao> CREATOR = new Parcelable.Creator<ConfiguracoesCentroDeCustoParaEmissao>() {
        @Override
        public ConfiguracoesCentroDeCustoParaEmissao createFromParcel(Parcel source) {
            return new ConfiguracoesCentroDeCustoParaEmissao(source);
        }

        @Override
        public ConfiguracoesCentroDeCustoParaEmissao[] newArray(int size) {
            return new ConfiguracoesCentroDeCustoParaEmissao[size];
        }
    };
}
