package Services.API.Usuario.Classes;

/**
 * Objeto que contem toda a informacao para que o usuario possa ser autenticado pelo sistema.
 * String login: Login de autenticacao do usuario no sistema
 * String senha: Senha de autenticacao do usuario no sistema
 * String pontoDeVenda: Conteudo do QRCode, que identifica uma unidade operacional do sistema unico.
 * boolean sessaoMobile: Indica se a sessao do usuario e de um APP Mobile<br/>
 * boolean permitirAlterarUnidade: Permitir que o usuario consiga mudar de uma unidade para outra <br/> 
 * boolean permitirAlterarAgencia: Permitir que o usuario consiga mudar de uma agencia para outra<br/> 
 * boolean permitirAlterarCliente: Permitir que o usuario consiga mudar de um cliente para outro<br/> 
 */
public class AutenticacaoUsuario {
	/**
	 * Stays 0 until setId is called; neither constructor sets it.
	 */
	private int id;
	private String Login;
	private String Senha;	
	private String PushNotificationID;
	private String GoogleID;
	private String PontoDeVenda;
	/**
	 * Starts as true through this initializer in both constructors, so a new instance always
	 * begins as a mobile session.
	 */
	private boolean SessaoMobile = true;
	
	//Objeto utilizado para solicitar a identificação do app, para retornar a unidade, agencia e cliente corretos
	private Identificacao Identificacao;
	
	/**
	 * Used when the object is filled through setters; Identificacao stays null until
	 * setIdentificacao is called.
	 */
	public AutenticacaoUsuario() {
		SessaoMobile = true;		
	}
	 /**
	  *  Construtor que autenticacao do usuario no sistema
     * @param login {@link String} Login de autenticacao do usuario no sistema
     * @param senha {@link String} Senha de autenticacao do usuario no sistema
     * @param pontoDeVenda {@link String} Conteudo do QRCode, que identifica uma unidade operacional do sistema unico.
     * @param permitirAlterarUnidade {@link Boolean} Permitir que o usuario consiga mudar de uma unidade para outra
     * @param permitirAlterarAgencia {@link Boolean} Permitir que o usuario consiga mudar de uma agencia para outra
     * @param permitirAlterarCliente {@link Boolean} Permitir que o usuario consiga mudar de um cliente para outro
     * @param atenente24horas {@link Boolean} Define se o usuario e do tipo Atendente24horas
     * @param identificacao {@link Identificacao} Objeto utilizado para solicitar a identificação do app, para retornar a unidade, agencia e cliente corretos
	*/
	public AutenticacaoUsuario(String login, String senha, String pontoDeVenda, 
			boolean permitirAlterarUnidade, boolean permitirAlterarAgencia, boolean permitirAlterarCliente, 
			boolean atenente24horas, Identificacao identificacao) {
		// This class keeps no permission flags of its own; the four booleans are written only into
		// the given Identificacao.
		this.setLogin(login);
		this.setSenha(senha);
		this.setPontoDeVenda(pontoDeVenda);

		// Ajusta a variavel de configuracoes para controlar o que o usuario podera
		// fazer no sistema
		if (identificacao != null) {
			// When identificacao is null these flags are dropped. Otherwise the caller's own
			// object is changed, so every holder of that instance sees the new values.
			identificacao.PermiteAlterarUnidade = permitirAlterarUnidade;
			identificacao.PermiteAlterarAgencia = permitirAlterarAgencia;
			identificacao.PermiteAlterarCliente = permitirAlterarCliente;
			identificacao.Atendente24horas = atenente24horas;
		}

		// Keeps the same reference, so later changes to the Identificacao show up here.
		this.setIdentificacao(identificacao);
	}
	public boolean getSessaoMobile() {
		return SessaoMobile;
	}
	public void setSessaoMobile(boolean sessaoMobile) {
		SessaoMobile = sessaoMobile;
	}
	/**
	 * Login de autenticacao do usuario no sistema
	 * @return {@link String} login
	 */
	public String getLogin() {
		return Login;
	}
	/**
	 * Login de autenticacao do usuario no sistema
	 * @param Login {@link String}
	 */
	public void setLogin(String Login) {
		this.Login = Login;
	}
	/**
	 * Senha de autenticacao do usuario no sistema
	 * @return {@link String} senha
	 */
	public String getSenha() {
		return Senha;
	}
	
	public String getPushNotificationID() {
		return PushNotificationID;
	}
	
	public String getGoogleID() {
		return GoogleID;
	}
	/**
	 * Senha de autenticacao do usuario no sistema
	 * @param Senha {@link String}
	 */
	public void setSenha(String Senha) {
		this.Senha = Senha;
	}
	/**
	 * String pontoDeVenda: Conteudo do QRCode, que identifica uma unidade
	 * operacional do sistema unico.
	 * @return PontoDeVenda
	 */
	public String getPontoDeVenda() {
		return PontoDeVenda;
	}
	/**
	 * String pontoDeVenda: Conteudo do QRCode, que identifica uma unidade
	 * operacional do sistema unico.
	 * @param PontoDeVenda
	 */
	public void setPontoDeVenda(String PontoDeVenda) {
		this.PontoDeVenda = PontoDeVenda;
	}
	
	/**
	 * Contem o ID do device que recebe notificacoes Push.
	 * @param PushNotificationID {@link String}
	 */
	public void setPushNotificationID(String PushNotificationID) {
		this.PushNotificationID = PushNotificationID;
	}
	
	/**
	 * Contem o ID Google do usuario.
	 * @param GoogleID {@link String}
	 */
	public void setGoogleID(String GoogleID) {
		this.GoogleID = GoogleID;
	}

	@Override
	public String toString() {
		// PushNotificationID, GoogleID, SessaoMobile and Identificacao are not part of this text.
		return "Usuario [id=" + getId() + ", login=" + Login + ", senha=" + Senha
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

	public void setIdentificacao(Identificacao identificacao) {
		Identificacao = identificacao;
	}
}
