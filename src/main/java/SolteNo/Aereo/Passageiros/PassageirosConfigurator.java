/*
 * Wires the passenger screen: it reads passengers and contact from the view's intent, then links
 * view → interactor → presenter → view through their output fields.
 */
package SolteNo.Aereo.Passageiros;

public class PassageirosConfigurator
{
    public static void Configure(PassageirosView view) {

        PassageirosIntent intent = new PassageirosIntent(view.getIntent());

        PassageirosInteractor interactor = new PassageirosInteractor(view, intent.passageiros, intent.contato);
        PassageirosPresenter presenter = new PassageirosPresenter();

        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
    }
}
