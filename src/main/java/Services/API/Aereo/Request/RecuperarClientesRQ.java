/*
 * Carries the ints UnidadeOperacional and Agencia and returns true from IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

public class RecuperarClientesRQ extends DefaultRequest
{
    public int UnidadeOperacional;
    public int Agencia;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
