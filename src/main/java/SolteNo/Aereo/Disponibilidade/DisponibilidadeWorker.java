/*
 * Requests a fare for the chosen outbound and return trips: tarifar builds a TarifaRQ from both
 * trip ids and the selected classes and sends it through the TravellinkService singleton with the
 * given callback. Nothing is sent when enviroment.checkAndNotifyUnavailableConnection() returns
 * false.
 */
package SolteNo.Aereo.Disponibilidade;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.ClasseSelecionada;
import Services.API.Aereo.Request.TarifaRQ;
import Services.API.Aereo.Response.TarifaRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.IEnviroment;

import java.util.List;

public class DisponibilidadeWorker extends GeneralWebServiceWorker {

    public DisponibilidadeWorker(IEnviroment enviroment) {
        super(enviroment);
    }

    public void tarifar(int idViagemIda, int idViagemVolta, List<ClasseSelecionada> classesSelecionadas, IHttpRequester.ConcluirCom<TarifaRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            TarifaRQ request = new TarifaRQ(idViagemIda, idViagemVolta, classesSelecionadas);
            TravellinkService
                    .getInstance()
                    .Tarifar(request, concluir);
        }
    }
}
