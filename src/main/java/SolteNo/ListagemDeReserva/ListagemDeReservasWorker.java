/*
 * Builds the request objects for the list, locator search and detail calls, and hands them with
 * the caller's callback to the shared TravellinkService. Every method sends only when
 * checkAndNotifyUnavailableConnection returns true. Otherwise nothing is sent and the callback is
 * never called, so the interactor gets no reply.
 */
package SolteNo.ListagemDeReserva;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Request.BuscarReservaRQ;
import Services.API.Aereo.Request.ConsultarReservaRQ;
import Services.API.Aereo.Request.ListarReservasRQ;
import Services.API.Aereo.Response.BuscarReservaRS;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.ListarReservasRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

public class ListagemDeReservasWorker extends GeneralWebServiceWorker
{

    public ListagemDeReservasWorker(IEnviroment _env)
    {
        super(_env);
    }

    public void RecuperarListagemDeReservasLocalizadorPassageiro(String LocPass, IHttpRequester.ConcluirCom<BuscarReservaRS> concluir)
    {

        if (enviroment.checkAndNotifyUnavailableConnection())
        {
            //Preencher dados do Request

            BuscarReservaRQ rq = new BuscarReservaRQ();
            rq.Localizador = LocPass;
            // Fixed at 100, the same as in the list request.
            rq.Quantidade = 100;

            TravellinkService.getInstance().BuscarReserva(rq, concluir);
        }


    }

    public void RecuperarListagemDeReservas(ListagemDeReservaFiltrosModel filtros, boolean apenasMinhas, IHttpRequester.ConcluirCom<ListarReservasRS> concluir)
    {
        if (enviroment.checkAndNotifyUnavailableConnection())
        {
            ListarReservasRQ rq = new ListarReservasRQ();
            rq.Quantidade = 100;
            // Sent on every request, whether or not filters is null.
            rq.ApenasMinhas = apenasMinhas;

            // A null filter model sends only Quantidade and ApenasMinhas.
            if (filtros != null)
            {
                if (filtros.Embarque != null)
                {
                    rq.Embarque = filtros.Embarque;
                }

                if (filtros.Emissao != null)
                {
                    // The filter's Emissao period is sent as the request's Criacao field.
                    rq.Criacao = filtros.Emissao;
                }

                // Null or empty arrays are left out, so an empty selection sends nothing rather
                // than an empty array.
                if (filtros.Ambiente != null && filtros.Ambiente.length > 0)
                {
                    rq.Ambiente = filtros.Ambiente;
                }

                if (filtros.Status != null && filtros.Status.length > 0)
                {
                    rq.Status = filtros.Status;
                }

            }

            TravellinkService.getInstance().ListarReservas(rq, concluir);
        }
    }

    public void RecuperarReserva(String loc, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir)
    {
        if (enviroment.checkAndNotifyUnavailableConnection())
        {
            ConsultarReservaRQ rq = new ConsultarReservaRQ();
            // Only the locator is sent; the detail response carries the full reservation.
            rq.Localizador = loc;
            TravellinkService.getInstance().ConsultarReserva(rq, concluir);
        }
    }
}
