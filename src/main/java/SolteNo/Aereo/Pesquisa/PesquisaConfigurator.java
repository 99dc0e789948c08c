/*
 * Wires the search scene in a loop: view to interactor, interactor to presenter, presenter back to
 * view, with the router attached to the view.
 */
package SolteNo.Aereo.Pesquisa;

import Services.Database.IAeroportosRepository;

public class PesquisaConfigurator {
    public static void Configure(PesquisaView View, IAeroportosRepository aeroportosRepository, IPesquisaRouter router) {
        PesquisaInteractor interactor = new PesquisaInteractor(View, aeroportosRepository,null);
        PesquisaPresenter presenter = new PesquisaPresenter();

        presenter.output = View;
        interactor.output = presenter;
        View.output = interactor;
        View.router = router;
    }
}
