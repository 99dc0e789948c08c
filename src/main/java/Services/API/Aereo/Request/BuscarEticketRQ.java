/*
 * Carries an Eticket string, a Quantidade and the int arrays Ambiente and Status;
 * IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class BuscarEticketRQ extends DefaultRequest
{
    public String Eticket;
    public int Quantidade;
    public int[] Ambiente;
    public int[] Status;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
