/*
 * Login payload for the air service: login, password, point of sale, push and Google ids, and an
 * Identificacao. SessaoMobile starts true in both constructors and has no setter, so every
 * instance reports a mobile session.
 */
package Services.API.Aereo.Classes;

public class AutenticacaoUsuario  {
	private int id;
	private String Login;
	private String Senha;
	private String PontoDeVenda;
	private boolean SessaoMobile = true;
	private String PushNotificationID;
	private String GoogleID;
	private Identificacao Identificacao;


	public AutenticacaoUsuario() {
		this.SessaoMobile = true;
	}

	/**
	 * The permission flags and 24-hour password are written onto the given Identificacao itself,
	 * so the caller's object changes too. With a null identificacao they are dropped and the field
	 * stays null.
	 */
	public AutenticacaoUsuario(String login, String senha,
			String pontoDeVenda, boolean permiteAlterarUnidade, boolean permiteAlterarAgencia, boolean permiteAlterarCliente,boolean atendente24horas, String senha24Horas, Identificacao identificacao) {
		setLogin(login);
		setSenha(senha);
		setPontoDeVenda(pontoDeVenda);
		if(identificacao != null) {
			identificacao.PermiteAlterarUnidade = permiteAlterarUnidade;
			identificacao.PermiteAlterarAgencia = permiteAlterarAgencia;
			identificacao.PermiteAlterarCliente = permiteAlterarCliente;
			identificacao.Atendente24horas = atendente24horas;
			identificacao.Senha24Horas = senha24Horas;
		}

		setIdentificacao(identificacao);
		this.SessaoMobile = true;
	}

	public boolean getSessaoMobile() {
		return this.SessaoMobile;
	}

	public String getLogin() {
		return Login;
	}

	public void setLogin(String login) {
		this.Login = login;
	}

	public String getSenha() {
		return Senha;
	}

	public String getPushNotificationID() {
		return this.PushNotificationID;
	}

	public String getGoogleID() {
		return this.GoogleID;
	}

	public void setSenha(String senha) {
		this.Senha = senha;
	}

	public String getPontoDeVenda() {
		return PontoDeVenda;
	}

	public void setPontoDeVenda(String pontoDeVenda) {
		this.PontoDeVenda = pontoDeVenda;
	}

	public void setPushNotificationID(String pushNotificationID) {
		this.PushNotificationID = pushNotificationID;
	}

	public void setGoogleID(String googleID) {
		this.GoogleID = googleID;
	}

	/**
	 * Shows id, login and point of sale only; the password and identification are left out.
	 */
	@Override
	public String toString() {
		return "Usuario [id=" + getId() + ", login=" + Login
				+ ", pontoDeVenda=" + PontoDeVenda + "]";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Identificacao getIdentificacao() {
		return Identificacao;
	}

	/**
	 * Stores the reference as given, so later changes to the passed object show through
	 * getIdentificacao.
	 */
	public void setIdentificacao(
			Identificacao identificacao) {
		this.Identificacao = identificacao;
	}

}
