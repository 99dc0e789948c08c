/*
 * Builds one settings screen's chain in a single static call. The view feeds the interactor, the
 * interactor feeds the presenter, and the presenter feeds back to the view.
 */
package SolteNo.Usuario.Configuracoes;

import Services.Database.IRepository;

public class UsuarioConfiguracoesConfigurator
{
    public static void Configure(UsuarioConfiguracoesView view, UsuarioConfiguracoesRouter router, IRepository dataBase)
    {
        UsuarioConfiguracoesPresenter presenter = new UsuarioConfiguracoesPresenter();
        // The view itself is passed as the interactor's environment.
        UsuarioConfiguracoesInteractor interactor = new UsuarioConfiguracoesInteractor(view, dataBase);

        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }
}
