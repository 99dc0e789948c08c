/*
 * Seat map response holding passengers and flight segments; it can be passed as a Parcel or
 * written with Java serialization.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.PassageiroMapaAssento;
import Services.API.Aereo.Classes.TrechoMapaAssento;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable and Parcelable. The parcel carries both lists, each element written as Serializable.
 */
public class ObterMapaDeAssentosRS extends DefaultResponse implements Serializable, Parcelable {

	public List<PassageiroMapaAssento> Passageiros;
	public List<TrechoMapaAssento> Trechos;

	public ObterMapaDeAssentosRS() {}

	public ObterMapaDeAssentosRS(Parcel in) {
		// Lists are created first because readList appends into an existing list; Passageiros is
		// read before Trechos to match writeToParcel.
		Passageiros = new ArrayList<>();
		in.readList(Passageiros, PassageiroMapaAssento.class.getClassLoader());
		Trechos = new ArrayList<>();
		in.readList(Trechos, TrechoMapaAssento.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList writes each element through writeValue, which records its kind, so readList
		// needs the matching class loader to rebuild the elements.
		dest.writeList(Passageiros);
		dest.writeList(Trechos);
	}

	/**
	 * Creator for ObterMapaDeAssentosRS.
	 */
	public static final Parcelable.Creator<ObterMapaDeAssentosRS> CREATOR = new Parcelable.Creator<ObterMapaDeAssentosRS>() {
    @Override
    public ObterMapaDeAssentosRS createFromParcel(Parcel in) {
        return new ObterMapaDeAssentosRS(in);
    }

    @Override
    public ObterMapaDeAssentosRS[] newArray(int size) {
        return new ObterMapaDeAssentosRS[size];
    }
	};
}
