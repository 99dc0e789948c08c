/*
 * Whole booking: identifiers and status, permission flags, creation date and issue deadline, and
 * lists of trips, passengers, contacts and tickets, plus agency and user. It moves through an
 * Android Parcel. The public Parcel constructor reads in exactly the order writeToParcel writes:
 * scalars, dates, the four lists, the two nested objects, then the three flags. Any field added
 * must go at the same position in both methods.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Reserva implements Parcelable {

    public int Id;
    public String Localizador;
    public String Status;
    public String Sistema;
    /**
     * Plain booleans default to false and are parceled as single bytes at the very end of the
     * stream.
     */
    public boolean PermiteEmitir;
    public boolean PermiteCancelar;
    public boolean ExigirChaveDeSegurancaParaCancelar;
    public Date DataCriacao;
    public Date PrazoEmissao;
    public List<Viagem> Viagens;
    public List<Passageiro> Passageiros;
    public List<ContatoReserva> Contatos;
    public List<Bilhete> Bilhetes;
    public Agencia Agencia;
    public Usuario Usuario;

    public Reserva(Parcel in) {
        this.Id = in.readInt();
        this.Localizador = in.readString();
        this.Status = in.readString();
        this.Sistema = in.readString();
        // Dates are Java-serialized, so null values survive the round trip.
        this.DataCriacao = (Date) in.readSerializable();
        this.PrazoEmissao = (Date) in.readSerializable();
        // readTypedList fills a list it is given rather than creating one, so each list is
        // allocated first; a list written as null comes back as an empty list, not null.
        this.Viagens = new ArrayList<>();
        in.readTypedList(this.Viagens, Viagem.CREATOR);
        this.Passageiros = new ArrayList<>();
        in.readTypedList(this.Passageiros, Passageiro.CREATOR);
        this.Contatos = new ArrayList<>();
        in.readTypedList(this.Contatos, ContatoReserva.CREATOR);
        this.Bilhetes = new ArrayList<>();
        in.readTypedList(this.Bilhetes, Bilhete.CREATOR);
        this.Agencia = in.readParcelable(Agencia.class.getClassLoader());
        this.Usuario = in.readParcelable(Usuario.class.getClassLoader());
        // Any non-zero byte reads as true; the three flags are read in the write order, which
        // differs from their declaration order.
        this.ExigirChaveDeSegurancaParaCancelar = in.readByte() != 0;
        this.PermiteCancelar = in.readByte() != 0;
        this.PermiteEmitir = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Localizador);
        dest.writeString(this.Status);
        dest.writeString(this.Sistema);
        // Must match the constructor's order: both dates, then Viagens, Passageiros, Contatos,
        // Bilhetes, then Agencia and Usuario.
        dest.writeSerializable(this.DataCriacao);
        dest.writeSerializable(this.PrazoEmissao);
        dest.writeTypedList(this.Viagens);
        dest.writeTypedList(this.Passageiros);
        dest.writeTypedList(this.Contatos);
        dest.writeTypedList(this.Bilhetes);
        dest.writeParcelable(this.Agencia, flags);
        dest.writeParcelable(this.Usuario, flags);
        // Flags are written last, as 1 or 0, in the same order the constructor reads them.
        dest.writeByte((byte) (this.ExigirChaveDeSegurancaParaCancelar ? 1 : 0));
        dest.writeByte((byte) (this.PermiteCancelar ? 1 : 0));
        dest.writeByte((byte) (this.PermiteEmitir ? 1 : 0));
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Reserva createFromParcel(Parcel source) {
            return new Reserva(source);
        }

        @Override
        public Reserva[] newArray(int size) {
            return new Reserva[size];
        }
    };
}
