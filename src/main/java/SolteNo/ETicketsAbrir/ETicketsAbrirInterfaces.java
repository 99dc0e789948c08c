/*
 * Contracts for the open e-ticket module's three-part chain. Each Output interface extends the
 * next part's Input: the view's output is the interactor's input, the interactor's output is the
 * presenter's input, and the presenter's output is the view's input. One object can therefore
 * implement both sides of a link, as the interactor and presenter do.
 */
package SolteNo.ETicketsAbrir;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Reserva;

public interface ETicketsAbrirInterfaces 
{
    // MARK: - AbrirETickets Module Interactor
    interface ETicketsAbrirInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        void onDestroy();
        void recoveryETicketsAbrir();
        Reserva getETicketsAbrir();
        void CancelarETicketsAbrir();
    }

    // MARK: - AbrirETickets Module Presenter
    interface ETicketsAbrirPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
        void onDestroy();
        void showPassageirosList();
        void showVoosList();
        void showInfosList();
        void showValoresList();
        void prosseguirParaTelaCancelarETickets(Reserva reserva);
    }

    // MARK: - AbrirETickets Module View
    interface ETicketsAbrirViewInput extends GeneralInterfaces.GeneralViewInput {
        void FillPassageirosList();
        void FillVoosList();
        void FillInfosList();
        void FillValoresList();
        void prosseguirParaTelaCancelarETickets(Reserva reserva);
    }

// MARK: - AbrirETickets Module Outputs
    interface ETicketsAbrirInteractorOutput extends ETicketsAbrirPresenterInput, GeneralInterfaces.GeneralInteractorOutput { }
    interface ETicketsAbrirPresenterOutput extends ETicketsAbrirViewInput, GeneralInterfaces.GeneralPresenterOutput { }
    interface ETicketsAbrirViewOutput extends ETicketsAbrirInteractorInput, GeneralInterfaces.GeneralViewOutput { }
}
