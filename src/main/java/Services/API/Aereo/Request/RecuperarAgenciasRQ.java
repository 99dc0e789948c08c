/*
 * Carries one int UnidadeOperacional and returns true from IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

public class RecuperarAgenciasRQ extends DefaultRequest
{
    public int UnidadeOperacional;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
