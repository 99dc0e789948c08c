/*
 * Checked exception whose getMessage returns only the Message field, which stays null until
 * setMessage is called.
 */
package Services.API.Seguro.Classes;

public class SeguroException extends Exception {
	private static final long serialVersionUID = -6148272071669115128L;
	String Message;
	@Override
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}

}
