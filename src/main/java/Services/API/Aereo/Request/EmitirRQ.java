/*
 * Carries a Localizador and the Pagamento, CobrancaDeServico, CentroDeCusto and per-passenger
 * InformacoesComplementaresPassageiro objects, plus the security strings, and returns true from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.CentroDeCusto;
import Services.API.Aereo.Classes.CobrancaDeServico;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.Pagamento;

import java.util.List;

public class EmitirRQ extends DefaultRequest
{
    public String Localizador;
    public Pagamento Pagamento;
    public CobrancaDeServico CobrancaDeServico;
    public List<InformacoesComplementaresPassageiro> InformacoesComplementaresPassageiro;
    public CentroDeCusto CentroDeCusto;
    public String TokenDeSeguranca;
    public String ChaveDeSeguranca;
    /**
     * TourCode is a primitive int that defaults to zero, while TourCodeCodigo is a separate string
     * that stays null unless it is set.
     */
    public int TourCode;
    public String TourCodeCodigo;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return true;
    }
}
