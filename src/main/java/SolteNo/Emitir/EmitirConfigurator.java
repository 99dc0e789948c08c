/*
 * Wires the Emitir screen: the interactor reports to the presenter, the presenter reports to the
 * view, and the view calls the interactor and router, forming a cycle built from the launching
 * intent.
 */
package SolteNo.Emitir;

import Services.Database.IRepository;

public class EmitirConfigurator {

    //region Configuration

    public static void Configure(EmitirView emitirView, EmitirRouter emitirRouter, IRepository repository) {

        EmitirIntent intent = new EmitirIntent(emitirView.getIntent());

        EmitirInteractor interactor = new EmitirInteractor(emitirView, intent.configuracoesEmissao, repository);

        EmitirPresenter presenter = new EmitirPresenter();
        presenter.output = emitirView;
        interactor.output = presenter;

        emitirView.output = interactor;

        emitirView.router = emitirRouter;
    }

    //endregion
}
