/*
 * Declares the contracts between the reservation screen's view, interactor and presenter. Calls
 * flow from the view to the interactor, since ReservaViewOutput extends ReservaInteractorInput.
 * They flow from the interactor to the presenter, since ReservaInteractorOutput extends
 * ReservaPresenterInput. They return from the presenter to the view, since ReservaPresenterOutput
 * extends ReservaViewInput. Each side therefore holds its neighbour only through these interfaces.
 */
package SolteNo.Reserva;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Aereo.Response.MarcarAssentosRS;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;

import java.util.ArrayList;

public interface ReservaInterfaces {

    /**
     * The navigation calls here mirror those in ReservaPresenterInput, so the presenter can
     * forward them unchanged; FillInfosList is the view's answer to showInfosList.
     */
    interface ReservaViewInput extends GeneralInterfaces.GeneralViewInput {
        void FillInfosList();
        void InfosList(MarcarAssentosRS rs);
        void prosseguirParaEmissao(IniciarEmissaoRS configuracoesEmissao, String sistema);

        void prosseguirParaTelaCancelarReserva(Reserva Reserva);

        void prosseguirParaTelaETicket(Reserva reserva);

        void prosseguirParaMapaDeAssento(ObterMapaDeAssentosRS rs);
    }

    interface ReservaViewOutput extends ReservaInteractorInput, GeneralInterfaces.GeneralViewOutput {
    }

    interface ReservaInteractorInput extends GeneralInterfaces.GeneralInteractorInput {

        void prosseguirParaTelaETicket(String localizador);

        ArrayList<Reserva> getConfirmacaoReservas();

        void recoveryConfirmacaoReservas();

        void EmitirReserva(Reserva rs);

        void CancelarReserva(Reserva rs);
        /**
         * ReservaInteractor forwards this call to its output and then drops that reference.
         */
        void onDestroy();

    }
    interface ReservaInteractorOutput extends ReservaPresenterInput, GeneralInterfaces.GeneralInteractorOutput {
    }

    interface ReservaPresenterInput extends GeneralInterfaces.GeneralPresenterInput {

        void prosseguirParaEmissao(IniciarEmissaoRS configuracoesEmissao , String sistema);

        void prosseguirParaTelaCancelarReserva(Reserva rs);

        void prosseguirParaTelaETicket(Reserva eticket);

        void prosseguirParaMapaDeAssento(ObterMapaDeAssentosRS rs);

        void showInfosList();

        void onDestroy();

    }

    interface ReservaPresenterOutput extends ReservaViewInput, GeneralInterfaces.GeneralPresenterOutput {
    }
}
