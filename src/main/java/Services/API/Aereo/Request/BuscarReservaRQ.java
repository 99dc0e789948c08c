/*
 * Carries a Localizador, a Quantidade and the int arrays Ambiente and Status;
 * IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class BuscarReservaRQ extends DefaultRequest
{
    public String Localizador;
    public int Quantidade;
    public int[] Ambiente;
    public int[] Status;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
