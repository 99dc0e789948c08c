/*
 * Holds the fields of a forgot-password request; returning false from IndependenteDeSessaoUsuario
 * ties it to the user session.
 */
package Services.API.Usuario.Request;

/**
 * Request de esqueci minha senha
 */
public class EsqueciMinhaSenhaRQ extends DefaultRequest {

	public String TokenDeSeguranca;

	public String CampoCoringaValor;
	
	public int CampoCoringaTipo;

	public String Usuario;
	
	public String Login;
	
	public String Senha;

    @Override
    public boolean IndependenteDeSessaoUsuario() { return false; }

}
