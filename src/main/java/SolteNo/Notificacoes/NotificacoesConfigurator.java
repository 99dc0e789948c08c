/*
 * Wires one notification screen into a cycle: the view calls the interactor, the interactor
 * reports to the presenter, and the presenter updates the view; the view also serves as the
 * interactor's environment.
 */
package SolteNo.Notificacoes;

public class NotificacoesConfigurator
{
  
    static void Configure(NotificacoesView view, NotificacoesRouter router)
    {
        NotificacoesInteractor interactor = new NotificacoesInteractor(view);
        NotificacoesPresenter presenter = new NotificacoesPresenter();

        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }

}
