/*
 * Carries the strings Eticket, ChaveDeSeguranca and Motivo; IndependenteDeSessaoAerea returns
 * true.
 */
package Services.API.Aereo.Request;

public class CancelarEticketRQ extends DefaultRequest
{
    public String Eticket;
    public String ChaveDeSeguranca;
    public String Motivo;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
