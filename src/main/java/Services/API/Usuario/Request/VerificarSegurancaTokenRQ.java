package Services.API.Usuario.Request;

/**
 * Request para verificar se um usuário/unidade/agencia/cliente necessita de token de segurança
 */

public class VerificarSegurancaTokenRQ extends DefaultRequest {
	
	public int Processo;
	public int Ambiente;

	/**
	 * false, so this request is tied to the user's session token.
	 */
	@Override
	public boolean IndependenteDeSessaoUsuario() {
		return false;
	}

}
