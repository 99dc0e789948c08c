/*
 * Holds a flight search: trip type, origin and destination airports, passenger counts, dates and
 * cabin. recuperarDadosDePesquisa turns it into a DisponibilidadeRQ request. The class is
 * Parcelable so it can travel in an Intent and be rebuilt on the other side. writeToParcel and the
 * Parcel constructor must keep the same field order. recuperarDadosDePesquisa dereferences origem,
 * destino and tipoDeCabine, so these must be set before it is called.
 */
package Models;

import Services.API.Aereo.Request.DisponibilidadeRQ;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PesquisaAerea implements Parcelable {
    public TipoDePesquisa tipoDePesquisa;

    public InformacoesAeroporto origem;
    public InformacoesAeroporto destino;

    public int adultos;

    public int criancas;

    public int bebes;

    public Date saida;

    public Date retorno;

    public TipoDeCabine tipoDeCabine;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums and Dates go through writeSerializable, while origem and destino nest their own
        // Parcelable writes. This order is exactly the read order in the Parcel constructor.
        dest.writeSerializable(this.tipoDePesquisa);
        dest.writeParcelable(this.origem, flags);
        dest.writeParcelable(this.destino, flags);
        dest.writeInt(this.adultos);
        dest.writeInt(this.criancas);
        dest.writeInt(this.bebes);
        dest.writeSerializable(this.saida);
        dest.writeSerializable(this.retorno);
        dest.writeSerializable(this.tipoDeCabine);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PesquisaAerea createFromParcel(Parcel source) {
            return new PesquisaAerea(source);
        }

        @Override
        public PesquisaAerea[] newArray(int size) {
            return new PesquisaAerea[size];
        }
    };

    /**
     * CREATOR calls this constructor. Each read mirrors a write in writeToParcel, position by
     * position.
     */
    PesquisaAerea(Parcel in) {
        this.tipoDePesquisa = (TipoDePesquisa) in.readSerializable();
        // The class loader of InformacoesAeroporto is passed so the nested object's CREATOR can be
        // resolved.
        this.origem = in.readParcelable(InformacoesAeroporto.class.getClassLoader());
        this.destino = in.readParcelable(InformacoesAeroporto.class.getClassLoader());
        this.adultos = in.readInt();
        this.criancas = in.readInt();
        this.bebes = in.readInt();
        this.saida = (Date) in.readSerializable();
        this.retorno = (Date) in.readSerializable();
        this.tipoDeCabine = (TipoDeCabine) in.readSerializable();
    }

    /**
     * The argument order differs from the field order: the two dates come before the three
     * passenger counts.
     */
    public PesquisaAerea(
            TipoDePesquisa tipo,
            InformacoesAeroporto origem,
            InformacoesAeroporto destino,
            Date saida,
            Date retorno,
            int adultos,
            int criancas,
            int bebes,
            TipoDeCabine cabine
    ) {
        this.tipoDePesquisa = tipo;
        this.origem = origem;
        this.destino = destino;
        this.adultos = adultos;
        this.criancas = criancas;
        this.bebes = bebes;
        this.saida = saida;
        this.retorno = retorno;
        this.tipoDeCabine = cabine;
    }

    /**
     * Copies IATA codes, dates, cabin code and passenger counts into a new request. A null origem,
     * destino or tipoDeCabine raises a NullPointerException.
     */
    public DisponibilidadeRQ recuperarDadosDePesquisa() {
        DisponibilidadeRQ pesquisaDisponibilidade = new DisponibilidadeRQ();
        pesquisaDisponibilidade.Origem = origem.Iata;
        pesquisaDisponibilidade.Destino = destino.Iata;
        pesquisaDisponibilidade.DataIda = saida;
        // DataVolta is filled only for RoundTrip. For OneWay, retorno is ignored and DataVolta
        // keeps the request's default.
        if (tipoDePesquisa == TipoDePesquisa.RoundTrip) {
            pesquisaDisponibilidade.DataVolta = retorno;
        }

        // The cabin's letter code is sent, so Executiva becomes "C".
        pesquisaDisponibilidade.Cabine = tipoDeCabine.Codigo;
        pesquisaDisponibilidade.QuantidadeAdultos = adultos;
        pesquisaDisponibilidade.QuantidadeCriancas = criancas;
        pesquisaDisponibilidade.QuantidadeBebes = bebes;
        return pesquisaDisponibilidade;
    }
}
