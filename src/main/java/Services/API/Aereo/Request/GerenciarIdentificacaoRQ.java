/*
 * Carries the int ids Unidade, Agencia and Cliente; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class GerenciarIdentificacaoRQ extends DefaultRequest
{
    public int Unidade;
    public int Agencia;
    public int Cliente;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
