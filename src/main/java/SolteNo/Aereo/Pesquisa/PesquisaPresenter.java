/*
 * Sits between the search interactor and the view. Each display call from the interactor is
 * forwarded to the output view after converting what the view cannot use directly. Counts become
 * strings, dates become DataTrecho text parts in Brazilian Portuguese, and a null airport becomes
 * an empty placeholder. The output field must be set before any call arrives, and it is cleared in
 * onDestroy.
 */
package SolteNo.Aereo.Pesquisa;

import Models.InformacoesAeroporto;
import Models.PesquisaAerea;
import Models.TipoDeCabine;
import Models.TipoDePesquisa;

import SolteNo.General.GeneralPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PesquisaPresenter extends GeneralPresenter implements
        PesquisaInterfaces.PesquisaPresenterInput, PesquisaInterfaces.PesquisaInteractorOutput {

    /**
     * The view receiving every formatted call; it is null after onDestroy.
     */
    public PesquisaInterfaces.PesquisaPresenterOutput output;

    /**
     * All three formatters use pt-BR, so month and weekday names come out in Portuguese.
     */
    final Locale locale = new Locale("pt", "BR");
    final DateFormat formatDayAndMonth = new SimpleDateFormat("dd MMM", locale);
    final DateFormat formatDayOfWeek = new SimpleDateFormat("EEEE", locale);
    final DateFormat formatYear = new SimpleDateFormat("yyyy", locale);

    @Override
    public PesquisaInterfaces.PesquisaPresenterOutput getOutput() {
        return this.output;
    }

    @Override
    public void prosseguirComPesquisa(PesquisaAerea pesquisa) {
        this.output.prosseguirComPesquisa(pesquisa);
    }

    @Override
    public void exibirTipoDePesquisaSelecionada(TipoDePesquisa tipoDePesquisa) {
        this.output.exibirTipoDePesquisaSelecionada(tipoDePesquisa);
    }

    //region Implementação-Interface-PesquisaPresenter
    @Override
    public void exibirInformacaoOrigem(InformacoesAeroporto informacoesAeroporto) {

        // A null airport is swapped for one built from two empty strings, because the view reads
        // its Iata and NomeCidade fields directly; the view therefore always gets an object whose
        // fields it can read.
        InformacoesAeroporto aeroporto = informacoesAeroporto == null ? new InformacoesAeroporto("","") :
                informacoesAeroporto;

        this.output.exibirInformacaoOrigem(aeroporto);
    }

    @Override
    public void exibirInformacaoDestino(InformacoesAeroporto informacoesAeroporto) {

        InformacoesAeroporto aeroporto = informacoesAeroporto == null ? new InformacoesAeroporto("","") :
                informacoesAeroporto;

        this.output.exibirInformacaoDestino(aeroporto);
    }

    @Override
    public void exibirDataDeSaida(Date data) {
        this.output.exibirDataDeSaida(formatarData(data));
    }

    @Override
    public void exibirDataDeRetorno(Date data) {
        this.output.exibirDataDeRetorno(formatarData(data));
    }

    @Override
    public void exibirSelecaoDeDataDeSaida(Date dataInicial, Date dataSelecionada) {
        this.output.exibirSelecaoDeDataDeSaida(dataInicial, dataSelecionada);
    }

    @Override
    public void exibirSelecaoDeDataDeRetorno(Date dataInicial, Date dataSelecionada) {
        this.output.exibirSelecaoDeDataDeRetorno(dataInicial, dataSelecionada);
    }

    @Override
    public void exibirQuantidadeDeAdultos(int quantidade) {
        this.output.exibirQuantidadeDeAdultos(String.valueOf(quantidade));
    }

    @Override
    public void exibirQuantidadeDeCriancas(int quantidade) {
        this.output.exibirQuantidadeDeCriancas(String.valueOf(quantidade));
    }

    @Override
    public void exibirQuantidadeDeBebes(int quantidade) {
        this.output.exibirQuantidadeDeBebes(String.valueOf(quantidade));
    }

    @Override
    public void exibirCabineSelecionada(TipoDeCabine tipoDeCabine) {
        this.output.exibirCabineSelecionada(tipoDeCabine);
    }
    //endregion

    @Override
    public void onDestroy() {

        // Releases the view, so the presenter keeps no reference to the destroyed activity.
        this.output = null;
    }

    //region Private-Methods
    private PesquisaModels.DataTrecho formatarData (Date data) {

        // Expects a non-null date. Day-month and weekday are uppercased; the year keeps the four
        // digits of the yyyy pattern.
        String mes = formatDayAndMonth.format(data).toUpperCase();
        String semana = formatDayOfWeek.format(data).toUpperCase();
        String ano = formatYear.format(data);

        // Drops the Portuguese weekday suffix, e.g. "SEGUNDA-FEIRA" becomes "SEGUNDA"; "SÁBADO"
        // and "DOMINGO" have no suffix and stay unchanged.
        semana = semana.replace("-FEIRA", "");

        // DataTrecho is an inner class, so a throwaway PesquisaModels instance is needed to create
        // it.
        return new PesquisaModels().new DataTrecho(mes, semana, ano);
    }
    //endregion
}
