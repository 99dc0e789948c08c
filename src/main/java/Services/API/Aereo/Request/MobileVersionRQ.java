/*
 * Carries a Versao string and an int Plataforma; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class MobileVersionRQ extends DefaultRequest {

    public String Versao;
    public int Plataforma;

    @Override
    public boolean IndependenteDeSessaoAerea() {
        return true;
    }
}
