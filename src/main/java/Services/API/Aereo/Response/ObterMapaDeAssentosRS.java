package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.PassageiroMapaAssento;
import Services.API.Aereo.Classes.TrechoMapaAssento;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, not Parcelable. Its Parcel constructor ignores the parcel and leaves both lists
 * null.
 */
public class ObterMapaDeAssentosRS extends DefaultResponse implements Serializable {

	public List<PassageiroMapaAssento> Passageiros;
	public List<TrechoMapaAssento> Trechos;

	public ObterMapaDeAssentosRS() {}

	// The parcel carries no fields for this response
	public ObterMapaDeAssentosRS(Parcel in) {}
}
