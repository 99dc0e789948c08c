/*
 * Declares the contracts that wire the e-ticket screen in a cycle. The view calls the interactor:
 * ETicketsViewOutput adds nothing to ETicketsInteractorInput besides the general view output. The
 * interactor reports to the presenter through ETicketsInteractorOutput, which is
 * ETicketsPresenterInput. The presenter drives the view through ETicketsPresenterOutput, which is
 * ETicketsViewInput. ETicketsInteractor implements both interactor sides and ETicketsPresenter
 * both presenter sides, so each layer only sees the interface of the next.
 */
package SolteNo.ETickets;

import Helpers.OrdenacaoHelper;

import Models.PeriodoItem;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.VendasListaItem;

import java.util.List;

public interface ETicketsInterfaces {

    public interface ETicketsViewInput extends GeneralInterfaces.GeneralViewInput {
        /**
         * Reached from ETicketsPresenter.prosseguirParaTelaETicketAbrir, which forwards the
         * reservation unchanged.
         */
        void prosseguirParaTelaETicketsAbrir(Reserva reserva);
        void atualizarTableEtickets();
        void listarTableEtickets();
        void LimparFiltros();
        void exibirMensagemDeErro(String... mensagens);
    }

    public interface ETicketsViewOutput extends ETicketsInteractorInput, GeneralInterfaces.GeneralViewOutput { }

    /**
     * Every request the view can make; the int arguments of the selecionar methods are list or
     * picker positions, not ids.
     */
    public interface ETicketsInteractorInput extends GeneralInterfaces.GeneralInteractorInput{
        void recuperarTableEtickets();
        void selecionarDataEmissao(int periodoItem);
        void selecionarDataEmbarque(int periodoItem);
        void recuperarETicket(String bilhete);
        void recuperarListagemEticketPorLoc();
        List<VendasListaItem> getEtickets();
        void listTableETickets();
        void selecionarAmbientes(int[] opcao);
        void selecionarSomenteMinhas(boolean opcao);
        void selecionarEticket(int opcao);
        void selecionarEticketPassageiro(String EticketPass);
        PeriodoItem recuperarDataEmissao();
        PeriodoItem recuperarDataEmbarque();
        Periodo recuperarDataEmissaoPeriodo();
        Periodo recuperarDataEmbarquePeriodo();
        String recuperarETicketPassageiro();
        ETicketsFiltrosModel recuperarFiltros();
        OrdenacaoHelper.OrdenacaoListagemDeETickets recuperarOrdenacao();
        boolean recuperarSomenteMinha();
        void selecionarFiltros(ETicketsFiltrosModel Filtros);
        void selecionarOrdenacao(int opcao);
        void executarOrdenacao();
        void LimparFiltros();
        void onDestroy();
    }

    public interface ETicketsInteractorOutput extends ETicketsPresenterInput, GeneralInterfaces.GeneralInteractorOutput {}

    public interface ETicketsPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
        void prosseguirParaTelaETicketAbrir(Reserva reserva);
        void exibirTableEtickets();
        void exibirEticketPassageiro(String ticketPass);
        void LimparFiltros();
        void exibirMensagemDeErro(String... mensagens);
        void onDestroy();
    }

    public interface ETicketsPresenterOutput extends ETicketsViewInput, GeneralInterfaces.GeneralPresenterOutput {}
}
