/*
 * Carries the fields sent to change a user, identified by UsuarioID, with push notification
 * settings.
 */
package Services.API.Usuario.Request;

import java.util.List;

/**
 * Request para alterar um usuário
 */
public class AlterarUsuarioRQ extends DefaultRequest {
	
	public int UsuarioID;	

	public String UsuarioSolicitante;

	public List<Integer> PushNotificationAmbiente;

	public int PushNotificationStatus;

	/**
	 * Returning false marks this request as dependent on the user session.
	 */
	@Override
	public boolean IndependenteDeSessaoUsuario() {
		return false;
	}

	
	
}
