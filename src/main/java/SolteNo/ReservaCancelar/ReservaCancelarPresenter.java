/*
 * Passes interactor results on to the view, mapping each call to the view's own method name; for
 * example, showChaveSeguranca becomes exibirChaveSeguranca. output is the view and is set by
 * ReservaCancelarConfigurator.
 */
package SolteNo.ReservaCancelar;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class ReservaCancelarPresenter extends GeneralPresenter implements ReservaCancelarInterfaces.ReservaCancelarPresenterInput, ReservaCancelarInterfaces.ReservaCancelarInteractorOutput {

    //region Fields
    public ReservaCancelarInterfaces.ReservaCancelarPresenterOutput output;
    //endregion

    //region Output
    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        // Hands the view to the GeneralPresenter base as its general output type.
        return output;
    }
    //endregion

    //region InputMethods
    @Override
    public void showMotivos(int position) {
        output.setarMotivoCancelamento(position);
    }

    @Override
    public void prosseguirParaTelaListagemDeReservas() {
        output.prosseguirParaTelaListagemDeReservas();
    }

    @Override
    public void exibirMensagemDeSucesso(String message) {
        output.exibirMensagemDeSucesso(message);
    }

    @Override
    public void showChaveSeguranca(boolean opcao) {
        output.exibirChaveSeguranca(opcao);
    }

    @Override
    public void onDestroy() {
        // Any later forwarding call would dereference null; the interactor drops its own link to
        // this presenter right after calling it.
        output = null;
    }
    //endregion
}
