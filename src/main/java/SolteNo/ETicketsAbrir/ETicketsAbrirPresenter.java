/*
 * Forwards each interactor request straight to the view, turning the show calls into the matching
 * Fill calls and passing cancellation through. output is the view. onDestroy clears it, so no
 * forwarding may happen after that.
 */
package SolteNo.ETicketsAbrir;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Reserva;

public class ETicketsAbrirPresenter extends GeneralPresenter implements ETicketsAbrirInterfaces.ETicketsAbrirPresenterInput, ETicketsAbrirInterfaces.ETicketsAbrirInteractorOutput
{
    public ETicketsAbrirInterfaces.ETicketsAbrirPresenterOutput output;

// MARK: - AbrirETickets Module Viewcontroller Input
   @Override
    public void showPassageirosList()
    {
        output.FillPassageirosList();
    }

    @Override
    public void showVoosList()
    {
        output.FillVoosList();
    }

    @Override
    public void showInfosList()
    {
        output.FillInfosList();
    }

    @Override
    public void showValoresList()
    {
        output.FillValoresList();
    }

    @Override
    public void prosseguirParaTelaCancelarETickets(Reserva reserva)
    {
        output.prosseguirParaTelaCancelarETickets(reserva);
    }

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    @Override
    public void onDestroy() {
        output = null;
    }
}
