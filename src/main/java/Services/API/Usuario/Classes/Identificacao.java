package Services.API.Usuario.Classes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Objeto utilizado para solicitar a identificação do app, para retornar a unidade, agencia e cliente corretos
 * Integer Unidade: ID da unidade operacional
 * Integer Agencia: ID da agencia
 * Integer Cliente: ID do cliente
 * String NomeUnidadeOperacional: Nome da unidade operacional
 * String NomeAgencia: Nome da agencia
 * String NomeCliente: Nome do cliente
 * bool PermiteAlterarUnidade: Define se o usuario pode alterar a unidade operacional
 * bool PermiteAlterarAgencia: Define se o usuario pode alterar a agencia
 * bool PermiteAlterarCliente: Define se o usuario pode alterar o cliente
 * bool Atendente24horas: Define se o usuario autenticado eh do tipo Atendente24horas
 * string LogoAgencia: Logo da Agencia
 * NomeUsuario: Nome do usuário que está logado e que vai comandar o dispositivo
 */
public class Identificacao implements Parcelable {

	
	/**
	 * Integer rather than int, so a missing ID stays null; writeValue and readValue carry that
	 * null through the Parcel.
	 */
	public Integer Unidade;
	public Integer Agencia;
	public Integer Cliente;
	public String NomeUnidadeOperacional;
	public String NomeAgencia;
	public String NomeCliente;
	public String NomeUsuario;
	public String Senha24Horas;
	
	/**
	 * Logo da Agencia
	 */
	public String LogoAgencia;
	
	/**
	 * Every permission starts as false, so a user may change nothing until a flag is set.
	 */
	public Boolean PermiteAlterarUnidade = false;
	public Boolean PermiteAlterarAgencia = false;
	public Boolean PermiteAlterarCliente = false;
	public Boolean Atendente24horas = false;

	public Identificacao() {

	}
	/**
	 * @param Unidade ID da unidade operacional
	 * @param Agencia ID da agencia
	 * @param Cliente ID do cliente
	 * @param NomeUnidadeOperacional Nome da unidade operacional
	 * @param NomeAgencia Nome da agencia
	 * @param NomeCliente Nome do cliente
	 * @param NomeUsuario Nome do usuario
	 * @param PermiteAlterarUnidade Define se o usuario pode alterar a unidade operacional
	 * @param PermiteAlterarAgencia Define se o usuario pode alterar a agencia
	 * @param PermiteAlterarCliente Define se o usuario pode alterar o cliente
	 * @param atenente24horas Define se o usuario eh do tipo Atendente24horas
	 * @param senha24Horas Senha do atendimento 24 horas
	 */
	public Identificacao(int Unidade, int Agencia, int Cliente, String NomeUnidadeOperacional, 
			String NomeAgencia, String NomeCliente, String NomeUsuario, 
			boolean PermiteAlterarUnidade, boolean PermiteAlterarAgencia, 
			boolean PermiteAlterarCliente, boolean atenente24horas, String senha24Horas) {
		// LogoAgencia is not among the parameters and stays null here.
		this.Unidade = Unidade;
		this.Agencia = Agencia;
		this.Cliente = Cliente;
		this.NomeUnidadeOperacional = NomeUnidadeOperacional;
		this.NomeAgencia = NomeAgencia;
		this.NomeCliente = NomeCliente;
		this.NomeUsuario = NomeUsuario;
		this.PermiteAlterarUnidade = PermiteAlterarUnidade;
		this.PermiteAlterarAgencia = PermiteAlterarAgencia;
		this.PermiteAlterarCliente = PermiteAlterarCliente;
		this.Atendente24horas = atenente24horas;
		this.Senha24Horas = senha24Horas;
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written to the Parcel.
		return 0;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field means changing both methods together.
	 */
	public Identificacao(Parcel in) {
		this.Unidade = (Integer) in.readValue(Integer.class.getClassLoader());
		this.Agencia = (Integer) in.readValue(Integer.class.getClassLoader());
		this.Cliente = (Integer) in.readValue(Integer.class.getClassLoader());
		this.NomeUnidadeOperacional = in.readString();
		this.NomeAgencia = in.readString();
		this.NomeCliente = in.readString();
		this.NomeUsuario = in.readString();
		this.LogoAgencia = in.readString();
		// Each flag travels as one byte; any nonzero byte reads back as true.
		this.PermiteAlterarUnidade = in.readByte() != 0;
		this.PermiteAlterarAgencia = in.readByte() != 0;
		this.PermiteAlterarCliente = in.readByte() != 0;
		this.Atendente24horas = in.readByte() != 0;
		this.Senha24Horas = in.readString();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order sets the Parcel layout. Example: Unidade, Agencia, Cliente, then four
		// strings, LogoAgencia, four flag bytes, and Senha24Horas last.
		dest.writeValue(Unidade);
		dest.writeValue(Agencia);
		dest.writeValue(Cliente);
		dest.writeString(NomeUnidadeOperacional);
		dest.writeString(NomeAgencia);
		dest.writeString(NomeCliente);
		dest.writeString(NomeUsuario);
		dest.writeString(LogoAgencia);
		dest.writeByte((byte) (PermiteAlterarUnidade ? 1 : 0));
		dest.writeByte((byte) (PermiteAlterarAgencia ? 1 : 0));
		dest.writeByte((byte) (PermiteAlterarCliente ? 1 : 0));
		dest.writeByte((byte) (Atendente24horas ? 1 : 0));
		dest.writeString(Senha24Horas);

	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Identificacao createFromParcel(Parcel in) {
			return new Identificacao(in);
		}

		@Override
		public Identificacao[] newArray(int size) {
			return new Identificacao[size];
		}
	};
}
