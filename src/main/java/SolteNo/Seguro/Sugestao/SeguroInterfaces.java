/*
 * Declares the view, interactor and presenter contracts for the suggestion screen. The view's
 * output extends the interactor input, which adds getting and setting the offer and listing its
 * benefits, so the interactor acts as the view's output. The presenter's output extends the view
 * input, which the view implements.
 */
package SolteNo.Seguro.Sugestao;

import SolteNo.General.GeneralInterfaces;

import Services.API.Seguro.Classes.SeguroBeneficio;
import Services.API.Seguro.Classes.SeguroDisponibilidade;

import java.util.List;

public interface SeguroInterfaces {

    interface SeguroViewInput extends GeneralInterfaces.GeneralViewInput {
    }

    interface SeguroViewOutput extends SeguroInteractorInput,  GeneralInterfaces.GeneralViewOutput{

    }
    interface SeguroInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        void setSeguro(SeguroDisponibilidade seguro);
        SeguroDisponibilidade getSeguro();
        List<SeguroBeneficio> getBeneficios();
    }

    interface SeguroInteractorOutput extends SeguroPresenterInput , GeneralInterfaces.GeneralInteractorOutput {

    }

    interface SeguroPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
    }

    interface SeguroPresenterOutput extends SeguroViewInput , GeneralInterfaces.GeneralPresenterOutput {

    }
}
