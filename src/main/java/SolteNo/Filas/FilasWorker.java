/*
 * Builds the queue listing and single-queue lookup requests and passes them, with the caller's
 * completion callback, to the shared TravellinkService instance. Each method first asks the
 * environment whether a connection is available. When none is, no request is built and the
 * callback is not invoked, so callers must not wait on it. The two listing overloads differ only
 * in filters: ownership, agency, system and creation period, or a passenger locator.
 */
package SolteNo.Filas;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.SistemaItem;
import Services.API.Aereo.Request.BuscarFilaRQ;
import Services.API.Aereo.Request.ListarFilasRQ;
import Services.API.Aereo.Response.BuscarFilaRS;
import Services.API.Aereo.Response.ListarFilasRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

public class FilasWorker extends GeneralWebServiceWorker
{
    public FilasWorker(IEnviroment enviroment)
    {
        super(enviroment);
    }

    /** Faz a chamada de Listar Filas ao WebService **/
    public void RecuperarListagemDeFilas(boolean somenteMinhas, boolean somenteAgencia, SistemaItem _Sistema, Periodo periodo, IHttpRequester.ConcluirCom<ListarFilasRS> concluir)
    {
        if(enviroment.checkAndNotifyUnavailableConnection())
        {
            ListarFilasRQ rq   = new ListarFilasRQ();
            // Both listing overloads ask for 100 entries; no paging field is set here.
            rq.Quantidade       = 100;
            rq.ApenasMinhas     = somenteMinhas;
            rq.ApenasAgencia    = somenteAgencia;
            rq.Criacao = periodo;

            // A null system item leaves Sistema null instead of dereferencing _Sistema.
            if(_Sistema != null)
                rq.Sistema = _Sistema.getId();
            else
                rq.Sistema = null;

            TravellinkService.getInstance().ListarFilas(rq, concluir);
        }
    }

    /** Faz a chamada de Listar Filas ao WebService **/
    public void RecuperarListagemDeFilas(String locPass, IHttpRequester.ConcluirCom<ListarFilasRS> concluir)
    {
        if(enviroment.checkAndNotifyUnavailableConnection())
        {
            ListarFilasRQ rq   = new ListarFilasRQ();
            rq.Quantidade       = 100;
            // Only quantity and locator are set; every other filter keeps the value of a freshly
            // built ListarFilasRQ.
            rq.LocalizadorPassageiro = locPass;

            TravellinkService.getInstance().ListarFilas(rq, concluir);
        }
    }

    /** Faz a chamada de Buscar Fila ao WebService **/
    public void BuscarFila(int Id, IHttpRequester.ConcluirCom<BuscarFilaRS> concluir)
    {
        if(enviroment.checkAndNotifyUnavailableConnection())
        {
            BuscarFilaRQ rq = new BuscarFilaRQ();
            rq.Id = Id;

            TravellinkService.getInstance().BuscarFila(rq, concluir);
        }
    }
}
