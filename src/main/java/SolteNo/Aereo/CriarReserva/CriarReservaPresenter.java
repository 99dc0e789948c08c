/*
 * Turns a fare into display text and forwards results to the view. Only the age bands that are
 * present with a quantity above zero count toward the passenger total and get price rows. Every
 * journey of both legs becomes a trecho row, and the grand total comes from the fare's own total
 * calculation. Created reservations pass straight through to the view. getOutput exposes the view
 * to the general base, and onDestroy drops it.
 */
package SolteNo.Aereo.CriarReserva;

import Helpers.FormatHelper;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.PassageiroTarifa;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;
import Services.API.Aereo.Response.TarifaRS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CriarReservaPresenter extends GeneralPresenter implements CriarReservaInterfaces.CriarReservaPresenterInput, CriarReservaInterfaces.CriarReservaInteractorOutput {

    public CriarReservaInterfaces.CriarReservaPresenterOutput output;

    // MARK: Implementation of CriarReservaInteractorOutput Interface

    public void exibirDetalhesDaReserva(TarifaRS tarifa){

        CriarReservaModels.DetalhesReserva detalhes = new CriarReservaModels.DetalhesReserva();

        // The sum of the included bands' quantities. With 2 adults, 1 child and no infant it is 3,
        // and every trecho then shows "3 PAX".
        int quantidadeDePassageiros = 0;
        List<PassageiroTarifa> tarifasPassageiros = new ArrayList<>();

        // A band that is missing or has quantity zero is skipped, so it gets no price row and adds
        // nothing to the count.
        if(tarifa.Preco.PrecoAdulto != null && tarifa.Preco.PrecoAdulto.Quantidade > 0){
            quantidadeDePassageiros += tarifa.Preco.PrecoAdulto.Quantidade;
            tarifasPassageiros.add(tarifa.Preco.PrecoAdulto);
        }

        if(tarifa.Preco.PrecoCrianca != null && tarifa.Preco.PrecoCrianca.Quantidade > 0){
            quantidadeDePassageiros += tarifa.Preco.PrecoCrianca.Quantidade;
            tarifasPassageiros.add(tarifa.Preco.PrecoCrianca);
        }

        if(tarifa.Preco.PrecoBebe != null && tarifa.Preco.PrecoBebe.Quantidade > 0){
            quantidadeDePassageiros += tarifa.Preco.PrecoBebe.Quantidade;
            tarifasPassageiros.add(tarifa.Preco.PrecoBebe);
        }

        List<Viagem> viagens = new ArrayList<>();
        // The outbound leg must be non-null. The return leg is optional, so a one-way fare yields
        // only outbound trechos.
        viagens.addAll(tarifa.ViagensTrecho1);

        if(tarifa.ViagensTrecho2 != null)
            viagens.addAll(tarifa.ViagensTrecho2);

        for (Viagem viagem : viagens) {

            CriarReservaModels.DetalhesTrecho trecho = this.formatarTrecho(viagem, quantidadeDePassageiros);
            detalhes.Trechos.add(trecho);
        }

        for (PassageiroTarifa paxTarifa : tarifasPassageiros) {

            CriarReservaModels.DetalhesTarifasPassageiros passageiro = this.formatarPrecoPassageiro(tarifa, paxTarifa);
            detalhes.Tarifas.add(passageiro);
        }

        // The total is taken from the fare's calcularValorTotal rather than summed here, and is
        // formatted in the fare's currency.
        detalhes.ValorTotal = FormatHelper.FormatPrice(tarifa.Preco.Moeda, tarifa.Preco.calcularValorTotal());

        this.output.exibirDetalhesDaReserva(detalhes);
    }

    @Override
    public void exibirReservaCriada(ArrayList<Reserva> reserva) {
        this.output.exibirReservaCriada(reserva);
    }

    // MARK: Format

    private CriarReservaModels.DetalhesTarifasPassageiros formatarPrecoPassageiro(TarifaRS tarifa, PassageiroTarifa paxTarifa){

        CriarReservaModels.DetalhesTarifasPassageiros passageiro = new CriarReservaModels.DetalhesTarifasPassageiros();

        // Per-passenger amounts: the fare alone and the four charges combined. Each row total
        // multiplies them by the band quantity.
        float totalTarifa = paxTarifa.ValorTarifa;
        float totalTaxa = paxTarifa.ValorTaxaEmbarque + paxTarifa.ValorTaxaServico + paxTarifa.ValorRav + paxTarifa.ValorFee;

        passageiro.tarifaUnitarialabel = String.format("%d %s - TARIFA UNITÁRIA", paxTarifa.Quantidade, paxTarifa.FaixaEtaria);
        // The unit fare is the only value left per passenger, and every other value is multiplied
        // by Quantidade. Example: fare 100, charges 20+10+0+5=35 and quantity 2 give unit 100,
        // totalTarifa 200, totalTaxa 70 and total 270.
        passageiro.tarifaUnitaria = FormatHelper.FormatPrice(tarifa.Preco.Moeda, paxTarifa.ValorTarifa);

        passageiro.taxaEmbarque = FormatHelper.FormatPrice(tarifa.Preco.Moeda, paxTarifa.ValorTaxaEmbarque * paxTarifa.Quantidade);
        passageiro.taxaDeServico = FormatHelper.FormatPrice(tarifa.Preco.Moeda, paxTarifa.ValorTaxaServico * paxTarifa.Quantidade);
        passageiro.rav = FormatHelper.FormatPrice(tarifa.Preco.Moeda, paxTarifa.ValorRav * paxTarifa.Quantidade);
        passageiro.fee = FormatHelper.FormatPrice(tarifa.Preco.Moeda, paxTarifa.ValorFee * paxTarifa.Quantidade);

        passageiro.totalTaxa = FormatHelper.FormatPrice(tarifa.Preco.Moeda, totalTaxa * paxTarifa.Quantidade);
        passageiro.totalTarifa = FormatHelper.FormatPrice(tarifa.Preco.Moeda, totalTarifa * paxTarifa.Quantidade);
        passageiro.total = FormatHelper.FormatPrice(tarifa.Preco.Moeda, (totalTarifa + totalTaxa) * paxTarifa.Quantidade);

        // The rav and fee rows are shown only when the per-passenger value is above zero.
        passageiro.exibirRav = paxTarifa.ValorRav > 0;
        passageiro.exibirFee = paxTarifa.ValorFee > 0;

        return passageiro;
    }

    private CriarReservaModels.DetalhesTrecho formatarTrecho(Viagem viagem, int QuantidadeDePassageiros){

        CriarReservaModels.DetalhesTrecho trecho = new CriarReservaModels.DetalhesTrecho();
        // A Segmento of "I", in any case, gives "VOO DE IDA", any other non-empty value gives "VOO
        // DE VOLTA", and an empty one gives just "VOO".
        trecho.trecho = String.format("VOO%s",
                viagem.Segmento.length() > 0 ?
                        (viagem.Segmento.toUpperCase().equals("I") ? " DE IDA":" DE VOLTA") : "");

        trecho.passageiros = String.format("%d PAX", QuantidadeDePassageiros);
        trecho.duracao = String.valueOf(viagem.TempoDeDuracao);
        trecho.paradas = String.format("PARADAS: %d", viagem.NumeroParadas);

        trecho.iataOrigem = viagem.Origem.CodigoIata;
        trecho.cidadeOrigem = viagem.Origem.Descricao;
        trecho.iataDestino = viagem.Destino.CodigoIata;
        trecho.cidadeDestino = viagem.Destino.Descricao;

        // Departure comes from the first flight and arrival from the last, so a journey with
        // connections shows its full span. Voos must hold at least one flight.
        Voo saida = viagem.Voos.get(0);
        Voo chegada = viagem.Voos.get(viagem.Voos.size() - 1);

        // No Locale is given, so the weekday name follows the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM - EEEE");

        trecho.saidaOrigem = String.format("%s - %s",
                dateFormat.format(saida.DataSaida),
                FormatHelper.FormatHoraVoo(saida.HoraSaida));

        trecho.chegadaDestino = String.format("%s - %s",
                dateFormat.format(chegada.DataChegada),
                FormatHelper.FormatHoraVoo(chegada.HoraChegada));

        return trecho;
    }

    // MARK: Override methods of GeneralPresenter abstract class

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return this.output;
    }

    // MARK: Implementation of CriarReservaPresenterInput Interface

    @Override
    public void onDestroy(){
        this.output = null;
    }

}
