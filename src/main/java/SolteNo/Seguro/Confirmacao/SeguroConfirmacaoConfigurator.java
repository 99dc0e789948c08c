/*
 * Builds the confirmation screen's chain for a view that is being created. It reads the
 * reservation array from the view's launching intent and creates an interactor and a presenter. It
 * then links view to interactor, interactor to presenter and presenter back to the view, and
 * attaches the router.
 */
package SolteNo.Seguro.Confirmacao;

import Services.API.Seguro.Classes.ListReserva;

import android.content.Intent;
import android.os.Parcelable;

public class SeguroConfirmacaoConfigurator {

    public static void Configure(SeguroConfirmacaoView viewController, SeguroConfirmacaoRouter router) {
        Intent intent = viewController.getIntent();
        // Expects the launching intent to carry a Parcelable array under this key.
        Parcelable[] lstReserva =intent.getParcelableArrayExtra("SUGESTAO_SEGURO_COMFIRMACAO_INTENT");
        ListReserva[] reservas = reservas(lstReserva);

        SeguroConfirmacaoInteractor interactor = new SeguroConfirmacaoInteractor(viewController);
        SeguroConfirmacaoPresenter presenter  = new SeguroConfirmacaoPresenter();
        interactor.setReserva(reservas);
        presenter.output = viewController;
        interactor.output = presenter;
        viewController.output = interactor;
        viewController.router = router;
    }

    private static ListReserva[] reservas(Parcelable[] parcels) {
        // Copies into a typed array of the same length; each element must be a ListReserva, or the
        // cast throws ClassCastException.
        ListReserva[] parceis = new ListReserva[parcels.length];
        int index = 0;
        for (Parcelable parcel:parcels) {
            parceis[index++] = (ListReserva) parcel;
        }
        return parceis;
    }
}
