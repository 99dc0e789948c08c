/*
 * Declares the contracts of the flight search screen's view, interactor and presenter cycle,
 * nested in one holder class. User actions leave the view through PesquisaViewOutput, which is the
 * interactor's input. The interactor answers through PesquisaInteractorOutput, which is the
 * presenter's input. The presenter converts values and calls PesquisaPresenterOutput, which is the
 * view's input. The two display contracts mirror each other except in types: the presenter side
 * takes Date and int, while the view side receives DataTrecho and String ready for widgets.
 */
package SolteNo.Aereo.Pesquisa;

import Models.InformacoesAeroporto;
import Models.PesquisaAerea;
import Models.TipoDeCabine;
import Models.TipoDePesquisa;

import SolteNo.General.GeneralInterfaces;

import Services.Database.IAeroportosRepository;

import java.util.Date;

//region Interfaces-Clean-CodeBase
public class PesquisaInterfaces {

    /**
     * Display calls the view receives, already formatted for widgets: passenger counts arrive as
     * text and dates arrive split into DataTrecho parts.
     */
    public interface PesquisaViewInput extends GeneralInterfaces.GeneralViewInput {

        void prosseguirComPesquisa(PesquisaAerea pesquisa);

        void exibirTipoDePesquisaSelecionada(TipoDePesquisa tipoDePesquisa);

        void exibirInformacaoOrigem(InformacoesAeroporto informacoesAeroporto);

        void exibirInformacaoDestino(InformacoesAeroporto informacoesAeroporto);

        void exibirDataDeSaida(PesquisaModels.DataTrecho data);

        void exibirDataDeRetorno(PesquisaModels.DataTrecho data);

        void exibirSelecaoDeDataDeSaida(Date dataInicial, Date dataSelecionada);

        void exibirSelecaoDeDataDeRetorno(Date dataInicial, Date dataSelecionada);

        void exibirQuantidadeDeAdultos(String quantidade);

        void exibirQuantidadeDeCriancas(String quantidade);

        void exibirQuantidadeDeBebes(String quantidade);

        void exibirCabineSelecionada(TipoDeCabine tipoDeCabine);
    }

    /**
     * Joins the general view output with the search actions, so the view holds one reference
     * through which every user action reaches the interactor.
     */
    public interface PesquisaViewOutput extends GeneralInterfaces.GeneralViewOutput,
            PesquisaInteractorInput {
    }

    /**
     * Actions the view triggers. The recuperar methods return the current counts synchronously, so
     * the view can preselect them in its picker before asking for a change.
     */
    public interface PesquisaInteractorInput extends GeneralInterfaces.GeneralInteractorInput {

        void selecionarTipoDePesquisa(TipoDePesquisa tipoDePesquisa);

        void exibirDadosPesquisa();

        void selecionarAeroportoDeOrigem(String iata);

        void selecionarAeroportoDeDestino(String iata);

        void selecionarDataDeSaida(Date data);

        void selecionarDataDeRetorno(Date data);

        void abrirSelecaoDeDataDeSaida();

        void abrirSelecaoDeDataDeRetorno();

        int recuperarQuantidadeAdultos();

        int recuperarQuantidadeCriancas();

        int recuperarQuantidadeBebes();

        void selecionarQuantidadeDeAdultos(int quantidade);

        void selecionarQuantidadeDeCriancas(int quantidade);

        void selecionarQuantidadeDeBebes(int quantidade);

        void selecionarCabine(TipoDeCabine tipoDeCabine);

        void efetuarPesquisa();

        /**
         * Gives the view the repository it passes to its airport autocomplete adapter.
         */
        IAeroportosRepository getAeroportosRepository();

        @Override
        void onDestroy();
    }

    /**
     * Raw values coming from the interactor; the presenter converts dates and counts before
     * forwarding them to the view.
     */
    public interface PesquisaPresenterInput extends GeneralInterfaces.GeneralPresenterInput {

        void prosseguirComPesquisa(PesquisaAerea pesquisa);

        void exibirTipoDePesquisaSelecionada(TipoDePesquisa tipoDePesquisa);

        void exibirInformacaoOrigem(InformacoesAeroporto informacoesAeroporto);

        void exibirInformacaoDestino(InformacoesAeroporto informacoesAeroporto);

        void exibirDataDeSaida(Date data);

        void exibirDataDeRetorno(Date data);

        void exibirSelecaoDeDataDeSaida(Date dataInicial, Date dataSelecionada);

        void exibirSelecaoDeDataDeRetorno(Date dataInicial, Date dataSelecionada);

        void exibirQuantidadeDeAdultos(int quantidade);

        void exibirQuantidadeDeCriancas(int quantidade);

        void exibirQuantidadeDeBebes(int quantidade);

        void exibirCabineSelecionada(TipoDeCabine tipoDeCabine);

        @Override
        void onDestroy();
    }

    public interface PesquisaInteractorOutput extends GeneralInterfaces.GeneralInteractorOutput,
            PesquisaPresenterInput {
    }

    public interface PesquisaPresenterOutput extends GeneralInterfaces.GeneralPresenterOutput,
            PesquisaViewInput {

    }
}
//endregion
