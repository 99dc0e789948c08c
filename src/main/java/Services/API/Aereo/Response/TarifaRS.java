/*
 * Fare result for the chosen trips, with price, card payment options, agency, user and phone. It
 * is written to a Parcel field by field and rebuilt by the package-private Parcel constructor,
 * which CREATOR calls, so both must keep the same order.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.Agencia;
import Services.API.Aereo.Classes.PagamentoCartao;
import Services.API.Aereo.Classes.Preco;
import Services.API.Aereo.Classes.Telefone;
import Services.API.Aereo.Classes.Usuario;
import Services.API.Aereo.Classes.Viagem;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses Android lint's ParcelCreator check for this class.
 */
@SuppressLint("ParcelCreator")
public class TarifaRS extends DefaultResponse implements Parcelable {

	public List<Viagem> ViagensTrecho1;
	public List<Viagem> ViagensTrecho2;

	public Preco Preco;
	public List<PagamentoCartao> LojaPagamentoCartoes;
	public Agencia Agencia;
	public Usuario Usuario;
	public Telefone Telefone;

	public TarifaRS() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order is both trip lists, price and card options, then agency, user and phone; the
		// constructor reads in this same sequence.
		dest.writeTypedList(ViagensTrecho1);
		dest.writeTypedList(ViagensTrecho2);
		dest.writeParcelable(Preco, flags);
		dest.writeTypedList(LojaPagamentoCartoes);
		dest.writeParcelable(Agencia, flags);
		dest.writeParcelable(Usuario, flags);
		dest.writeParcelable(Telefone, flags);
	}

	/**
	 * Package-private, so code outside this package rebuilds a TarifaRS through CREATOR.
	 */
	TarifaRS(Parcel in){
		ViagensTrecho1 = new ArrayList<>();
		in.readTypedList(ViagensTrecho1, Viagem.CREATOR);
		ViagensTrecho2 = new ArrayList<>();
		in.readTypedList(ViagensTrecho2, Viagem.CREATOR);
		// Each Parcelable read uses its own class's loader so the stored class name can be
		// resolved to its CREATOR.
		Preco = in.readParcelable(Services.API.Aereo.Classes.Preco.class.getClassLoader());
		LojaPagamentoCartoes = new ArrayList<>();
		in.readTypedList(LojaPagamentoCartoes, PagamentoCartao.CREATOR);
		Agencia = in.readParcelable(Services.API.Aereo.Classes.Agencia.class.getClassLoader());
		Usuario = in.readParcelable(Services.API.Aereo.Classes.Usuario.class.getClassLoader());
		Telefone = in.readParcelable(Services.API.Aereo.Classes.Telefone.class.getClassLoader());
	}

	public static final Parcelable.Creator CREATOR = new Creator() {
		public TarifaRS createFromParcel(Parcel in) {
			return new TarifaRS(in);
		}

		public TarifaRS[] newArray(int size) {
			return new TarifaRS[size];
		}
	};
}
