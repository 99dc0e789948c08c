/*
 * Checked exception whose message is whatever was last passed to setMessage, not a constructor
 * argument.
 */
package Services.API.Aereo.Classes;

public class AereoException extends Exception {

	private static final long serialVersionUID = -6148272071669115128L;
	String Message;

	@Override
	public String getMessage() {
		return this.Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
