/*
 * Carries one TokenDeSeguranca string and returns true from IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

public class ValidarTokenSegurancaRQ extends DefaultRequest
{
    public String TokenDeSeguranca;

    public ValidarTokenSegurancaRQ(String tokenDeSeguranca)
    {
        TokenDeSeguranca = tokenDeSeguranca;
    }

    /**
     * Leaves TokenDeSeguranca null until it is assigned.
     */
    public ValidarTokenSegurancaRQ(){}

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
