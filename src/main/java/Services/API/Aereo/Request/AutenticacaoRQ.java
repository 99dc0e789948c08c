/*
 * Holds a Login, a Senha and an AutenticacaoUsuario, all set once by the constructor, and answers
 * false from IndependenteDeSessaoAerea, as only six of these request classes do.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.AutenticacaoUsuario;

public class AutenticacaoRQ extends DefaultRequest
{
    String Login;
    String Senha;
    AutenticacaoUsuario AutenticacaoUsuario;

    public AutenticacaoRQ(String Login, String Senha, AutenticacaoUsuario Usuario)
    {
        // The fields have no access modifier, so only code in this package can read them directly.
        this.Login = Login;
        this.Senha = Senha;
        this.AutenticacaoUsuario = Usuario;
    }

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return false;
    }
}
