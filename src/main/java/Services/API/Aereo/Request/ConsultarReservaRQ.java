package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.ClienteLogin;

/**
 * Carries a Localizador and a ClienteLogin together with the int arrays Ambiente and Status;
 * IndependenteDeSessaoAerea returns true.
 */
public class ConsultarReservaRQ extends DefaultRequest
{
    public String Localizador;
    public ClienteLogin ClienteLogin;
    public int[] Ambiente;
    public int[] Status;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
