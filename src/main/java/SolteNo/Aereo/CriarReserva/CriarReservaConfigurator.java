/*
 * Wires the booking screen's loop: the view sends calls to the interactor, the interactor reports
 * to the presenter, and the presenter sends formatted results back to the view. The interactor
 * gets the search and fare read from the view's Intent.
 */
package SolteNo.Aereo.CriarReserva;

import Services.Database.IRepository;

public  class CriarReservaConfigurator {

    public static void Configure(CriarReservaView view, CriarReservaRouter router, IRepository respository){

        CriarReservaIntent intent = new CriarReservaIntent(view.getIntent());

        CriarReservaInteractor interactor = new CriarReservaInteractor(view, intent.pesquisa, intent.tarifa, respository);
        CriarReservaPresenter presenter = new CriarReservaPresenter();

        presenter.output = view;
        interactor.output = presenter;

        view.output =  interactor;
        view.router = router;
    }

}
