package Services.API.Usuario.Request;

/**
 * Request para Validar token de segurança do usuário
 */
public class ValidarSegurancaTokenRQ extends DefaultRequest {
	
	public String TokenInserido;

	/**
	 * false, so this request is tied to the user's session token.
	 */
	@Override
	public boolean IndependenteDeSessaoUsuario() {
		return false;
	}


}
