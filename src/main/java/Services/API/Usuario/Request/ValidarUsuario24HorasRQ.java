/*
 * Sends a user ID and a typed CampoCoringa value to validate a 24-hour user.
 */
package Services.API.Usuario.Request;

public class ValidarUsuario24HorasRQ extends DefaultRequest {
	
	public int CampoCoringaTipo;
	public String CampoCoringaValor;
	public int UsuarioId;
	
	@Override
	public boolean IndependenteDeSessaoUsuario() { return false; }

}
