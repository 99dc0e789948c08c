/*
 * Web-service worker for the opened-ticket screen that only hands the environment to its base
 * class.
 */
package SolteNo.ETicketsAbrir;

import SolteNo.General.GeneralWebServiceWorker;

import Services.IEnviroment;

public class ETicketsAbrirWorker extends GeneralWebServiceWorker {

    public ETicketsAbrirWorker(IEnviroment enviroment) {
        super(enviroment);
    }
}
