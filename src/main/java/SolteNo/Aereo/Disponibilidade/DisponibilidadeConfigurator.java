/*
 * Wires the availability screen into a cycle in which the view sends events to the interactor, the
 * interactor to the presenter, and the presenter back to the view. The interactor is seeded with
 * the search and the availability result that were read from the view's launching intent. The
 * router is attached to the view only, so navigation is started from the view side.
 */
package SolteNo.Aereo.Disponibilidade;

public class DisponibilidadeConfigurator {
    public static void Configure(DisponibilidadeView view, IDisponibilidadeRouter router)
    {
        DisponibilidadeIntent intent = new DisponibilidadeIntent(view.getIntent());
        DisponibilidadeInteractor interactor = new DisponibilidadeInteractor(view, intent.pesquisa, intent.disponibilidade);
        DisponibilidadePresenter presenter = new DisponibilidadePresenter();

        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }
}
