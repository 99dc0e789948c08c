/*
 * Login request that sends a login, a password and an AutenticacaoUsuario object on top of the
 * inherited request fields.
 */
package Services.API.Seguro.Request;

import Services.API.Seguro.Classes.AutenticacaoUsuario;

public class AutenticacaoRQ extends DefaultRequest {
    String Login;
    String Senha;
    AutenticacaoUsuario AutenticacaoUsuario;

    public AutenticacaoRQ(String Login, String Senha, Services.API.Seguro.Classes.AutenticacaoUsuario AutenticacaoUsuario){
        this.Login = Login;
        this.Senha = Senha;
        this.AutenticacaoUsuario = AutenticacaoUsuario;
    }

    /**
     * Returns false, so this request reports that it is not independent of a session.
     */
    @Override
    public boolean IndependenteDeSessaoSeguro() {
        return false;
    }
}
