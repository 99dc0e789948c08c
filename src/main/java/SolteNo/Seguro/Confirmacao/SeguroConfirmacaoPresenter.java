/*
 * Holds the view as its output and exposes it to the shared presenter base through getOutput.
 * onDestroy clears that reference.
 */
package SolteNo.Seguro.Confirmacao;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class SeguroConfirmacaoPresenter extends GeneralPresenter implements SeguroConfirmacaoInterfaces.SeguroConfirmacaoPresenterInput {

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    public SeguroConfirmacaoInterfaces.SeguroConfirmacaoPresenterOutput output;


    @Override
    public void onDestroy() {
        this.output = null;
    }
}
