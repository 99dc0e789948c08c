package Services.API.Usuario.Request;

import Services.API.Usuario.Classes.AutenticacaoUsuario;

/**
 * Even the authentication request reports false for IndependenteDeSessaoUsuario.
 */
public class AutenticarRQ extends DefaultRequest {
	
	public AutenticacaoUsuario AutenticacaoUsuario;
	
	/**
	 * Kept apart from the login and password inside AutenticacaoUsuario.
	 */
	public String Login;

	public String Senha;
	
	/**
	 * <p> Aqui definimos se requisicao deve possuir um token de sessao do usuario ou não.</p>
	@return Boolean IndependenteDeSessaoUsuario
	 **/
    @Override
    public boolean IndependenteDeSessaoUsuario() { return false; }


	
}
