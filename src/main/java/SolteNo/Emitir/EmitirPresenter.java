/*
 * Turns the IniciarEmissaoRS issuance response and the interactor's selections into display-ready
 * strings and hands them to the view-side output. exibirDadosEmissao does the real work, building
 * a DadosEmissao with formatted totals, per-passenger fare breakdowns and per-flight lines through
 * the two private formatters. The other methods forward their arguments with at most a small
 * change. The public output field must be assigned before any call and is cleared by onDestroy,
 * after which any forwarding call would throw NullPointerException.
 */
package SolteNo.Emitir;

import Helpers.FormatHelper;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.InformacoesDeVoo;
import Services.API.Aereo.Classes.OpcaoDePagamento;
import Services.API.Aereo.Classes.OpcaoTourcode;
import Services.API.Aereo.Classes.ValorDeEmissaoPassageiro;
import Services.API.Aereo.Response.IniciarEmissaoRS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EmitirPresenter extends GeneralPresenter implements EmitirInterfaces.EmitirPresenterInput, EmitirInterfaces.EmitirInteractorOutput {
    public EmitirInterfaces.EmitirPresenterOutput output;
    /**
     * Shared by all flights. No locale is given, so the day name follows the default locale: 5
     * March renders as "05.03 - " plus that day's name. SimpleDateFormat is not thread-safe, so
     * this assumes calls come from one thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM - EEEE");
    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    @Override
    public void exibirDadosEmissao(IniciarEmissaoRS dadosEmissao) {
        EmitirModel.DadosEmissao dados = new EmitirModel.DadosEmissao();
        dados.Localizador = dadosEmissao.Localizador;
        // The grand total is the summary SubTotal, formatted with the summary currency.
        dados.TotalGeral = FormatHelper.FormatPrice(dadosEmissao.Sumario.Moeda, dadosEmissao.Sumario.SubTotal);
        dados.Valores = new ArrayList<>();
        // One entry per element of ValorDeEmissaoPassageiro_2, kept in response order.
        for (ValorDeEmissaoPassageiro valorPax : dadosEmissao.ValorDeEmissaoPassageiro_2) {
            EmitirModel.DescricaoValoresPassageiro pax = formatarInformacoesPassageiros(valorPax);
            dados.Valores.add(pax);
        }

        dados.Voos = new ArrayList<>();
        // One InformacaoVoo per InformacoesDeVoo, also in response order.
        for (InformacoesDeVoo voo : dadosEmissao.Voos) {
            dados.Voos.add(formatarInformacoesVoo(voo));
        }
        dados.Passageiros = dadosEmissao.Passageiros;
        dados.OpcoesDeDocumento = dadosEmissao.OpcoesDeDocumentoDePassageiro;
        dados.PermitirAlterarRAV = dadosEmissao.ConfiguracoesDeEmissao.PermitirAlterarRAV;
        // A null TaxaRAV is treated as 0 before formatting; unlike the total, this passes ""
        // instead of Sumario.Moeda as the currency.
        dados.ValorRAV = FormatHelper.FormatPrice("", dadosEmissao.Sumario.TaxaRAV == null ? Float.parseFloat("0.0") : dadosEmissao.Sumario.TaxaRAV);
        // RAV is shown when it may be edited or when the configured value is positive. For
        // example, PermitirAlterarRAV false with ValorRAV 10 shows it, and false with 0 hides it.
        // The test reads ConfiguracoesDeEmissao.ValorRAV, not Sumario.TaxaRAV.
        dados.ExibirRAV = dados.PermitirAlterarRAV || dadosEmissao.ConfiguracoesDeEmissao.ValorRAV > 0;

        dados.PermitirAlterarFEE = dadosEmissao.ConfiguracoesDeEmissao.PermitirAlterarFEE;
        dados.ValorFEE = FormatHelper.FormatPrice("", dadosEmissao.Sumario.TaxaDeServicoContratante == null ? Float.parseFloat("0.0") : dadosEmissao.Sumario.TaxaDeServicoContratante);
        // FEE visibility depends only on whether it may be edited, so a positive FEE that cannot
        // be edited stays hidden.
        dados.ExibirFEE = dados.PermitirAlterarFEE;

        output.exibirDadosEmissao(dados);

        // Tourcode controls appear only when the response has a tourcode configuration.
        output.exibirTourcodes(dadosEmissao.ConfiguracoesDeEmissao.ConfiguracoesTourcode != null);
    }

    @Override
    public void exibirFormaDePagamento(OpcaoDePagamento formaDePagamento, String sistema) {
        output.exibirFormaDePagamento(formaDePagamento.Descricao, formaDePagamento.CartaoDeCredito, sistema);
    }

    @Override
    public void exibirFormaDePagamentoCobranca(OpcaoDePagamento formaDePagamento, boolean mesmoCartao) {
        // The card flag is true only when the option is a credit card and the same card is reused:
        // CartaoDeCredito true with mesmoCartao false yields false.
        output.exibirFormaDePagamentoCobrancas(formaDePagamento.Descricao, formaDePagamento.CartaoDeCredito && mesmoCartao);
    }

    @Override
    public void exibirOpcaoDeMesmoCartao(boolean exibir) {
        output.exibirOpcaoDeMesmoCartao(exibir);
    }

    @Override
    public void exibirBilhetesGerados(List<Bilhete> bilhetes) {
        output.apresentarBilhetes(bilhetes);
    }

    @Override
    public void exibirTourCodeSelecionado(OpcaoTourcode tourcode) {
        output.exibirTourcodeSelecionado(tourcode);
    }

    /**
     * The flight label is the airline IATA code, a space, then the flight number. Paradas is the
     * count of Escalas, so two stopovers give "2". Origin and destination are the code and
     * description joined by " - ".
     */
    private EmitirModel.InformacaoVoo formatarInformacoesVoo(InformacoesDeVoo voo) {
        EmitirModel.InformacaoVoo info = new EmitirModel.InformacaoVoo();
        info.Voo = String.format("%s %s", voo.CiaAerea.CodigoIata, voo.Voo);
        info.Cia = voo.CiaAerea.Descricao;
        info.Paradas = String.valueOf(voo.Escalas.size());
        info.Origem = String.format("%s - %s", voo.Origem.CodigoIata, voo.Origem.Descricao);
        // Departure and arrival join the shared dateFormat date and FormatHelper's time with " -
        // ".
        info.Saida = String.format("%s - %s", dateFormat.format(voo.Saida), FormatHelper.FormatHoraVoo(voo.Saida));
        info.Destino = String.format("%s - %s", voo.Destino.CodigoIata, voo.Destino.Descricao);
        info.Chegada = String.format("%s - %s", dateFormat.format(voo.Chegada), FormatHelper.FormatHoraVoo(voo.Chegada));

        info.dsBagagem = voo.dsBagagem();
        info.dsFamilia = voo.dsFamilia();
        return info;
    }

    /**
     * Builds one passenger-group block. Identificacao uses the group count, so Quantidade 2 gives
     * "2 " plus FaixaEtaria plus " - TARIFA UNITÁRIA". Valor is the unit fare.
     */
    private EmitirModel.DescricaoValoresPassageiro formatarInformacoesPassageiros(ValorDeEmissaoPassageiro valorPax) {
        EmitirModel.DescricaoValoresPassageiro pax = new EmitirModel.DescricaoValoresPassageiro();
        pax.Identificacao = String.format("%d %s - TARIFA UNITÁRIA", valorPax.Quantidade, valorPax.FaixaEtaria);
        pax.Valor = FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TarifaUnitaria);
        pax.Valores = new ArrayList<>();
        // Lines keep a fixed order: Taxas always first, then the optional charges in the order
        // below, then the three totals.
        pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Taxas", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.Taxas)));

        // An optional charge is listed only when it is non-null and above zero. For example,
        // Penalidade 50 adds a Penalidades line, while a TaxaAdicional of 0 or null adds nothing.
        if (valorPax.TaxaAdicional != null && valorPax.TaxaAdicional > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Taxa adicional", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TaxaAdicional)));
        if (valorPax.Penalidade != null && valorPax.Penalidade > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Penalidades", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.Penalidade)));
        if (valorPax.Credito != null && valorPax.Credito > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Credito", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.Credito)));
        if (valorPax.TaxaDU != null && valorPax.TaxaDU > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Taxa de serviço", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TaxaDU)));
        if (valorPax.TaxaRAV != null && valorPax.TaxaRAV > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("RAV", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TaxaRAV)));
        if (valorPax.TaxaDeServicoContratante != null && valorPax.TaxaDeServicoContratante > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("FEE", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TaxaDeServicoContratante)));
        if (valorPax.OutrasTaxas != null && valorPax.OutrasTaxas > 0)
            pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Outras taxas", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.OutrasTaxas)));

        // All three totals are always appended, even when zero.
        pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Total tarifa", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TotalTarifa)));
        pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Total taxas", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.TotalTaxa)));
        pax.Valores.add(new EmitirModel.DescricaoValorDeEmissao("Sub total", FormatHelper.FormatPrice(valorPax.Moeda, valorPax.SubTotal)));
        return pax;
    }

    @Override
    public void mostrarDialogSeguros() {
        output.mostrarDialogSeguro();
    }

    @Override
    public void onDestroy() {
        // Dropping the reference lets the view be released; any later forward hits a null output.
        output = null;
    }
}
