/*
 * Connects the presenter to the singleton services `TravellinkService` and
 * `TravellinkServiceUsuario`, building each request object and passing the caller's callback
 * through, so results arrive asynchronously. The repository supplies the active user for
 * authentication and is cleared on logout. `Buscar` sends its request only after the environment's
 * connection check succeeds.
 */
package SolteNo.Main;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Request.BuscarRQ;
import Services.API.Aereo.Response.BuscarRS;
import Services.API.ChatService;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Request.ValidarSegurancaTokenRQ;
import Services.API.Usuario.Request.VerificarSegurancaTokenRQ;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;

public class MainWorker extends GeneralWebServiceWorker {
    private IRepository repository;

    public MainWorker(IEnviroment enviroment, IRepository repository)
    {
        super(enviroment);
        this.repository = repository;
    }
    
    public void Buscar(String busca, IHttpRequester.ConcluirCom<BuscarRS> concluir) {
        // When the check returns false, no request is sent and `concluir` is never called, so the
        // caller gets no callback.
        if(this.enviroment.checkAndNotifyUnavailableConnection()) {
            BuscarRQ rq = new BuscarRQ();
            rq.Busca = busca;
            TravellinkService.getInstance().Buscar(rq, concluir);
        }
    }

    public void AutenticarUsuario(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir) {
        // Authentication always uses whichever user the repository currently holds as active.
        TravellinkServiceUsuario.getInstance().Autenticar(this.repository.RecuperaUsuarioAtivoUsuario(), concluir);
    }

    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> completion) {
        VerificarSegurancaTokenRQ rq = new VerificarSegurancaTokenRQ();
        // Every verification sends these same fixed values, and the caller supplies no input.
        rq.Ambiente = 14;
        rq.Processo = 1;
        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(rq, completion);
    }

    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> completion) {
        ValidarSegurancaTokenRQ rq = new ValidarSegurancaTokenRQ();
        // The token is sent exactly as typed; any format or emptiness check is left to the
        // service.
        rq.TokenInserido = tokenDeSeguranca;
        TravellinkServiceUsuario.getInstance().ValidarSegurancaToken(rq, completion);
    }

    /**
     * Deletes the stored active user and closes the chat connection, so the next login connects as
     * its own user. No request is sent.
     */
    public void Sair(){
        this.repository.ApagarUsuarioAtivo();
        ChatService.GetInstance().disconnect();
    }
}
