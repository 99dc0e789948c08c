/*
 * Wires one login screen into a cycle: the view sends requests to a new interactor, which reports
 * to a new presenter, which renders back on the same view.
 */
package SolteNo.Login;

import SolteNo.General.AutenticacaoView;

import Services.Database.IRepository;
import Services.IPushNotificationService;

public class LoginConfigurator {
    // Método estático para configurar
    public static void Configure(AutenticacaoView view, IRepository repository, LoginRouter router, IPushNotificationService oneSignalPushNotificationService)
    {
        // Criando instâncias
        LoginInteractor interactor = new LoginInteractor(view, repository, oneSignalPushNotificationService);
        LoginPresenter presenter = new LoginPresenter();
        // Configurando referências
        presenter.output = view;
        interactor.output = presenter;
        view.output = interactor;
        view.router = router;
    }

}
