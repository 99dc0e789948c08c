/*
 * Forwards each interactor report to the view unchanged and exposes the view to its base class
 * through getOutput. onDestroy drops the view, and the interactor calls it just before dropping
 * its own reference.
 */
package SolteNo.ETicketsCancelar;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class ETicketsCancelarPresenter extends GeneralPresenter implements ETicketsCancelarInterfaces.ETicketsCancelarPresenterInput, ETicketsCancelarInterfaces.ETicketsCancelarInteractorOutput {

    public ETicketsCancelarInterfaces.ETicketsCancelarPresenterOutput output;

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    @Override
    public void showMotivos(int opcao) {
        output.setarMotivoCancelamento(opcao);
    }

    @Override
    public void prosseguirParaTelaListagemDeEtickets() {
        output.prosseguirParaTelaListagemDeEtickets();
    }

    @Override
    public void exibirMensagemDeSucesso(String msg) {
        output.exibirMensagemDeSucesso(msg);
    }

    @Override
    public void showChaveSeguranca(boolean donoECompanhia) {
        output.exibirChaveSeguranca(donoECompanhia);
    }

    @Override
    public void onDestroy() {
        this.output = null;
    }

}
