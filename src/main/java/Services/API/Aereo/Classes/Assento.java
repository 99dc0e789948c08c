/*
 * Seat offered on one flight leg, serializable both as a Java Serializable and as an Android
 * Parcelable. The Parcel constructor and writeToParcel mirror each other field by field.
 * removeAssento drops the first seat of the same leg from a caller's list.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Assento implements Serializable, Parcelable {
	public String AssentoCodigo;
	public String CabineDeServico;
	public String Destino;
	public String Moeda;
	public int NumeroQualificadorAssento;
	public String Origem;
	public boolean OriginalReserva;
	public String StatusAssento;
	public int TipoDeAssento;
	public String TipoDeAssentoDescricao;
	public String TrechoID;

	public double Valor;

	public Assento() {
	}

	Assento(Parcel in) {
		this.AssentoCodigo = in.readString();
		this.CabineDeServico = in.readString();
		this.Destino = in.readString();
		this.Moeda = in.readString();
		this.NumeroQualificadorAssento = in.readInt();
		this.Origem = in.readString();
		// Booleans travel as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
		// back as true.
		this.OriginalReserva = in.readByte() != 0;
		this.StatusAssento = in.readString();
		this.TipoDeAssento = in.readInt();
		this.TipoDeAssentoDescricao = in.readString();
		this.TrechoID = in.readString();
		this.Valor = in.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as Assento(Parcel)
		dest.writeString(this.AssentoCodigo);
		dest.writeString(this.CabineDeServico);
		dest.writeString(this.Destino);
		dest.writeString(this.Moeda);
		dest.writeInt(this.NumeroQualificadorAssento);
		dest.writeString(this.Origem);
		dest.writeByte((byte) (this.OriginalReserva ? 1 : 0));
		dest.writeString(this.StatusAssento);
		dest.writeInt(this.TipoDeAssento);
		dest.writeString(this.TipoDeAssentoDescricao);
		dest.writeString(this.TrechoID);
		dest.writeDouble(this.Valor);
	}

	public static final Parcelable.Creator<Assento> CREATOR = new Parcelable.Creator<Assento>() {
	@Override
	public Assento createFromParcel(Parcel in) {
		return new Assento(in);
	}

	@Override
	public Assento[] newArray(int size) {
		return new Assento[size];
	}
	};

	/**
	 * Removes, in place, the first entry whose TrechoID equals this seat's, and returns that same
	 * list. Seat codes are not compared, so if seats 1A and 2B are both on leg X, calling this on
	 * any leg-X seat drops whichever comes first. The loop breaks right after remove, so iteration
	 * never continues over the changed list. This seat's TrechoID must be non-null.
	 */
	public List<Assento> removeAssento(List<Assento> assentosDisponiveis){
		for(Assento ass:assentosDisponiveis){
			 if(this.TrechoID.equals(ass.TrechoID)){
				 assentosDisponiveis.remove(ass);
				 break;
			 }
		}
		return assentosDisponiveis;
		}



}
