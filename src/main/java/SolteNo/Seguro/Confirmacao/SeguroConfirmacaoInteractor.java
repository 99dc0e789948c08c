/*
 * Keeps the reservation array that the configurator hands over and serves it to the view through
 * getReserva. When it is destroyed, it tears down its presenter.
 */
package SolteNo.Seguro.Confirmacao;

import SolteNo.General.GeneralInteractor;

import Services.API.Seguro.Classes.ListReserva;
import Services.IEnviroment;

public class SeguroConfirmacaoInteractor extends GeneralInteractor implements SeguroConfirmacaoInterfaces.SeguroConfirmacaoInteractorInput, SeguroConfirmacaoInterfaces.SeguroConfirmacaoViewOutput{


    public SeguroConfirmacaoPresenter output;

    @Override
    public ListReserva[] getReserva() {
        return reserva;
    }

    private ListReserva[] reserva;

    public void setReserva(ListReserva[] reserva) {
        this.reserva = reserva;
    }

	public SeguroConfirmacaoInteractor(IEnviroment enviroment) {
        super(enviroment);
    }

    @Override
    public void onDestroy() {
        output.onDestroy();
        output = null;
    }

}
