/*
 * Wraps the remote calls the issuing flow needs: financing options for a payment, ticket issue,
 * user authentication, security-token checks, and insurance authentication and suggestions. Each
 * method builds or forwards one request to a singleton service and passes the caller's completion
 * callback straight through, so results arrive later through that callback. Only the financing and
 * issue calls first run the environment's connectivity check, and they send nothing when it
 * returns false. The repository supplies the active user's credentials for both authentication
 * calls.
 */
package SolteNo.Emitir;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.Pagamento;
import Services.API.Aereo.Request.EmitirRQ;
import Services.API.Aereo.Request.RecuperarFinanciamentosRQ;
import Services.API.Aereo.Response.EmitirRS;
import Services.API.Aereo.Response.RecuperarFinanciamentosRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterSeguro;
import Services.API.IHttpRequesterUsuario;
import Services.API.Seguro.Classes.Aereo;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoRS;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceSeguro;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Request.ValidarSegurancaTokenRQ;
import Services.API.Usuario.Request.VerificarSegurancaTokenRQ;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;

public class EmitirWorker extends GeneralWebServiceWorker {

    /**
     * Source of the active user records read by AutenticarUsuario and autenticarSeguro.
     */
    private IRepository repository;

    public EmitirWorker(IEnviroment enviroment, IRepository repository) {
        super(enviroment);
        this.repository = repository;
    }

    /**
     * When the connectivity check returns false, the request is never built and concluir is never
     * invoked, so the caller gets no callback at all.
     */
    public void RecuperarFormasDeFinanciamento(Pagamento pagamento, IHttpRequester.ConcluirCom<RecuperarFinanciamentosRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            RecuperarFinanciamentosRQ rq = new RecuperarFinanciamentosRQ();
            rq.Pagamento = pagamento;
            TravellinkService.getInstance().RecuperarFormasDeFinanciamento(rq, concluir);
        }
    }

    /**
     * Same connectivity guard as above; the caller's request is forwarded unchanged.
     */
    public void Emitir(EmitirRQ request, IHttpRequester.ConcluirCom<EmitirRS> concluirCom) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            TravellinkService.getInstance().Emitir(request, concluirCom);
        }
    }

    /**
     * No connectivity check here. The user comes from RecuperaUsuarioAtivoUsuario, a different
     * repository method from the one autenticarSeguro uses.
     */
    public void AutenticarUsuario(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir) {
        TravellinkServiceUsuario.getInstance().Autenticar(repository.RecuperaUsuarioAtivoUsuario(), concluir);
    }

    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir) {
        VerificarSegurancaTokenRQ rq = new VerificarSegurancaTokenRQ();
        // Ambiente and Processo are fixed on every call; the request carries no caller input.
        rq.Ambiente = 14;
        rq.Processo = 2;
        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(rq, concluir);
    }

    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir) {
        ValidarSegurancaTokenRQ rq = new ValidarSegurancaTokenRQ();
        // The token is forwarded as given, with no empty or null check at this level.
        rq.TokenInserido = tokenDeSeguranca;
        TravellinkServiceUsuario.getInstance().ValidarSegurancaToken(rq, concluir);
    }

    public void autenticarSeguro(IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> concluir) {
        // Assumes an active user exists; a null result would fail on the first getter below.
        AutenticacaoUsuario usuarioAtivo = repository.RecuperaUsuarioAtivo();

        // The insurance service takes its own AutenticacaoUsuario type, so the air-side user is
        // copied into it field by field.
        Services.API.Seguro.Classes.AutenticacaoUsuario autenticacao = new Services.API.Seguro.Classes.AutenticacaoUsuario();
        autenticacao.ClonarIdentificadcaoAereo(usuarioAtivo.getIdentificacao());
        autenticacao.setLogin(usuarioAtivo.getLogin());
        autenticacao.setSenha(usuarioAtivo.getSenha());
        autenticacao.setPontoDeVenda(usuarioAtivo.getPontoDeVenda());
        TravellinkServiceSeguro.getInstance().Autenticar(autenticacao, concluir);
    }

    public void buscarSugestaoSeguro(Aereo aereo, IHttpRequesterSeguro.ConcluirCom<PesquisarSugestaoRS> concluir) {
        // The Aereo object is passed through unchanged.
        TravellinkServiceSeguro.getInstance().BuscarSugestao(aereo, concluir);
    }
}
