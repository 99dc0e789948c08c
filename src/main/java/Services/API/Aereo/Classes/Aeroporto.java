/*
 * Airport value (IATA code plus description) that Android can pass through a Parcel; writeToParcel
 * and the Parcel constructor used by CREATOR must keep the same field order.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Aeroporto implements
		android.os.Parcelable {

	public String CodigoIata;
	public String Descricao;

	public Aeroporto() {
	}

	public Aeroporto(String codigoIata, String descricao) {
		this.CodigoIata = codigoIata;
		this.Descricao = descricao;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.CodigoIata);
		dest.writeString(this.Descricao);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Aeroporto createFromParcel(Parcel in) {
			return new Aeroporto(in);
		}

		public Aeroporto[] newArray(int size) {
			return new Aeroporto[size];
		}
	};

	/**
	 * Reads fields in the order writeToParcel wrote them: code first, then description.
	 */
	Aeroporto(Parcel in) {
		this.CodigoIata = in.readString();
		this.Descricao = in.readString();
	}
}
