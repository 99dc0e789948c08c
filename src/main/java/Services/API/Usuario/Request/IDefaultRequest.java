package Services.API.Usuario.Request;

/**
 * Every request carries a token; IndependenteDeSessaoUsuario tells whether a user session token is
 * needed.
 */
public interface IDefaultRequest {
    /*--
        TOKEN DE SEGURANÇA
     --*/

    /**
	*<p> Token de autenticação do usuário.</p>
	* @return String 
	**/
    public String getToken();
    public void setToken(String token);
    
    /**
     * <p> Aqui definimos se requisicao deve possuir um token de sessao do usuario ou não.</p>
    @return Boolean IndependenteDeSessaoUsuario
     **/
    public boolean IndependenteDeSessaoUsuario();


}
