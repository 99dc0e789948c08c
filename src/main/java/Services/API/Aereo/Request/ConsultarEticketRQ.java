/*
 * Carries one Eticket string; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class ConsultarEticketRQ extends DefaultRequest {
    public String Eticket;

    @Override
    public boolean IndependenteDeSessaoAerea()
    { return true; }
}
