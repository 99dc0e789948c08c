/*
 * Declares the contracts that chain view, interactor and presenter for the confirmation screen.
 * The view's output type extends the interactor input, so the interactor can act as that output.
 * The presenter's output extends the view input, which the view implements. The only operation
 * added beyond the general contracts is reading the reservation array.
 */
package SolteNo.Seguro.Confirmacao;

import SolteNo.General.GeneralInterfaces;

import Services.API.Seguro.Classes.ListReserva;

public interface SeguroConfirmacaoInterfaces {

    interface SeguroConfirmacaoViewInput extends GeneralInterfaces.GeneralViewInput {
    }

    interface SeguroConfirmacaoViewOutput extends SeguroConfirmacaoInteractorInput,  GeneralInterfaces.GeneralViewOutput{

    }

    interface SeguroConfirmacaoInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        ListReserva[] getReserva();
    }

    interface SeguroConfirmacaoInteractorOutput extends SeguroConfirmacaoPresenterInput , GeneralInterfaces.GeneralInteractorOutput {

    }

    interface SeguroConfirmacaoPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
    }

    interface SeguroConfirmacaoPresenterOutput extends SeguroConfirmacaoViewInput , GeneralInterfaces.GeneralPresenterOutput {

    }
}
