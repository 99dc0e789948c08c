/*
 * Seat query entry (cabin, seat code, id, leg) passed between Android components as a Parcelable.
 * The protected Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class AssentoConsultar implements Parcelable {

	public static final Parcelable.Creator<AssentoConsultar> CREATOR = new Parcelable.Creator<AssentoConsultar>() {
		@Override
		public AssentoConsultar createFromParcel(Parcel in) {
			return new AssentoConsultar(in);
		}

		@Override
		public AssentoConsultar[] newArray(int size) {
			return new AssentoConsultar[size];
		}
	};
	public String CabineDeServico;
	public String CodAssento;
	public long Id;
	public String Trecho;

	protected AssentoConsultar(Parcel in) {
		CabineDeServico = in.readString();
		CodAssento = in.readString();
		// Id is a long, so it must be read with readLong to match writeLong; reading an int here
		// would shift every later field.
		Id = in.readLong();
		Trecho = in.readString();
	}

	public AssentoConsultar() {

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CabineDeServico);
		dest.writeString(CodAssento);
		dest.writeLong(Id);
		dest.writeString(Trecho);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
