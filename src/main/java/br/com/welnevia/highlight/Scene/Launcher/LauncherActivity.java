/*
 * Splash screen that starts the app: on creation it registers the login components, prepares the
 * airports database, asks a repository for the active user, and after a fixed delay opens the
 * login screen and closes itself. It also serves as the login view, so the presenter can route it
 * straight to identification or to the main screen and report the signed-in user to Crashlytics.
 * Most view callbacks do nothing here, and an error message sends the user to the login screen
 * instead of showing an alert.
 */
package br.com.welnevia.highlight.Scene.Launcher;

import SolteNo.General.AutenticacaoView;
import SolteNo.Login.LoginConfigurator;
import SolteNo.Login.LoginInterfaces;
import SolteNo.Login.LoginRouter;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.Database.AeroportosHelper;
import Services.Database.IRepository;
import Services.Database.Repository;
import Services.IPushNotificationService;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import br.com.highlight.R;
import br.com.welnevia.highlight.Application.Application;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import br.com.welnevia.highlight.Services.DataBaseBuilder;
import br.com.welnevia.highlight.Services.OneSignalPushNotificationService;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

public class LauncherActivity extends AutenticacaoView implements LoginInterfaces.LoginViewInput {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // register shared instances
        LoginConfigurator.Configure(this, createDatabase(), createRouter(), createPushNotification());

        // Runs before the repository lookup below; an IOException from createDataBase is only
        // printed and not rethrown, so start-up goes on.
        IniciarBaseDeAeroportos();

        IRepository repository = new Repository(new DataBaseBuilder(), LauncherActivity.this);

        // Looks up the active user through a second Repository instance, separate from the one
        // passed to LoginConfigurator above.
        repository.RecuperaUsuarioAtivo();


        /**
         * Delay before redirecting
         * to the login screen
         **/
        int SPLASH_TIME_OUT = 3000;

        // The Handler is created on the main thread in onCreate, so redirecionarParaLogin runs on
        // the UI thread 3000 ms (3 seconds) later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                redirecionarParaLogin();
            }
        }, SPLASH_TIME_OUT);
    }

    protected Repository createDatabase() {
        return new Repository(new DataBaseBuilder(), this);
    }

    protected LoginRouter createRouter() {
        return new br.com.welnevia.highlight.Scene.Login.LoginRouter();
    }

    protected IPushNotificationService createPushNotification() {
        return new OneSignalPushNotificationService();
    }

    @Override
    public void prosseguirParaGerenciarIdentificacao() {
        router.prosseguirParaGerenciarIdentificacao(this);
    }

    @Override
    public void prosseguirParaGerenciarIdentificacao(String pontoDeVenda) {
        router.prosseguirParaGerenciarIdentificacao(this, pontoDeVenda);
    }

    @Override
    public void crashLyticsAuth(AutenticacaoRS auth) {
        // The identifier joins the unit and agency names with a slash, e.g. unit UNIT and agency
        // AG give UNIT/AG.
        Crashlytics.setUserIdentifier(String.format("%s/%s", auth.Identificacao.NomeUnidadeOperacional,
                auth.Identificacao.NomeAgencia));

        Crashlytics.setUserName(auth.Identificacao.NomeUsuario);
    }

    //region no operations

    @Override
    public void exibirMensagemDeConexaoIndisponivel() {
    }

    //endregion

    private void IniciarBaseDeAeroportos() {
        // The databases folder comes from the Application singleton; the airports file is created
        // there under the name Aeroportos.db.
        String dbPath = Application.getInstance().getDatabasesPath();
        try {
            new AeroportosHelper(this, dbPath, "Aeroportos.db").createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void redirecionarParaLogin(){
        // Finishing right after the start takes the splash off the back stack, so back from login
        // does not return here.
        Intent i = new Intent(this, LoginActivity.class);
        this.startActivity(i);
        this.finish();
    }

    @Override
    public void ValidarSegurancaToken() {
    }

    @Override
    public void exibirErroTokenDeSegurancaNaoInformado() {
    }

    @Override
    public void exibirErroDeLoginNaoInformado() {
    }

    @Override
    public void exibirErroDeSenhaNaoInformada() {
    }

    @Override
    public void exibirMensagemDeErro(String mensagem) {
        // No alert appears on the splash; any error message just sends the user to login, and the
        // text is ignored.
        redirecionarParaLogin();
    }

    @Override
    public void requisitarTokenDeSeguranca(String mensagem) {
    }

    @Override
    public void requisitarTokenDeSeguranca(String mensagem, String pontoDeVenda) {
    }

    @Override
    public void exibirMensagemDeErro(String... erros) {
    }

    @Override
    public void exibirAguarde(String mensagem) {
    }

    @Override
    public void ocultarAguarde() {
    }

    @Override
    public void prosseguirParaTelaPrincipal(ConfiguracoesUsuario rs) {
    }

    @Override
    public void prosseguirParaTelaPrincipal(){
        // The router field is inherited from the base class and is also used by both
        // identification methods above.
        router.prosseguirParaTelaPrincipal(this);
    }
}
