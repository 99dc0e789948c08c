/*
 * Carries the strings Localizador, PaxID and TrechoID; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class RemoverAssentoRQ extends DefaultRequest
{
    public String Localizador;
    /**
     * PaxID and TrechoID are held as strings, not ints.
     */
    public String PaxID;
    public String TrechoID;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
