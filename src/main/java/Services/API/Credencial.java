/*
 * Pairs the two strings given to the constructor in public, mutable fields.
 */
package Services.API;

public class Credencial {
	public String Login;
	public String Senha;

	public Credencial(String login, String senha) {
		this.Login = login;
		this.Senha = senha;
	}
}
