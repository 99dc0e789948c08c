/*
 * Relays interactor results to the view held in output, mapping exibirTableEtickets to
 * listarTableEtickets and the open and clear-filter calls to their view counterparts.
 */
package SolteNo.ETickets;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Reserva;

public class ETicketsPresenter extends GeneralPresenter implements ETicketsInterfaces.ETicketsPresenterInput, ETicketsInterfaces.ETicketsInteractorOutput{

    public ETicketsInterfaces.ETicketsPresenterOutput output;

    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    public void exibirTableEtickets()
    {
        output.listarTableEtickets();
    }

    public void LimparFiltros()
    {
        output.LimparFiltros();
    }

    /**
     * Empty, so selecionarEticketPassageiro changes nothing on screen.
     */
    public void exibirEticketPassageiro(String ticketPass)
    {
    }

    public void prosseguirParaTelaETicketAbrir(Reserva reserva) {
        output.prosseguirParaTelaETicketsAbrir(reserva);
    }

    @Override
    public void onDestroy() {
        output = null;
    }
}
