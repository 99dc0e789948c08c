/*
 * Flight availability search result: the searched route, dates and passenger counts, the outbound
 * and return trip lists with their totals, the search time, a token and the airlines.
 * writeToParcel and the Parcel constructor must stay in lockstep, because a Parcel is a flat
 * stream with no field names. Nested Aeroporto, Viagem and CompanhiaAerea objects are parcelled
 * through their own CREATORs or class loaders.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.AereoException;
import Services.API.Aereo.Classes.Aeroporto;
import Services.API.Aereo.Classes.CompanhiaAerea;
import Services.API.Aereo.Classes.Viagem;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DisponibilidadeRS extends DefaultResponse implements Parcelable {

    public Aeroporto Origem;
    public Aeroporto Destino;
    public Date DataIda;
    public Date DataVolta;
    public int QuantidadeAdultos;
    public int QuantidadeCriancas;
    public int QuantidadeBebes;
    public String Rota;

    public List<Viagem> ViagensTrecho1;
    public List<Viagem> ViagensTrecho2;

    public int TotalDeViagensIda;
    public int TotalDeViagensVolta;

    public String TempoPesquisa;
    public String token;
    public List<CompanhiaAerea> Cia;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is two airports, two dates, three passenger counts, route, both trip lists,
        // two totals, Exception, search time, token, then airlines; any new field must be added at
        // the same position in the constructor.
        dest.writeParcelable(this.Origem, flags);
        dest.writeParcelable(this.Destino, flags);
        // Dates are written as Serializable, so a null DataVolta still comes back as null.
        dest.writeSerializable(this.DataIda);
        dest.writeSerializable(this.DataVolta);
        dest.writeInt(this.QuantidadeAdultos);
        dest.writeInt(this.QuantidadeCriancas);
        dest.writeInt(this.QuantidadeBebes);
        dest.writeString(this.Rota);
        // writeTypedList stores a null list as a count of -1, which readTypedList treats as no
        // items, so a null list comes back as an empty one.
        dest.writeTypedList(this.ViagensTrecho1);
        dest.writeTypedList(this.ViagensTrecho2);
        dest.writeInt(this.TotalDeViagensIda);
        dest.writeInt(this.TotalDeViagensVolta);
        dest.writeSerializable(this.Exception);
        dest.writeString(this.TempoPesquisa);
        dest.writeString(this.token);
        dest.writeTypedList(this.Cia);
    }

    public DisponibilidadeRS() {
    }

    public DisponibilidadeRS(Parcel in) {
        this.Origem = in.readParcelable(Aeroporto.class.getClassLoader());
        this.Destino = in.readParcelable(Aeroporto.class.getClassLoader());
        this.DataIda = (Date) in.readSerializable();
        this.DataVolta = (Date) in.readSerializable();
        this.QuantidadeAdultos = in.readInt();
        this.QuantidadeCriancas = in.readInt();
        this.QuantidadeBebes = in.readInt();
        this.Rota = in.readString();
        // The lists are created before reading because readTypedList fills an existing list
        // instead of allocating one.
        this.ViagensTrecho1 = new ArrayList<Viagem>();
        this.ViagensTrecho2 = new ArrayList<Viagem>();
        in.readTypedList(this.ViagensTrecho1, Viagem.CREATOR);
        in.readTypedList(this.ViagensTrecho2, Viagem.CREATOR);
        this.TotalDeViagensIda = in.readInt();
        this.TotalDeViagensVolta = in.readInt();
        this.Exception = (AereoException) in.readSerializable();
        this.TempoPesquisa = in.readString();
        this.token = in.readString();
        this.Cia = new ArrayList<CompanhiaAerea>();
        in.readTypedList(this.Cia, CompanhiaAerea.CREATOR);
    }

    public static final Creator CREATOR = new Creator() {
        public DisponibilidadeRS createFromParcel(Parcel in) {
            return new DisponibilidadeRS(in);
        }

        public DisponibilidadeRS[] newArray(int size) {
            return new DisponibilidadeRS[size];
        }
    };
}
