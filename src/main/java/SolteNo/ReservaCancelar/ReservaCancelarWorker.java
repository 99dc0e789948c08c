/*
 * Web-service worker for the cancellation screen. Each method builds a request object and passes
 * it, with the caller's callback, to a service singleton, so results arrive only through that
 * callback. The repository given to the constructor is used only to fetch the active user for
 * authentication.
 */
package SolteNo.ReservaCancelar;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Request.CancelarReservaRQ;
import Services.API.Aereo.Response.CancelarReservaRS;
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

public class ReservaCancelarWorker extends GeneralWebServiceWorker {

    private IRepository repository;

    public ReservaCancelarWorker(IEnviroment enviroment, IRepository repository) {
        super(enviroment);
        this.repository = repository;
    }

    //<--- BLACKBOX

    public void CancelarReserva(Reserva reserva, String motivo, String chaveDeSegurança, boolean cancelarEticketsAtivos, IHttpRequester.ConcluirCom<CancelarReservaRS> concluir) {
        // The request is sent only when this check returns true. Otherwise the method returns
        // without calling concluir, so the caller gets no callback.
        if (this.enviroment.checkAndNotifyUnavailableConnection()) {
            CancelarReservaRQ rq = new CancelarReservaRQ();
            // Only the reservation's locator is copied from the Reserva object into the request.
            rq.Localizador = reserva.Localizador;
            rq.Motivo = motivo;
            rq.ChaveDeSeguranca = chaveDeSegurança;
            rq.CancelarEticketsAtivos = cancelarEticketsAtivos;
            TravellinkService.getInstance().CancelarReserva(rq, concluir);
        }
    }

    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir) {
        ValidarSegurancaTokenRQ rq = new ValidarSegurancaTokenRQ();
        rq.TokenInserido = tokenDeSeguranca;
        TravellinkServiceUsuario.getInstance().ValidarSegurancaToken(rq, concluir);
    }

    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir) {
        VerificarSegurancaTokenRQ rq = new VerificarSegurancaTokenRQ();
        // Fixed values that go out with every verification request, since the method takes no
        // parameters.
        rq.Ambiente = 14;
        rq.Processo = 2;
        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(rq,concluir);
    }

    public void AutenticarUsuario(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir){
        // The active user record from the repository is sent as the authentication input.
        TravellinkServiceUsuario.getInstance().Autenticar(this.repository.RecuperaUsuarioAtivoUsuario(),concluir);
    }
}
