/*
 * Builds the reservation-cancel module for a view. The reservation is read from the view's launch
 * intent, and the objects are chained so calls flow view → interactor → presenter → view.
 */
package SolteNo.ReservaCancelar;

import Services.Database.IRepository;

public class ReservaCancelarConfigurator {

    //region Instance
    static void Configure(ReservaCancelarView view, ReservaCancelarRouter router, IRepository repository) {
        ReservaCancelarIntent intent = new ReservaCancelarIntent(view.getIntent());
        // The view doubles as the interactor's environment.
        ReservaCancelarInteractor interactor = new ReservaCancelarInteractor(view, intent.reserva, repository);
        ReservaCancelarPresenter presenter = new ReservaCancelarPresenter();

        // link
        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }
    //endregion
}
