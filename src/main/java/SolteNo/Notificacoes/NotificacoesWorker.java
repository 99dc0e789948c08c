/*
 * Turns each notification action into one request object and sends it through the shared
 * TravellinkService instance, passing the caller's callback on to it.
 */
package SolteNo.Notificacoes;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Request.BuscarNotificacaoRQ;
import Services.API.Aereo.Request.ExcluirNotificacaoRQ;
import Services.API.Aereo.Request.ListarNotificacoesRQ;
import Services.API.Aereo.Response.BuscarNotificacaoRS;
import Services.API.Aereo.Response.ListarNotificacoesRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

public class NotificacoesWorker
        extends GeneralWebServiceWorker {
    public NotificacoesWorker(IEnviroment enviroment) {
        super(enviroment);
    }

    public void ListarNotificacoes(String tituloRemetente,
                                   IHttpRequester.ConcluirCom<ListarNotificacoesRS> concluir)
    {
        // When the environment reports no connection, no request is made and concluir is not
        // called from here.
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            ListarNotificacoesRQ rq = new ListarNotificacoesRQ();
            // Quantidade is fixed at 100 for every list request.
            rq.Quantidade = 100;
            // NomeTitulo carries the filter text and is null until one has been set.
            rq.NomeTitulo = tituloRemetente;
            TravellinkService.getInstance().ListarNotificacoes(rq, concluir);
        }
    }

    public void BuscarNotificacao(int Id,
                                  IHttpRequester.ConcluirCom<BuscarNotificacaoRS> concluir){
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            BuscarNotificacaoRQ rq = new BuscarNotificacaoRQ();
            rq.Id = Id;
            TravellinkService.getInstance().BuscarNotificacao(rq, concluir);
        }
    }

    public void ExcluirNotificacao(int id, IHttpRequester.ConcluirCom<ListarNotificacoesRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            ExcluirNotificacaoRQ rq = new ExcluirNotificacaoRQ();
            rq.Id = id;
            // Its reply type is the list response, which the interactor uses as the refreshed
            // list.
            TravellinkService.getInstance().ExcluirNotificacao(rq, concluir);
        }
    }
}
