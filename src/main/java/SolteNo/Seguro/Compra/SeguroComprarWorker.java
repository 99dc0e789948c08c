/*
 * Thin wrapper over the insurance service singleton. Each method passes the prepared request and
 * callback straight through, so results and errors reach the caller only through the callback.
 */
package SolteNo.Seguro.Compra;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Request.ReservarSugestaoRQ;
import Services.API.Seguro.Request.SelecionarFormaDePagamentoRQ;
import Services.API.Seguro.Response.ReservarSugestaoRS;
import Services.API.Seguro.Response.SelecionarFormaDePagamentoRS;
import Services.API.TravellinkServiceSeguro;
import Services.IEnviroment;

public class SeguroComprarWorker extends GeneralWebServiceWorker {

    //<-- BLACKBOX
    public SeguroComprarWorker(IEnviroment enviroment) {
        super(enviroment);
    }

    public void SelecionarFormaDePagamento(SelecionarFormaDePagamentoRQ rq, IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS> concluir){
        TravellinkServiceSeguro.getInstance().SelecionarFormaDePagamento(rq, concluir);
    }

    public void ComprarSeguro(ReservarSugestaoRQ rq, IHttpRequesterSeguro.ConcluirCom<ReservarSugestaoRS> concluir) {
        // The purchase is sent as a ReservarSugestao request, and the interactor checks the
        // reservation list in its response.
        TravellinkServiceSeguro.getInstance().ReservarSugestao(rq, concluir);
    }

    //FIM<-- BLACKBOX
}
