/*
 * Forwards interactor results to the view unchanged: confirmation routing and error messages pass
 * straight to output.
 */
package SolteNo.Seguro.Compra;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class SeguroComprarPresenter extends GeneralPresenter implements SeguroComprarInterfaces.SeguroComprarPresenterInput, SeguroComprarInterfaces.SeguroComprarInteractorOutput {

    //<--- BLACKBOX
    SeguroComprarInterfaces.SeguroComprarPresenterOutput output;

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return this.output;
    }

    @Override
    public void onDestroy() {
        // After this, output is null, so a later ProsseguirParaConfirmacao or exibirErro call
        // would throw NullPointerException.
        this.output = null;
    }


    public void ProsseguirParaConfirmacao(){
        this.output.ProsseguirParaConfirmacao();
    }

    @Override
    public void exibirErro(String mensagem) {
        this.output.exibirErro(mensagem);
    }
    //FIM<--- BLACKBOX
}
