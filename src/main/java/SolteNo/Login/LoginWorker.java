/*
 * Performs the login screen's network calls and its local persistence. Network work goes through
 * the service singletons, and each result reaches the caller-supplied callback. The injected
 * repository and push notification service provide storage and the device's push identifiers. A
 * nested configurator wires the main screen's view, interactor, presenter and router into one
 * cycle.
 */
package SolteNo.Login;

import SolteNo.General.GeneralWebServiceWorker;
import SolteNo.Login.Models.Autenticacao;
import SolteNo.Login.Models.ValidarTokenDeSeguranca;
import SolteNo.Main.MainIntent;
import SolteNo.Main.MainInteractor;
import SolteNo.Main.MainPresenter;
import SolteNo.Main.MainRouter;
import SolteNo.Main.MainView;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.ValidarTokenSegurancaRS;
import Services.API.Aereo.Request.MobileVersionRQ;
import Services.API.Aereo.Request.ValidarTokenSegurancaRQ;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.API.Aereo.Response.MobileVersionRS;
import Services.API.ChatService;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Request.ValidarSegurancaTokenRQ;
import Services.API.Usuario.Request.VerificarSegurancaTokenRQ;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;
import Services.IPushNotificationService;

public class LoginWorker extends GeneralWebServiceWorker {

    private IRepository repository;
    private IPushNotificationService pushNotificationService;

    // region Construtores.

    public LoginWorker(IEnviroment enviroment, IRepository repository, IPushNotificationService pushNotificationService) {
        super(enviroment);
        this.repository = repository;
        this.pushNotificationService = pushNotificationService;
    }

    // endregion

    // region Operações de Rede.

    public void efetuarLogin(final Autenticacao.Request request, final IHttpRequester.ConcluirCom<AutenticacaoRS> concluir) {
        // Verificar conexão.
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            AutenticacaoUsuario autenticacao = new AutenticacaoUsuario();
            autenticacao.setLogin(request.Login);
            autenticacao.setSenha(request.Senha);
            autenticacao.setPontoDeVenda(request.PontoDeVenda);

            // Push identifiers are attached only when a push id exists. The Google id is then
            // copied without its own null check.
            if (pushNotificationService.getPushNotificationId() != null) {
                autenticacao.setPushNotificationID(pushNotificationService.getPushNotificationId());
                autenticacao.setGoogleID(pushNotificationService.getGoogleRegistrationId());
            }

            TravellinkService.getInstance().Autenticar(autenticacao, concluir);
        }
    }

    public void ConectarNoChat(String login, String senha) {

        try {
            ChatService.GetInstance().connect(login, senha);
        } catch (Exception e) {

        }
    }

    /**
     * Sent without the connectivity check, always with the fixed values 14 and 1.
     */
    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir) {
        VerificarSegurancaTokenRQ rq = new VerificarSegurancaTokenRQ();

        rq.Ambiente = 14;
        rq.Processo = 1;

        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(rq ,concluir);
    }

    /**
     * Forwards the text exactly as typed, with no checks on empty input or connectivity.
     */
    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir) {
        ValidarSegurancaTokenRQ rq = new ValidarSegurancaTokenRQ();
        rq.TokenInserido = tokenDeSeguranca;

        TravellinkServiceUsuario.getInstance().ValidarSegurancaToken(rq, concluir);
    }

    public void ChecarVersao(final Integer plataforma, final String versao, final IHttpRequester.ConcluirCom<MobileVersionRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            MobileVersionRQ rq = new MobileVersionRQ();
            rq.Plataforma = plataforma;
            rq.Versao = versao;
        }
    }

    public void validarTokenDeSeguranca(final ValidarTokenDeSeguranca.Request request, final IHttpRequester.ConcluirCom<ValidarTokenSegurancaRS> concluir) {
        // Verificar conexão.
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            // Wraps only the token from the request model.
            TravellinkService.getInstance().ValidarTokenSeguranca(new ValidarTokenSegurancaRQ(request.Token), concluir);
        }
    }

    // endregion

    // region Operações de Banco de Dados.

    public void persistirAutenticacao(AutenticacaoUsuario autenticacao) {
        // Storage is entirely up to the repository; no check happens here.
        repository.AdicionarOuAtualizarUsuario(autenticacao);
    }

    // endregion

    public static class MainConfigurator {

        /**
         * Reads the identification from the view's intent and gives it, with the repository, to
         * the interactor. It then closes the loop view to interactor to presenter and back to
         * view, and sets the router last.
         */
        public static void Configure(MainView view, MainRouter router, IRepository repository) {
            MainIntent intent = new MainIntent(view.getIntent());

            MainInteractor interactor = new MainInteractor(view, intent.identificacao, repository);
            MainPresenter presenter = new MainPresenter();

            presenter.output = view;
            interactor.output = presenter;
            view.output = interactor;
            view.router = router;
        }
    }
}
