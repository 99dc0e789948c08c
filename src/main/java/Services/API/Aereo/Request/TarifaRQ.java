/*
 * Holds the ints ViagemIda and ViagemVolta and a list of ClasseSelecionada, and returns false from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.ClasseSelecionada;

import java.util.List;

public class TarifaRQ extends DefaultRequest
{
    public int ViagemIda;
    public int ViagemVolta;
    public List<ClasseSelecionada> ClassesSelecionadas;

    /**
     * This is the only constructor, so every instance must be built with all three values. The
     * list is stored by reference, so later changes to the caller's list show up in this request.
     */
    public TarifaRQ(int viagemIda, int viagemVolta, List<ClasseSelecionada> classesSelecionadas)
    {
        this.ViagemIda = viagemIda;
        this.ViagemVolta = viagemVolta;
        this.ClassesSelecionadas = classesSelecionadas;
    }

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return false;
    }
}
