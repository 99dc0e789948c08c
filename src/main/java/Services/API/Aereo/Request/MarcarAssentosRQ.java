/*
 * Pairs a Localizador with a list of AssentoSelecionado entries in Assentos, and returns true from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.AssentoSelecionado;

import java.util.List;

public class MarcarAssentosRQ extends DefaultRequest
{
    public String Localizador;
    public List<AssentoSelecionado> Assentos;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
