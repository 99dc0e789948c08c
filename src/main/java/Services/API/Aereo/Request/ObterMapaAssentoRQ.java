/*
 * Carries a single Localizador string and returns true from IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

public class ObterMapaAssentoRQ extends DefaultRequest
{
    public String Localizador;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
