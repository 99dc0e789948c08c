/*
 * Agency record that travels through Android Parcels and nests its Localizacao as a parcelable.
 * writeToParcel and the Parcel constructor behind CREATOR share a fixed field order, and both must
 * keep it.
 */
package Services.API.Aereo.Classes;

import android.os.Parcel;
import android.os.Parcelable;

public class Agencia implements android.os.Parcelable {
	public String Contato;
	public String Email;
	public String Id;
	public Localizacao Localizacao;
	public String Nome;
	public String Unidade;

	public Agencia() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Contato);
		dest.writeString(this.Email);
		dest.writeString(this.Id);
		// Written between Id and Nome. The constructor reads it back at that same position with
		// Localizacao's class loader, so moving it here breaks every later read.
		dest.writeParcelable(this.Localizacao, flags);
		dest.writeString(this.Nome);
		dest.writeString(this.Unidade);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Agencia createFromParcel(Parcel in) {
			return new Agencia(in);
		}

		public Agencia[] newArray(int size) {
			return new Agencia[size];
		}
	};

	Agencia(Parcel in) {
		this.Contato = in.readString();
		this.Email = in.readString();
		this.Id = in.readString();
		this.Localizacao = in.readParcelable(Localizacao.class.getClassLoader());
		this.Nome = in.readString();
		this.Unidade = in.readString();
	}
}
