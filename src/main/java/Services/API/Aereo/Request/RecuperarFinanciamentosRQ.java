/*
 * Wraps a single Pagamento object and, unlike most requests here, returns false from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.Pagamento;

public class RecuperarFinanciamentosRQ extends DefaultRequest
{
    public Pagamento Pagamento;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return false;
    }
}
