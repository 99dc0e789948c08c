/*
 * Builds e-ticket requests, sends them through the TravellinkService singleton and hands each
 * response to the caller's concluir callback. Every method first calls the environment's
 * connectivity check. When that check returns false, no request is sent and concluir is never
 * called.
 */
package SolteNo.ETickets;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Request.BuscarEticketRQ;
import Services.API.Aereo.Request.ConsultarEticketRQ;
import Services.API.Aereo.Request.ListarEticketsRQ;
import Services.API.Aereo.Response.BuscarEticketRS;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.ListarEticketsRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

public class ETicketsWorker extends GeneralWebServiceWorker
{
    public ETicketsWorker(IEnviroment enviroment)
    {
        super(enviroment);
    }

    /**
     * Copies only filter fields that hold values. A null filter object, null dates or empty
     * Ambiente and Status arrays leave those request fields as the new request set them.
     * ApenasMinhas is sent regardless of the filters.
     */
    public void RecuperarListagemDeETickets(ETicketsFiltrosModel filtros, boolean apenasMinhas, IHttpRequester.ConcluirCom<ListarEticketsRS> concluir)
    {
        if (enviroment.checkAndNotifyUnavailableConnection())
        {
            ListarEticketsRQ rq = new ListarEticketsRQ();
            rq.Quantidade = 100;
            rq.ApenasMinhas = apenasMinhas;

            if (filtros != null)
            {
                if (filtros.Embarque != null)
                {
                    rq.Embarque = filtros.Embarque;
                }

                if (filtros.Emissao != null)
                {
                    // The filter's Emissao date goes into the request's Criacao field.
                    rq.Criacao = filtros.Emissao;
                }

                if (filtros.Ambiente != null && filtros.Ambiente.length > 0)
                {
                    rq.Ambiente = filtros.Ambiente;
                }

                if (filtros.Status != null && filtros.Status.length > 0)
                {
                    rq.Status = filtros.Status;
                }
            }

            TravellinkService.getInstance().ListarEtickets(rq, concluir);
        }
    }

    /**
     * Searches by the typed passenger e-ticket text, with Quantidade set to 100 as in the full
     * listing.
     */
    public void RecuperarListagemDeETicketsPassageiro(String ETicketPass, IHttpRequester.ConcluirCom<BuscarEticketRS> concluir)
    {
        if (enviroment.checkAndNotifyUnavailableConnection())
        {
            BuscarEticketRQ rq = new BuscarEticketRQ();
            rq.Quantidade = 100;
            rq.Eticket = ETicketPass;

            TravellinkService.getInstance().BuscarEticket(rq, concluir);
        }
    }

    /**
     * Looks up a single e-ticket; the answer arrives as a ConsultarReservaRS.
     */
    public void BuscarETicket(String ETicketPass, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir)
    {
        if (enviroment.checkAndNotifyUnavailableConnection())
        {
            ConsultarEticketRQ rq = new ConsultarEticketRQ();
            rq.Eticket = ETicketPass;

            TravellinkService.getInstance().ConsultarEticket(rq, concluir);
        }
    }
}
