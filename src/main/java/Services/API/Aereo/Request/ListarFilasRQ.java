/*
 * Carries two boolean flags, a Criacao Periodo, a LocalizadorPassageiro, and the ints Quantidade
 * and Pagina; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.Periodo;

public class ListarFilasRQ extends DefaultRequest
{
    public boolean ApenasMinhas;
    public boolean ApenasAgencia;
    public Periodo Criacao;
    public String LocalizadorPassageiro;
    /**
     * Sistema is a boxed Integer, so unlike the int fields it can be left null.
     */
    public Integer Sistema;
    public int Quantidade;
    public int Pagina;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
