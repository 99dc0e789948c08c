/*
 * Declares the contracts that link the reservation list screen in a loop. The view calls the
 * interactor through IListagemDeReservasViewOutput, which simply is the interactor input. The
 * interactor reports to the presenter through IListagemDeReservasInteractorOutput. The presenter
 * drives the view through IListagemDeReservasPresenterOutput, which is the view input. The output
 * interfaces add no methods of their own; each only joins an input interface with its general
 * base.
 */
package SolteNo.ListagemDeReserva;

import Helpers.OrdenacaoHelper;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.ReservaListaItem;

import java.util.List;

public interface ListagemDeReservasInterfaces
{
    interface IListagemDeReservasInteractorInput extends GeneralInterfaces.GeneralInteractorInput
    {
        /**
         * Shows a list already held, or fetches one when none is.
         */
        void recuperarTableReservas();

        void listTableReservas();

        List<ReservaListaItem> getReservas();

        void selecionarPrazo(int opcao);

        void selecionarCriacao(int opcao);

        void selecionarSomenteMinhas(boolean opcao);

        void recuperarReservas();

        void recuperarReserva(ReservaListaItem reservaListaItem);

        void executarOrdenacao();

        /**
         * Takes a row index into getReservas, not a reservation.
         */
        void selecionarReserva(int reserva);

        void selecionarLocalizadorPassageiro(String localizadorPassageiro);

        void selecionarAmbientes(int[] filtro);

        void selecionarStatus(int[] filtro);

        void selecionarOrdenacao(int filtro);

        void selecionarFiltros(ListagemDeReservaFiltrosModel filtros);

        OrdenacaoHelper.OrdenacaoListagemDeReservas recuperarOrdenacao();

        Periodo recuperarPrazoPeriodo();

        Periodo recuperarCriacaoPeriodo();

        String recuperarLocalizadorPassageiro();

        ListagemDeReservaFiltrosModel recuperarFiltros();

        boolean recuperarSomenteMinha();

        void LimparFiltros();

        void onDestroy();

    }

    interface IListagemDeReservasViewInput extends GeneralInterfaces.GeneralViewInput
    {
        void atualizarTableReservas();

        /**
         * Called by the presenter whenever the interactor has a list to show.
         */
        void listarTableReservas();

        void setarLocalizadorPassageiros(String lp);

        void LimparFiltros();

        /**
         * Declared on both the presenter and the view input, so the presenter forwards it
         * unchanged to open the chosen reservation.
         */
        void prosseguirParaTelaReserva(Reserva reserva);
    }

    interface IListagemDeReservasViewOutput extends IListagemDeReservasInteractorInput, GeneralInterfaces.GeneralViewOutput
    {
    }

    interface IListagemDeReservasInteractorOutput extends IListagemDeReservasPresenterInput, GeneralInterfaces.GeneralInteractorOutput
    {
    }

    interface IListagemDeReservasPresenterInput extends GeneralInterfaces.GeneralPresenterInput
    {
        void exibirTableReservas();

        void exibirLocalizadorPassageiro(String lp);

        void LimparFiltros();

        void prosseguirParaTelaReserva(Reserva reserva);

        void onDestroy();
    }

    interface IListagemDeReservasPresenterOutput extends IListagemDeReservasViewInput, GeneralInterfaces.GeneralPresenterOutput
    {
    }
}
