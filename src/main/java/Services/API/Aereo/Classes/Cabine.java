/*
 * Cabin of a seat map, holding its column descriptions, rows and flags, carried as Serializable or
 * Parcelable. The nested ColunaInfo and Linha lists are parcelled through their own CREATORs, so
 * those types must stay Parcelable.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Cabine implements Serializable, Parcelable {
	public String CabineID;
	public String ClasseDaCabine;
	public List<ColunaInfo> ColunasInfo;
	public boolean CompraDeAssentos;
	public boolean EspacoAzul;
	public List<Linha> Linhas;
	public String NomeDaCabine;

	public Cabine() {
	}

	Cabine(Parcel in) {
		this.CabineID = in.readString();
		this.ClasseDaCabine = in.readString();
		// createTypedArrayList builds a new ArrayList with ColunaInfo.CREATOR, or returns null
		// when writeTypedList was given a null list, so a null ColunasInfo round-trips as null.
		this.ColunasInfo = in.createTypedArrayList(ColunaInfo.CREATOR);
		// Each flag is one byte, with nonzero meaning true.
		this.CompraDeAssentos = in.readByte() != 0;
		this.EspacoAzul = in.readByte() != 0;
		this.Linhas = in.createTypedArrayList(Linha.CREATOR);
		this.NomeDaCabine = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as Cabine(Parcel)
		dest.writeString(this.CabineID);
		dest.writeString(this.ClasseDaCabine);
		dest.writeTypedList(this.ColunasInfo);
		dest.writeByte((byte) (this.CompraDeAssentos ? 1 : 0));
		dest.writeByte((byte) (this.EspacoAzul ? 1 : 0));
		dest.writeTypedList(this.Linhas);
		dest.writeString(this.NomeDaCabine);
	}

	public static final Parcelable.Creator<Cabine> CREATOR = new Parcelable.Creator<Cabine>() {
	@Override
	public Cabine createFromParcel(Parcel in) {
		return new Cabine(in);
	}

	@Override
	public Cabine[] newArray(int size) {
		return new Cabine[size];
	}
	};
}
