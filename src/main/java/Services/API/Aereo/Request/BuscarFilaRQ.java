/*
 * Carries a single int Id and returns true from IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

public class BuscarFilaRQ extends DefaultRequest {

    public int Id;

    @Override
    public boolean IndependenteDeSessaoAerea() {
        return true;
    }
}
