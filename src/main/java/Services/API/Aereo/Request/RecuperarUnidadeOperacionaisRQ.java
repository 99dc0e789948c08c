/*
 * Carries one AutenticacaoUsuarioUnidadeOperacionais value and returns true from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.AutenticacaoUsuarioUnidadeOperacionais;

public class RecuperarUnidadeOperacionaisRQ extends DefaultRequest
{
    /**
     * The field is named AutenticacaoUsuario, but its type differs from the AutenticacaoUsuario
     * type that AutenticacaoRQ uses.
     */
    public AutenticacaoUsuarioUnidadeOperacionais AutenticacaoUsuario;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
