/*
 * Wires the e-tickets screen like the chat screen, but first reads the ticket list from the
 * launching Intent and hands it to the interactor.
 */
package SolteNo.ETickets;

public class ETicketsConfigurator {
    static void Configure(ETicketsView view, ETicketsRouter router) {
        ETicketsIntent intent = new ETicketsIntent(view.getIntent());
        ETicketsInteractor interactor = new ETicketsInteractor(view, intent.etickets);
        ETicketsPresenter presenter = new ETicketsPresenter();
        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }
}
