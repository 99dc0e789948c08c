/*
 * Asks for the 24-hour password of the user named by UsuarioLogin.
 */
package Services.API.Usuario.Request;

public class ObterSenha24HorasRQ extends DefaultRequest {

	public String UsuarioLogin;

	@Override
	public boolean IndependenteDeSessaoUsuario() {
		return false;
	}

}
