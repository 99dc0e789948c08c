/*
 * Bundles a reservation's details, passengers, seguro entry, history list, locator string and
 * payment-error text into one Parcelable. writeToParcel and the protected Parcel constructor
 * process the six fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package Services.API.Seguro.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListReserva implements Parcelable {

    public ListReserva() {

    }

    public SeguroMaisDetalhes MaisDetalhes;
    public List<SeguroPassageiro> Passageiros;
    public SeguroReserva seguro;
    public List<Historico> historico;
    public String localizador;
    public String ErroPagamento;

    protected ListReserva(Parcel in) {
        MaisDetalhes = in.readParcelable(SeguroMaisDetalhes.class.getClassLoader());
        // Each list is allocated before readTypedList fills it, so Passageiros and historico are
        // never null after unparceling.
        Passageiros = new ArrayList<SeguroPassageiro>();
        // The element type must match what writeTypedList wrote, and SeguroPassageiro.CREATOR
        // rebuilds each entry.
        in.readTypedList(Passageiros, SeguroPassageiro.CREATOR);
        seguro = in.readParcelable(SeguroReserva.class.getClassLoader());
        historico = new ArrayList<Historico>();
        in.readTypedList(historico, Historico.CREATOR);
        localizador = in.readString();
        ErroPagamento = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name, which is why the reader passes each
        // type's class loader.
        dest.writeParcelable(MaisDetalhes, flags);
        dest.writeTypedList(Passageiros);
        dest.writeParcelable(seguro,flags);
        dest.writeTypedList(historico);
        dest.writeString(localizador);
        dest.writeString(ErroPagamento);
    }

    @SuppressWarnings("unused")
    public static final Creator<ListReserva> CREATOR = new Creator<ListReserva>() {
        @Override
        public ListReserva createFromParcel(Parcel in) {
            return new ListReserva(in);
        }

        @Override
        public ListReserva[] newArray(int size) {
            return new ListReserva[size];
        }
    };
}
