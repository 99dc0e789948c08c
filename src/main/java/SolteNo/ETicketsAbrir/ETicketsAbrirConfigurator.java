/*
 * Wires the open e-ticket screen. The interactor gets the view as its environment and the
 * reservation read from the launching intent. The view then calls the interactor, the interactor
 * calls the presenter and the presenter calls the view, and the view also gets the router.
 */
package SolteNo.ETicketsAbrir;

public class ETicketsAbrirConfigurator
{
    static void Configure(ETicketsAbrirView viewController, ETicketsAbrirRouter router)
    {
        ETicketsAbrirIntent intent = new ETicketsAbrirIntent(viewController.getIntent());
        ETicketsAbrirInteractor interactor = new ETicketsAbrirInteractor(viewController, intent.reserva);
        ETicketsAbrirPresenter presenter = new ETicketsAbrirPresenter();

        presenter.output = viewController;
        interactor.output = presenter;
        viewController.output = interactor;
        viewController.router = router;
    }
}
