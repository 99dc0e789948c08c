/*
 * Seat picked for one passenger on one leg, identified by row, column and leg, and parcelable for
 * Android. exists and delFromList search a selection list with the same match rule, so a selection
 * can be toggled on and off.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssentoSelecionado implements Parcelable {
	public String AssentoColuna;
	public String AssentoLinha;
	public String PaxID;
	public String TrechoID;

	public AssentoSelecionado() {

	}

	public AssentoSelecionado(String assentoColuna, String assentoLinha, String paxID,
			String trechoID) {
		this.AssentoColuna = assentoColuna;
		this.AssentoLinha = assentoLinha;
		this.PaxID = paxID;
		this.TrechoID = trechoID;
	}

	protected AssentoSelecionado(Parcel in) {
		AssentoColuna = in.readString();
		AssentoLinha = in.readString();
		PaxID = in.readString();
		TrechoID = in.readString();
	}

	public static final Parcelable.Creator<AssentoSelecionado> CREATOR = new Parcelable.Creator<AssentoSelecionado>() {
	@Override
	public AssentoSelecionado createFromParcel(Parcel in) {
		return new AssentoSelecionado(in);
	}

	@Override
	public AssentoSelecionado[] newArray(int size) {
		return new AssentoSelecionado[size];
	}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as AssentoSelecionado(Parcel)
		dest.writeString(AssentoColuna);
		dest.writeString(AssentoLinha);
		dest.writeString(PaxID);
		dest.writeString(TrechoID);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean exists(List<AssentoSelecionado> assentosSelecionados){

		for (AssentoSelecionado as : assentosSelecionados) {

			// Rows in the list are normalized through int parsing, while this object's row is used
			// as is. A list row of "07" becomes "7" and matches a row of "7", but not a row of
			// "07". A non-numeric list row makes parseInt throw NumberFormatException.
			int i =Integer.parseInt(as.AssentoLinha);
			if (String.valueOf(i).equals(this.AssentoLinha) && as.AssentoColuna.equals(this.AssentoColuna)
					&& as.TrechoID.equals(this.TrechoID))
				return true;
		}

		return false;
	}

	public List<AssentoSelecionado> delFromList(List<AssentoSelecionado> assentosSelecionados) {

		// Placeholder target. When nothing matches, removing this fresh object leaves the list
		// unchanged, because the class has no equals and no list entry is this instance.
		AssentoSelecionado deselecionar = new AssentoSelecionado();

		for (AssentoSelecionado as : assentosSelecionados) {
			int i =Integer.parseInt(as.AssentoLinha);
			if (String.valueOf(i).equals(this.AssentoLinha) && as.AssentoColuna.equals(this.AssentoColuna)
					&& as.TrechoID.equals(this.TrechoID)) {
				deselecionar = as;
				break;
			}
		}
		assentosSelecionados.remove(deselecionar);


		return assentosSelecionados;
	}

}
