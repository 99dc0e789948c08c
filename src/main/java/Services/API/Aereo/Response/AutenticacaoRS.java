/*
 * Authentication result that adds a token, an error list and a security card position to the user
 * settings type, and can be passed between Android components as a Parcel.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;

import android.os.Parcel;
import android.os.Parcelable;

public class AutenticacaoRS extends ConfiguracoesUsuario implements Parcelable {

	public String Token;
	public String[] Erros;
	public String PosicaoCartaoDeSeguranca;

	public AutenticacaoRS() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass fields are written first so that super(in) in the Parcel constructor
		// reads them back before Token, Erros and PosicaoCartaoDeSeguranca.
		super.writeToParcel(dest, flags);
		dest.writeString(Token);
		dest.writeStringArray(Erros);
		dest.writeString(PosicaoCartaoDeSeguranca);
	}

	public AutenticacaoRS(Parcel in){
		super(in);
		Token = in.readString();
		Erros = in.createStringArray();
		PosicaoCartaoDeSeguranca = in.readString();
	}

	public static final Creator CREATOR = new Creator() {
		public AutenticacaoRS createFromParcel(Parcel in) {
			return new AutenticacaoRS(in);
		}

		public AutenticacaoRS[] newArray(int size) {
			return new AutenticacaoRS[size];
		}
	};
}
