/*
 * Builds the requests for starting ticket issuance and for looking up an e-ticket, and sends them
 * through the shared TravellinkService instance. Each call first checks connectivity through the
 * environment inherited from GeneralWebServiceWorker.
 */
package SolteNo.Reserva;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Request.ConsultarEticketRQ;
import Services.API.Aereo.Request.IniciarEmissaoRQ;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

public class ReservaWorker extends GeneralWebServiceWorker {

    //region Constructor
    public ReservaWorker(IEnviroment enviroment) {
        super(enviroment);
    }
    //endregion

    //region Methods
    public void IniciarEmissao(String localizador, IHttpRequester.ConcluirCom<IniciarEmissaoRS> concluir) {
        // When the connection check fails, no request is built and this method does not call
        // concluir, so callers get no callback.
        if(enviroment.checkAndNotifyUnavailableConnection()) {
            IniciarEmissaoRQ request = new IniciarEmissaoRQ();
            request.Localizador = localizador;

            TravellinkService.getInstance().IniciarEmissao(request, concluir);
        }
    }

    /**
     * Same pattern as IniciarEmissao, keyed by the e-ticket number instead of the locator.
     */
    public void BuscarETicket(String ETicketPass, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir) {
        if(enviroment.checkAndNotifyUnavailableConnection()) {
            ConsultarEticketRQ request = new ConsultarEticketRQ();
            request.Eticket = ETicketPass;

            TravellinkService.getInstance().ConsultarEticket(request, concluir);
        }
    }
    //endregion
}
