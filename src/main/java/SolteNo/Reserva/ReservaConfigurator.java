/*
 * Reads the launching Intent and builds the interactor from the single reservation if one is
 * present, otherwise from the list. It then links view to interactor, interactor to presenter and
 * presenter back to view, and finally attaches the router.
 */
package SolteNo.Reserva;

public class ReservaConfigurator {

    static void Configure(ReservaView view, ReservaRouter router) {
        ReservaIntent intent = new ReservaIntent(view.getIntent());
        ReservaInteractor interactor = intent.reserva == null ? new ReservaInteractor(view, intent.reservas) : new ReservaInteractor(view, intent.reserva);
        ReservaPresenter presenter = new ReservaPresenter();

        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;

        view.router = router;
    }

}
