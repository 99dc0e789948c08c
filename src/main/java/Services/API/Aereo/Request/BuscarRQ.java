/*
 * Carries one Busca string; IndependenteDeSessaoAerea always returns true.
 */
package Services.API.Aereo.Request;

public class BuscarRQ extends DefaultRequest
{
    public String Busca;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
