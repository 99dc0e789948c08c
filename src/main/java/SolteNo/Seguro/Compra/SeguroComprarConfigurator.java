/*
 * Builds the purchase screen's objects from the view's launch intent. The interactor receives the
 * view as its environment along with the insurance availability, and the output links form the
 * cycle view → interactor → presenter → view.
 */
package SolteNo.Seguro.Compra;

import SolteNo.Seguro.Sugestao.SugestaoSeguroIntent;

public class SeguroComprarConfigurator {

    //<--- BLACKBOX
    public static void Configure(SeguroComprarView view, SeguroComprarRouter router) {

        SugestaoSeguroIntent sugestaoSeguroIntent = new SugestaoSeguroIntent();
        sugestaoSeguroIntent.readSeguroDisponibilidade(view.getIntent());

        SeguroComprarInteractor interactor = new SeguroComprarInteractor(view, sugestaoSeguroIntent.seguroDisponibilidade);
        SeguroComprarPresenter presenter = new SeguroComprarPresenter();

        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;

    }
}
