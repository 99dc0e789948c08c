/*
 * Carries a Localizador, a ClienteLogin, a Motivo and a ChaveDeSeguranca, and returns true from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.ClienteLogin;

public class CancelarReservaRQ extends DefaultRequest
{
    public String Localizador;
    public ClienteLogin ClienteLogin;
    /**
     * A primitive boolean, so it is false unless a caller sets it.
     */
    public boolean CancelarEticketsAtivos;
    public String Motivo;
    public String ChaveDeSeguranca;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
