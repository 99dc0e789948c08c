/*
 * Builds the suggestion screen by reading the insurance offer from the view's intent through
 * EmitirIntent and creating the interactor with it. It then links view to interactor, interactor
 * to presenter and presenter back to the view, and attaches the router.
 */
package SolteNo.Seguro.Sugestao;

import SolteNo.Emitir.EmitirIntent;

public class SeguroConfigurator {

    public static void Configure(SeguroView viewController, SeguroRouter router) {
        EmitirIntent emitirIntent = new EmitirIntent();
        emitirIntent.readSeguroFromIntent(viewController.getIntent());

        SeguroInteractor interactor = new SeguroInteractor(viewController, emitirIntent.seguroDisponibilidade);
        SeguroPresenter presenter  = new SeguroPresenter();
        presenter.output = viewController;
        interactor.output = presenter;
        viewController.output = interactor;
        viewController.router = router;
    }
}
