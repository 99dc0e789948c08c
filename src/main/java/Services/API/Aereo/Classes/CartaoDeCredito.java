/*
 * Credit card payment data with its chosen financing option, parcelable for Android. Selecting a
 * FormaDeFinanciamento also sets FinanciamentoId, which has no public setter. Validar checks the
 * fields in a fixed order and throws an Exception carrying a message for the first problem it
 * finds. The Parcel constructor restores the id and then, when a financing option was written,
 * selects it again.
 */
package Services.API.Aereo.Classes;

import Helpers.ValidateHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class CartaoDeCredito implements Parcelable {
	public int Id;
	public String TitularNome;
	public String TitularCPF;
	public String Numero;
	public String Validade;
	public String CodigoDeSeguranca;
	public int Bandeira;
	public String Tipo;
	/**
	 * Changed only through setFormaDeFinanciamentoSelecionada or the Parcel constructor; it stays
	 * 0 until an option is chosen.
	 */
	private int FinanciamentoId;
	public String NumeroDeAutorizacao;
	public String TitularEmail;
	public String TitularTelefone;

	private FormaDeFinanciamento FormaDeFinanciamentoSelecionada;

	public FormaDeFinanciamento getFormaDeFinanciamentoSelecionada() {
		return FormaDeFinanciamentoSelecionada;
	}

	public void setFormaDeFinanciamentoSelecionada(
			FormaDeFinanciamento formaDeFinanciamentoSelecionada) {
		FormaDeFinanciamentoSelecionada = formaDeFinanciamentoSelecionada;
		// Copies the option's Id, so Validar(true) passes once an option with a positive Id is
		// chosen. The argument must be non-null because its Id is read.
		this.setFinanciamentoId(formaDeFinanciamentoSelecionada.Id);
	}

	public int getFinanciamentoId() {
		return FinanciamentoId;
	}


	private void setFinanciamentoId(int financiamentoId) {
		this.FinanciamentoId = financiamentoId;
	}

	public CartaoDeCredito() {
	}

	/**
	 * Checks run one at a time and the first failure wins, in this order: financing (only when
	 * validarFinanciamento is true), name, number, expiry, security code, brand. Text fields are
	 * compared with equals directly, so they are expected to be non-null.
	 */
	public void Validar(boolean validarFinanciamento) throws Exception {
		if (validarFinanciamento && this.getFinanciamentoId() <= 0)
			throw new Exception("Selecione uma forma de financiamento!");
		else if (this.TitularNome.equals(""))
			throw new Exception("Informe o nome do titular do cartão!");
		else if (this.Numero.equals(""))
			throw new Exception("Informe o número do cartão!");
		else if (this.Validade.equals(""))
			throw new Exception("Informe a data de expiração do cartão!");
		else
			try {
				// The year is compared, then the month (the first two digits of Validade) when
				// the year is the current one.
				ValidateHelper.DateValidateResult dataValida = Helpers.ValidateHelper
						.ValidarData(this.Validade, "99/99");
				// An invalid date throws an Exception with no message, which the catch below turns
				// into the generic expiry-format message.
				if (!dataValida.Valid)
					throw new Exception();
				else {
					Calendar c = Calendar.getInstance();
					int ano = c.get(Calendar.YEAR);
					int mes = c.get(Calendar.MONTH) + 1;
					int anoValidade = dataValida.Result.getYear();
					// A card is expired when its year has passed, or when its year is the current
					// one and its month digits are lower. With a current month of 5, a Validade
					// starting "04" fails and one starting "05" passes.
					if (ano > anoValidade
							|| (ano == anoValidade && mes > Integer
									.parseInt(this.Validade.substring(0, 2))))
						throw new Exception("Cartão expirado!");
				}
			} catch (Exception e) {
				// Messages raised inside the try, such as the expired-card one, pass through
				// unchanged; only exceptions without a message get the format hint.
				throw new Exception((e != null && e.getMessage() != null) ? e
						.getMessage()
						: "Informe corretamente a data de expiração do cartão!");
			}

		if (this.CodigoDeSeguranca.equals(""))
			throw new Exception("Informe o código de segurança do cartão!");
		else if (this.Bandeira <= 0)
			throw new Exception("Selecione a bandeira do cartão!");


	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.Id);
		dest.writeString(this.TitularNome);
		dest.writeString(this.TitularCPF);
		dest.writeString(this.Numero);
		dest.writeString(this.Validade);
		dest.writeString(this.CodigoDeSeguranca);
		dest.writeInt(this.Bandeira);
		dest.writeString(this.Tipo);
		dest.writeInt(this.getFinanciamentoId());
		dest.writeParcelable(this.getFormaDeFinanciamentoSelecionada(), flags);
		dest.writeString(this.NumeroDeAutorizacao);
		dest.writeString(this.TitularEmail);
		dest.writeString(this.TitularTelefone);
	}

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public CartaoDeCredito createFromParcel(Parcel in) {
			return new CartaoDeCredito(in);
		}

		public CartaoDeCredito[] newArray(int size) {
			return new CartaoDeCredito[size];
		}
	};

	CartaoDeCredito(Parcel in) {
		this.Id = in.readInt();
		this.TitularNome = in.readString();
		this.TitularCPF = in.readString();
		this.Numero = in.readString();
		this.Validade = in.readString();
		this.CodigoDeSeguranca = in.readString();
		this.Bandeira = in.readInt();
		this.Tipo = in.readString();
		this.setFinanciamentoId(in.readInt());
		FormaDeFinanciamento forma = (FormaDeFinanciamento) in
				.readParcelable(FormaDeFinanciamento.class.getClassLoader());
		// a card may be parcelled before any financing option was chosen
		if (forma != null)
			this.setFormaDeFinanciamentoSelecionada(forma);
		this.NumeroDeAutorizacao = in.readString();
		this.TitularEmail = in.readString();
		this.TitularTelefone = in.readString();
	}
}
