package Services.API.Usuario.Classes;

/**
 * Caso ocorra algum erro retornar o detalhe da menssagem.
 */
public class UsuarioException extends Exception {
	
	private static final long serialVersionUID = -6148272071669115128L;

	String Message;

	/**
	 * Returns the field set by setMessage, not Throwable's own message; null until set.
	 */
	@Override
	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}
	
}
