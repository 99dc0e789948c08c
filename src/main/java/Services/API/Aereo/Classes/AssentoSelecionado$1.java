package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * newArray returns nulls for the platform to populate.
 */
final class AssentoSelecionado$1 implements Parcelable.Creator<AssentoSelecionado> {
	@Override
	public AssentoSelecionado createFromParcel(Parcel in) {
		return new AssentoSelecionado(in);
	}

	@Override
	public AssentoSelecionado[] newArray(int size) {
		return new AssentoSelecionado[size];
	}
}
