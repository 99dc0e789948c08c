package Services.API.Usuario.Response;

import Services.API.Usuario.Classes.Identificacao;

import java.util.List;

public class AutenticarRS {
	public String Token;
	
	/**
	 * Identifica se o usuario tem permissao para alterar as suas identificacoes.
	 */
	public boolean PermiteAlterarUnidade;
	/**
	 * These flags are separate from the ones inside Identificacao, and nothing here keeps the two
	 * sets in step.
	 */
	public boolean PermiteAlterarAgencia;
	public boolean PermiteAlterarCliente;	
	/**
	 * Errors come in Erros here, while the other responses use Excecoes.
	 */
	public List<String> Erros;
	
	/**
	 * Configuracoes do push notification
	 */
	public String PushNotificationAmbiente;
	public int PushNotificationStatus;
	
	//variavel que define qual configuracao de cartao de seguranca o cliente principal da agencia em questao possui
	public String PosicaoCartaoDeSeguranca;

	/**
	 * Identificacao
	 */
	public Identificacao Identificacao;
	
}
