/*
 * Turns flight-availability data into view-ready values and text, then hands them to the view held
 * in `output`. Calls come in through two roles, as presenter input and as interactor output, and
 * each method builds a summary model, a status message or a share text before forwarding it. The
 * only shared state is `output`: it must be assigned before any call and is cleared by onDestroy.
 */
package SolteNo.Aereo.Disponibilidade;

import Helpers.FormatHelper;

import Models.PesquisaAerea;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.Escala;
import Services.API.Aereo.Classes.PassageiroTarifa;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;
import Services.API.Aereo.Response.TarifaRS;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DisponibilidadePresenter extends GeneralPresenter implements DisponibilidadeInterfaces.DisponibilidadePresenterInput, DisponibilidadeInterfaces.DisponibilidadeInteractorOutput {

    /**
     * Assigned from outside the class, since nothing here sets it; every method except getOutput
     * dereferences it, so it must be non-null whenever they run.
     */
    public DisponibilidadeInterfaces.DisponibilidadePresenterOutput output;

    /**
     * Returns the same view object, typed as the general output, so GeneralPresenter code can
     * reach it.
     */
    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    @Override
    public void exibirDisponibilidade(PesquisaAerea pesquisa, boolean multiplosTrechos) {
        String passageiros = formatarInformacoesDePassageiros(pesquisa);
        // InformacoesPesquisa is an inner class, so a new enclosing DisponibilidadeModels instance
        // is needed to construct it.
        DisponibilidadeModels.InformacoesPesquisa pesquisaInformacao = new DisponibilidadeModels().new InformacoesPesquisa(
                pesquisa.origem,
                pesquisa.destino,
                pesquisa.tipoDePesquisa.DescricaoAlternativa,
                multiplosTrechos,
                passageiros,
                pesquisa.tipoDeCabine.Descricao
        );
        this.output.exibirDisponibilidade(pesquisaInformacao);
    }

    /**
     * Zero counts are skipped and the rest are joined with " + ". For example, 2 adults, 0
     * children and 1 infant give "2 ADT + 1 INF"; all zeros give an empty string.
     */
    private String formatarInformacoesDePassageiros(PesquisaAerea pesquisa) {
        List<String> passageiros = new ArrayList<>();
        if (pesquisa.adultos > 0) {
            passageiros.add(String.format("%d ADT", pesquisa.adultos));
        }
        if (pesquisa.criancas > 0) {
            passageiros.add(String.format("%d CHD", pesquisa.criancas));
        }
        if (pesquisa.bebes > 0) {
            passageiros.add(String.format("%d INF", pesquisa.bebes));
        }

        return TextUtils.join(" + ", passageiros);
    }

    @Override
    public void notificarOrdenacao(DisponibilidadeModels.Ordenacao ordenacao) {
        String msg = String.format("Ordenação por %s", ordenacao.Descricao);
        this.output.atualizarDisponibilidade(msg);
    }

    @Override
    public void notificarAplicacaoDeFiltros() {
        String msg = "Filtros aplicados!";
        this.output.atualizarDisponibilidade(msg);
    }

    @Override
    public void exibirDetalhesViagem(Viagem viagem) {
        DisponibilidadeModels.DetalhesViagem detalhe = new DisponibilidadeModels().new DetalhesViagem(viagem);
        this.output.exibirDetalhesViagem(detalhe, viagem);
    }

    @Override
    public void exibirDetalhesViagem(Viagem viagem, ClasseBase classeBase) {
        DisponibilidadeModels.DetalhesViagem detalhe = new DisponibilidadeModels().new DetalhesViagem(viagem, classeBase);
        this.output.exibirDetalhesViagem(detalhe, viagem);
    }

    @Override
    public void exibirTrechoSelecionado(DisponibilidadeModels.Trecho trechoSelecionado) {
        // Only Ida is labelled "Ida"; any other Trecho value, including null, is labelled "Volta".
        String msg = String.format("Viagens de %s",
                DisponibilidadeModels.Trecho.Ida == trechoSelecionado ? "Ida" : "Volta");

        // The selected leg is pushed to the view before the status message that names it.
        this.output.exibirTrechoSelecionado(trechoSelecionado);
        this.output.atualizarDisponibilidade(msg);
    }

    @Override
    public void prosseguirParaCriacaoDeReserva(PesquisaAerea pesquisa, TarifaRS tarifaRS) {
        this.output.prosseguirParaCriacaoDeReserva(pesquisa, tarifaRS);
    }

    @Override
    public void compartilharViagem(DisponibilidadeModels.Trecho trechoSelecionado, Viagem viagem) {
        StringBuilder viagemEmTexto = new StringBuilder();
        viagemEmTexto.append(String.format("Viagem de %s \n\n", DisponibilidadeModels.Trecho.Ida == trechoSelecionado ? "Ida" : "Volta"));
        viagemEmTexto.append(String.format("Origem: %s\n", viagem.Origem.Descricao));

        // Voos must not be empty, or get(0) throws. Boarding comes from the first flight's
        // departure and landing from the last flight's arrival, so a single-flight trip uses the
        // same flight for both.
        Voo primeiroVoo = viagem.Voos.get(0);
        viagemEmTexto.append(String.format("Embarque: %s %s\n", FormatHelper.FormatDateToString(primeiroVoo.DataSaida), FormatHelper.FormatHoraVoo(primeiroVoo.HoraSaida)));

        Voo ultimoVoo = viagem.Voos.get(viagem.Voos.size() - 1);
        viagemEmTexto.append(String.format("Destino: %s\n", viagem.Destino.Descricao));
        viagemEmTexto.append(String.format("Desemb.: %s %s\n", FormatHelper.FormatDateToString(ultimoVoo.DataChegada), FormatHelper.FormatHoraVoo(ultimoVoo.HoraChegada)));

        viagemEmTexto.append("\nDetalhes do trajeto \n");

        viagemEmTexto.append(String.format("\nCia: %s\n", viagem.CiaMandatoria.Descricao));
        viagemEmTexto.append(String.format("Paradas: %s\n", String.valueOf(viagem.NumeroParadas)));

        for (Voo voo : viagem.Voos) {
            // The operating carrier, when present, replaces the marketing carrier in the flight
            // line.
            String cia = voo.CiaMandatoria.Descricao;
            if (voo.CiaOperacional != null) {
                cia = voo.CiaOperacional.Descricao;
            }
            viagemEmTexto.append(String.format("Voo: %s - %s\n", cia, String.valueOf(voo.Numero)));
            viagemEmTexto.append(voo.Origem.Descricao);
            viagemEmTexto.append(String.format("\nSaída: %s %s\n", FormatHelper.FormatDateToString(voo.DataSaida), FormatHelper.FormatHoraVoo(voo.HoraSaida)));
            viagemEmTexto.append(voo.Destino.Descricao);
            viagemEmTexto.append(String.format("\nChegada: %s %s\n", FormatHelper.FormatDateToString(voo.DataChegada), FormatHelper.FormatHoraVoo(voo.HoraChegada)));

            // A null or empty stop list adds no stop lines.
            if (voo.Escalas != null && voo.Escalas.size() > 0) {
                for (Escala e : voo.Escalas) {
                    viagemEmTexto.append(String.format("Escala em %s, espera aprox. %s\n", e.Aeroporto.Descricao, e.Duracao));
                }
            }

            viagemEmTexto.append("\n");
        }

        viagemEmTexto.append("\n");

        // A fare block is written only when that passenger type has a fare and a positive
        // quantity. Its total is calcularValorTotal(ValorRAV) plus ValorFEE; if the first returns
        // 500 and the fee is 20, the line shows 520.
        if (viagem.Preco.PrecoAdulto != null && viagem.Preco.PrecoAdulto.Quantidade > 0) {
            PassageiroTarifa paxTarifa = viagem.Preco.PrecoAdulto;
            viagemEmTexto.append(String.format("Tarifa Un. Adulto: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, paxTarifa.ValorTarifa)));
            viagemEmTexto.append(String.format("Tarifa Total Adulto: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, paxTarifa.calcularValorTotal(viagem.Preco.ValorRAV) + viagem.Preco.ValorFEE)));
        }

        if (viagem.Preco.PrecoCrianca != null && viagem.Preco.PrecoCrianca.Quantidade > 0) {
            PassageiroTarifa paxTarifa = viagem.Preco.PrecoCrianca;
            viagemEmTexto.append(String.format("Tarifa Un. Criança: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, paxTarifa.ValorTarifa)));
            viagemEmTexto.append(String.format("Tarifa Total Criança: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, paxTarifa.calcularValorTotal(viagem.Preco.ValorRAV) + viagem.Preco.ValorFEE)));
        }

        if (viagem.Preco.PrecoBebe != null && viagem.Preco.PrecoBebe.Quantidade > 0) {
            PassageiroTarifa paxTarifa = viagem.Preco.PrecoBebe;
            viagemEmTexto.append(String.format("Tarifa Un. Bebê: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, paxTarifa.ValorTarifa)));
            viagemEmTexto.append(String.format("Tarifa Total Bebê: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, paxTarifa.calcularValorTotal(viagem.Preco.ValorRAV) + viagem.Preco.ValorFEE)));
        }

        // The grand total is read from TotalGeral and is not summed from the lines above.
        viagemEmTexto.append(String.format("Total Geral: %s\n", FormatHelper.FormatPrice(viagem.Preco.Moeda, viagem.Preco.TotalGeral)));

        this.output.compartilharViagem(viagemEmTexto.toString());
    }

    @Override
    public void onDestroy() {
        this.output = null;
    }
}
