/*
 * Sends the availability request through the shared TravellinkService singleton, capped at ten
 * flights. It does so only when the environment's connection check passes.
 */
package SolteNo.Aereo.AguardePesquisa;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Request.DisponibilidadeRQ;
import Services.API.Aereo.Response.DisponibilidadeRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

public class AguardeWorker extends GeneralWebServiceWorker {
    public AguardeWorker(IEnviroment iEnviroment) {
        super(iEnviroment);
    }

    public void efetuarPesquisa(DisponibilidadeRQ pesquisa, IHttpRequester.ConcluirCom<DisponibilidadeRS> concluirCom) {
        // The request goes out only when this returns true; otherwise concluirCom is never
        // invoked.
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            // Overwrites any value the caller set on the passed request, so every search asks for
            // 10 flights.
            pesquisa.QuantidadeDeVoos = 10;
            TravellinkService.getInstance().Disponibilidade(pesquisa, concluirCom);
        }
    }
}
