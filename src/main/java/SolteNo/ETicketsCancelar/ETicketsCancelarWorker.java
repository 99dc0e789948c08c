/*
 * Wraps the remote calls used by the e-ticket cancellation flow. Cancellation goes to the
 * TravellinkService singleton, while authentication and both token calls go to
 * TravellinkServiceUsuario. Each method builds a request, forwards the caller's callback
 * unchanged, and returns immediately; results arrive only through that callback. The repository is
 * used only to supply the active user for authentication.
 */
package SolteNo.ETicketsCancelar;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Request.CancelarEticketRQ;
import Services.API.Aereo.Response.ConsultarReservaRS;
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

public class ETicketsCancelarWorker extends GeneralWebServiceWorker {

    //region Fields

    private IRepository repository;

    //endregion

    //region Initializer And Setup

    public ETicketsCancelarWorker(IEnviroment enviroment, IRepository repository)
    {
        super(enviroment);
        this.repository = repository;
    }

    //endregion

    //region Worker Methods

    public void CancelarETicket(Reserva reservaAtiva, String motivo, String chaveDeSeguranca, IHttpRequester.ConcluirCom<ConsultarReservaRS>  concluir) {

        // The cancel request is sent only when this check returns true; otherwise nothing is sent
        // and the callback is never invoked.
        if (enviroment.checkAndNotifyUnavailableConnection()) {

            CancelarEticketRQ request = new CancelarEticketRQ();
            // Only the first ticket of the reservation is cancelled, so the reservation must
            // contain at least one ticket.
            request.Eticket = reservaAtiva.Bilhetes.get(0).Numero;
            request.Motivo = motivo;
            request.ChaveDeSeguranca = chaveDeSeguranca;

            TravellinkService.getInstance().CancelarEticket(request, concluir);
        }
    }

    public void AutenticarUsuario(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir)
    {
        // Authenticates whichever user the repository currently reports as active.
        TravellinkServiceUsuario.getInstance().Autenticar(repository.RecuperaUsuarioAtivoUsuario(), concluir);
    }

    public void VerificarSegurancaToken(IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir) {
        VerificarSegurancaTokenRQ request = new VerificarSegurancaTokenRQ();
        // Fixed request values; the token check always uses this same pair regardless of the
        // reservation.
        request.Ambiente = 14;
        request.Processo = 2;

        TravellinkServiceUsuario.getInstance().VerificarSegurancaToken(request, concluir);
    }

    public void ValidarSegurancaToken(String tokenDeSegurança, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir)
    {
        ValidarSegurancaTokenRQ request = new ValidarSegurancaTokenRQ();
        // The token is sent as typed, with no local format check.
        request.TokenInserido = tokenDeSegurança;

        TravellinkServiceUsuario.getInstance().ValidarSegurancaToken(request, concluir);
    }

    //endregion
}
