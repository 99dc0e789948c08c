/*
 * Runs the login flow for the view: it checks the typed fields, authenticates through a worker,
 * then proceeds, asks for a security-card value, or checks a second token with the user service.
 * Results go to output, the presenter; every callback the interactor creates returns early once
 * onDestroy has nulled output, so server replies arriving after the screen closes are dropped. The
 * credentials built after a typed login wait in autenticacaoUsuario until they are persisted,
 * either at once or after a valid card token. The last successful response is kept in
 * configuracoesUsuario, and the token state found by VerificarSegurancaToken is held in fields the
 * view reads back.
 */
package SolteNo.Login;

import SolteNo.General.GeneralInteractor;
import SolteNo.Login.Models.Autenticacao;
import SolteNo.Login.Models.ValidarTokenDeSeguranca;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Classes.ValidarTokenSegurancaRS;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;
import Services.IPushNotificationService;

import android.text.TextUtils;

/**
 * Implements both the interactor-input and view-output contracts, so the view calls this object
 * directly.
 */
public class LoginInteractor extends GeneralInteractor implements LoginInterfaces.LoginInteractorInput, LoginInterfaces.LoginViewOutput
{
    /**
     * Set by LoginConfigurator to the presenter and nulled by onDestroy.
     */
    public LoginInterfaces.LoginInteractorOutput output;
    /**
     * Made in the constructor; it performs every server call and persistence step here except the
     * user-service authentication in VerificarSegurancaToken.
     */
    private LoginWorker worker;
    private ConfiguracoesUsuario configuracoesUsuario;
    /**
     * Credentials and permission flags from the last typed login, written in efetuarLogin and
     * persisted there or, when a card value is demanded, only after validarTokenDeSeguranca gets a
     * valid answer.
     */
    private AutenticacaoUsuario autenticacaoUsuario;

    /**
     * Filled from the token-verification reply in VerificarSegurancaToken; the view can also read
     * and overwrite it, as with PosicaoToken.
     */
    private boolean RequerValidacaoDeToken = false;
    private int PosicaoToken = 0;

    @Override
    public boolean getRequerValidacaoDeToken(){
        return RequerValidacaoDeToken;
    }

    @Override
    public void setRequerValidacaoDeToken(boolean requerValidacaoDeToken){
        this.RequerValidacaoDeToken = requerValidacaoDeToken;
    }

    /**
     * Starts true and is recomputed only in VerificarSegurancaToken, so before that call it
     * reports identification management as needed.
     */
    private boolean bGerenciarIdentificacao = true;

    @Override
    public boolean bGerenciarIdentificacao(){
        return bGerenciarIdentificacao;
    }

    @Override
    public void prosseguir(ConfiguracoesUsuario rs){
        // Any one permission is enough: Unidade false, Agencia true, Cliente false sends the user
        // to identification management; only all three false leads to the main screen with rs.
        Boolean gerenciarIdentificacao = rs.PermiteAlterarUnidade || rs.PermiteAlterarAgencia ||  rs.PermiteAlterarCliente;
        if(gerenciarIdentificacao)
            output.prosseguirParaGerenciarIdentificacao();
         else
            output.prosseguirParaTelaPrincipal(rs);
    }

    @Override
    public int getPosicaoToken(){
        return PosicaoToken;
    }

    @Override
    public void setPosicaoToken(int PosicaoToken){
        this.PosicaoToken = PosicaoToken;
    }

    /**
     * The same environment goes to the base class and to the worker.
     */
    public LoginInteractor(IEnviroment enviroment, IRepository repository, IPushNotificationService pushNotificationService)
    {
        super(enviroment);
        worker = new LoginWorker(enviroment, repository, pushNotificationService);
    }

    @Override
    public void efetuarLogin(Autenticacao.Request request)
    {
        boolean aBoolean = this.ValidarRequest(request); // Validando campos do request
        if(aBoolean)
        {
            output.exibirAguarde("Autenticando");
            worker.efetuarLogin(request, new IHttpRequester.ConcluirCom<AutenticacaoRS>() {
                @Override
                public void AoConcluir(AutenticacaoRS rs) {
                    // The reply may arrive after onDestroy; without this check the presenter calls
                    // below would throw on a null output.
                    if (output == null) return;
                    output.ocultarAguarde();

                    // Three outcomes: no response shows the generic error, server errors are shown
                    // joined, anything else is a success.
                    if(rs == null)
                    {
                        output.exibirErroDeLogin();
                    }
                    else if (rs.Erros != null) {
                        output.exibirErroDeLogin(rs.Erros);
                    }
                    else {

                        // Stored before branching so getConfiguracoesUsuario returns it on every
                        // success path; worker.ConectarNoChat also runs with the typed login and
                        // password for every successful login, automatic or typed.
                        configuracoesUsuario = rs;
                        ConectarNoChar(request);

                        // An automatic login goes straight to the next screen and reports to crash
                        // logging, skipping the persistence and token checks of a typed login.
                        if(request.Automatica){
                            LoginInteractor.this.prosseguir(rs);
                            crashLyticsAuth(rs);
                        }
                        else {
                            // No card position means no card challenge: credentials are saved now
                            // and the second token check runs; otherwise the view is asked for the
                            // card value and the credentials wait in autenticacaoUsuario.
                            if (rs.PosicaoCartaoDeSeguranca == null) {
                                autenticacaoUsuario = new AutenticacaoUsuario(request.Login, request.Senha, request.PontoDeVenda,
                                        rs.PermiteAlterarUnidade, rs.PermiteAlterarAgencia, rs.PermiteAlterarCliente, rs.Atendente24horas,
                                        rs.Senha24Horas, rs.Identificacao);

                                configuracoesUsuario = rs;
                                worker.persistirAutenticacao(autenticacaoUsuario);
                                VerificarSegurancaToken(rs, request);
                            } else {
                                output.requisitarTokenDeSeguranca(rs.PosicaoCartaoDeSeguranca, request.PontoDeVenda);
                                autenticacaoUsuario = new AutenticacaoUsuario(request.Login, request.Senha, request.PontoDeVenda,
                                        rs.PermiteAlterarUnidade, rs.PermiteAlterarAgencia, rs.PermiteAlterarCliente, rs.Atendente24horas,
                                        rs.Senha24Horas, rs.Identificacao);
                            }
                        }
                    }
                }

                @Override
                public void AoConcluirComErro(IDefaultRequest request) {
                    if (output == null) return;
                    output.ocultarAguarde();
                    // Transport failures get this fixed text instead of server errors.
                    output.exibirErroDeLogin("Não foi possível autenticar-se com o servidor.");
                }
            });
        }
    }

    @Override
    public void validarTokenDeSeguranca(ValidarTokenDeSeguranca.Request request)
    {
    }

    private boolean ValidarRequest(Autenticacao.Request request)
    {
        // Fields are checked in order and only the first missing one is reported: with both login
        // and password empty, only the login error shows, and nothing is sent.
        boolean aBoolean = false;
        if(TextUtils.isEmpty(request.Login))  // Validando se o login foi informado
        {
            output.exibirErroDeLoginNaoInformado();
        }
        else if (TextUtils.isEmpty(request.Senha)) // Validando se a senha foi informada
        {
            output.exibirErroDeSenhaNaoInformada();
        }
        else
        {
            aBoolean = true;
        }
        return aBoolean;
    }


    @Override
    public void validarTokenDeSeguranca(ValidarTokenDeSeguranca.Request request, String pontoDeVenda)
    {
        // Resolves to the token overload of ValidarRequest, because request is a
        // ValidarTokenDeSeguranca.Request.
        boolean aBoolean = this.ValidarRequest(request); // Validando campos do request
        if(aBoolean)
        {
            output.exibirAguarde("Validando chave");
            worker.validarTokenDeSeguranca(request, new IHttpRequester.ConcluirCom<ValidarTokenSegurancaRS>() {
                @Override
                public void AoConcluir(ValidarTokenSegurancaRS rs) {
                    if (output == null) return;
                    output.ocultarAguarde();
                    if(rs == null)
                    {
                        output.exibirErroDeLogin("Não foi possível autenticar o token de segurança!");
                    } else if (rs.Valido) {
                        configuracoesUsuario = rs;
                        worker.persistirAutenticacao(autenticacaoUsuario);
                        // Uses the overload carrying pontoDeVenda, so identification management
                        // receives the point of sale.
                        prosseguir(rs, pontoDeVenda);
                    }
                    else {
                        output.exibirErroDeLogin("Token informado é inválido!");
                    }
                }

                @Override
                public void AoConcluirComErro(IDefaultRequest request) {
                    if (output == null) return;
                    output.ocultarAguarde();
                    output.exibirErroDeLogin("Não foi possível autenticar o token de segurança!");
                }
            });
        }
    }

    private void ConectarNoChar(Autenticacao.Request rq) {
        worker.ConectarNoChat(rq.Login, rq.Senha);
    }

    /**
     * Same rule as prosseguir(rs), except that identification management also gets pontoDeVenda.
     */
    public void prosseguir(ConfiguracoesUsuario rs, String pontoDeVenda){
        Boolean gerenciarIdentificacao = rs.PermiteAlterarUnidade || rs.PermiteAlterarAgencia ||  rs.PermiteAlterarCliente;
        if(gerenciarIdentificacao)
            output.prosseguirParaGerenciarIdentificacao(pontoDeVenda);
        else
            output.prosseguirParaTelaPrincipal(rs);
    }

    private boolean ValidarRequest(ValidarTokenDeSeguranca.Request request)
    {
        // Starts valid and turns false only for a null or empty token, after the output has been
        // told.
        boolean aBoolean = true;
        if(TextUtils.isEmpty(request.Token))  // Validando se o token foi informado
        {
            output.exibirErroTokenDeSegurancaNaoInformado();
            aBoolean = false;
        }
        return aBoolean;
    }

    @Override
    public void VerificarSegurancaToken(AutenticacaoRS autenticacaoRS, final Autenticacao.Request rq)
    {
        // Recomputed here so bGerenciarIdentificacao reflects the permissions of the login that
        // just succeeded.
        bGerenciarIdentificacao = autenticacaoRS.PermiteAlterarUnidade ||autenticacaoRS.PermiteAlterarAgencia ||  autenticacaoRS.PermiteAlterarCliente;
        // The user service has its own credentials type; it gets the same login, password and
        // point of sale, flagged as a mobile session.
        final Services.API.Usuario.Classes.AutenticacaoUsuario aAusuario = new Services.API.Usuario.Classes.AutenticacaoUsuario();
        aAusuario.setLogin(rq.Login);
        aAusuario.setSenha(rq.Senha);
        aAusuario.setPontoDeVenda(rq.PontoDeVenda);
        aAusuario.setSessaoMobile(true);

        // Two chained calls: authenticate on the user service, then, only if that reply carries no
        // errors, ask the worker whether a token is required; each failure point shows the same
        // message.
        TravellinkServiceUsuario.getInstance().Autenticar(aAusuario, new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
            @Override
            public void AoConcluir(AutenticarRS autenticarRS) {
                if (output == null) return;

                // A null error list and an empty one both count as no errors.
                if(autenticarRS != null && (autenticarRS.Erros == null || autenticarRS.Erros.isEmpty())){

                    worker.VerificarSegurancaToken(new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>() {
                        @Override
                        public void AoConcluir(VerificarSegurancaTokenRS tokenRS) {
                            if (output == null) return;
                            if (tokenRS == null) {
                                output.exibirErroDeLogin("Não foi possível verificar o token!");
                                return;
                            }
                            // Stored in fields so the view can read them through the getters after
                            // it is signalled.
                            RequerValidacaoDeToken = tokenRS.RequerValidacaoDeToken;
                            PosicaoToken = tokenRS.PosicaoToken;

                            // When a token is required the flow stops here and the view is
                            // signalled; otherwise the login proceeds with the first response's
                            // permissions and is reported to crash logging.
                            if(RequerValidacaoDeToken){
                                output.ValidarSegurancaToken();
                            }else{
                                prosseguir(autenticacaoRS, rq.PontoDeVenda);
                                crashLyticsAuth(autenticacaoRS);
                            }

                        }

                        @Override
                        public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                            if (output == null) return;
                            output.exibirErroDeLogin("Não foi possível verificar o token!");
                        }
                    });
                }else{
                    output.exibirErroDeLogin("Não foi possível verificar o token!");
                }
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                if (output == null) return;
                output.exibirErroDeLogin("Não foi possível verificar o token!");
            }
        });
    }

    @Override
    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir){
        // A null or empty token sends no request and is answered at once as not validated.
        if(tokenDeSeguranca != null && !tokenDeSeguranca.isEmpty()){
            // The caller's callback receives the result directly; output plays no part.
            worker.ValidarSegurancaToken(tokenDeSeguranca, concluir);
        } else
            concluir.AoConcluir(new ValidarSegurancaTokenRS());
    }

    @Override
    public void onDestroy()
    {
        // The presenter is told first, so it drops its own reference to the view; nulling output
        // then makes pending callbacks here return early.
        output.onDestroy();
        output = null;
    }

    @Override
    public ConfiguracoesUsuario getConfiguracoesUsuario() {
        // Null until a login succeeds; afterwards the latest login or card-token response.
        return configuracoesUsuario;
    }

    @Override
    public void crashLyticsAuth(AutenticacaoRS auth){
        output.crashLyticsAuth(auth);
    }
}
