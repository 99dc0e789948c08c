/*
 * Keeps the view as its output, exposes it to the presenter base through getOutput, and nulls it
 * on destruction.
 */
package SolteNo.Seguro.Sugestao;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class SeguroPresenter extends GeneralPresenter implements SeguroInterfaces.SeguroPresenterInput {

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    public SeguroInterfaces.SeguroPresenterOutput output;


    @Override
    public void onDestroy() {
        this.output = null;
    }
}
