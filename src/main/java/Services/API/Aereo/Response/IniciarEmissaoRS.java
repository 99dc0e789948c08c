/*
 * Data returned when ticket issuance starts, bundling the locator, flights, passenger values and
 * details, issuance settings, document options and a token position. It is Parcelable:
 * writeToParcel flattens it field by field, and CREATOR rebuilds it through the Parcel
 * constructor, so both sides must keep the same order.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.ConfiguracoesDeEmissao;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.InformacoesDeVoo;
import Services.API.Aereo.Classes.OpcaoDocumento;
import Services.API.Aereo.Classes.SumarioEmissao;
import Services.API.Aereo.Classes.ValorDeEmissaoPassageiro;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IniciarEmissaoRS extends DefaultResponse implements Parcelable {
	public String Localizador;
	public List<InformacoesDeVoo> Voos;
	public List<ValorDeEmissaoPassageiro> ValorDeEmissaoPassageiro_2;
	public SumarioEmissao Sumario;
	public ConfiguracoesDeEmissao ConfiguracoesDeEmissao;
	public List<InformacoesComplementaresPassageiro> Passageiros;
	public List<OpcaoDocumento> OpcoesDeDocumentoDePassageiro;
	public String PosicaoTokenDeSeguranca;

	public IniciarEmissaoRS() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is the locator, then four typed lists with two Parcelables interleaved as below,
		// then the token position; the constructor reads in exactly this sequence.
		dest.writeString(Localizador);
		dest.writeTypedList(Voos);
		dest.writeTypedList(ValorDeEmissaoPassageiro_2);
		dest.writeParcelable(Sumario, flags);
		dest.writeParcelable(ConfiguracoesDeEmissao, flags);
		dest.writeTypedList(Passageiros);
		dest.writeTypedList(OpcoesDeDocumentoDePassageiro);
		dest.writeString(PosicaoTokenDeSeguranca);
	}

	public IniciarEmissaoRS(Parcel in){
		Localizador = in.readString();
		// Each list is allocated first because readTypedList adds into the list it is given.
		Voos = new ArrayList<>();
		in.readTypedList(Voos, InformacoesDeVoo.CREATOR);
		ValorDeEmissaoPassageiro_2 = new ArrayList<>();
		in.readTypedList(ValorDeEmissaoPassageiro_2, ValorDeEmissaoPassageiro.CREATOR);
		// readParcelable needs the class loader to resolve the stored class name and find its
		// CREATOR; a null written here comes back as null.
		Sumario = in.readParcelable(SumarioEmissao.class.getClassLoader());
		ConfiguracoesDeEmissao = in.readParcelable(ConfiguracoesDeEmissao.class.getClassLoader());
		Passageiros = new ArrayList<>();
		in.readTypedList(Passageiros, InformacoesComplementaresPassageiro.CREATOR);
		OpcoesDeDocumentoDePassageiro = new ArrayList<>();
		in.readTypedList(OpcoesDeDocumentoDePassageiro, OpcaoDocumento.CREATOR);
		PosicaoTokenDeSeguranca = in.readString();
	}

	public static final Creator CREATOR = new Creator() {
		public IniciarEmissaoRS createFromParcel(Parcel in) {
			return new IniciarEmissaoRS(in);
		}

		public IniciarEmissaoRS[] newArray(int size) {
			return new IniciarEmissaoRS[size];
		}
	};
}
