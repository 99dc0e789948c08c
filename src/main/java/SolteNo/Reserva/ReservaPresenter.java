/*
 * Passes each interactor result on to the view unchanged, keeping the view behind
 * ReservaPresenterOutput; showInfosList becomes FillInfosList. getOutput gives GeneralPresenter
 * the same view. onDestroy clears that view, so no forwarding call may come after onDestroy.
 */
package SolteNo.Reserva;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;

public class ReservaPresenter extends GeneralPresenter implements ReservaInterfaces.ReservaPresenterInput , ReservaInterfaces.ReservaInteractorOutput {

    public ReservaInterfaces.ReservaPresenterOutput output;

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return this.output;
    }

    @Override
    public void showInfosList() {
        output.FillInfosList();
    }

    @Override
    public void prosseguirParaTelaETicket(Reserva reserva) {
        output.prosseguirParaTelaETicket(reserva);
    }

    @Override
    public void prosseguirParaMapaDeAssento(ObterMapaDeAssentosRS rs) {
        output.prosseguirParaMapaDeAssento(rs);
    }

    @Override
    public void prosseguirParaTelaCancelarReserva(Reserva Reserva) {
        output.prosseguirParaTelaCancelarReserva(Reserva);
    }

    @Override
    public void prosseguirParaEmissao(IniciarEmissaoRS configuracoesEmissao, String sistema) {
        output.prosseguirParaEmissao(configuracoesEmissao, sistema);
    }

    @Override
    public void onDestroy() {
        output = null;
    }
}
