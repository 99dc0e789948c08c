/*
 * Base for web service workers, keeping the environment used to check connectivity before
 * requests.
 */
package SolteNo.General;

import Services.IEnviroment;

public abstract class GeneralWebServiceWorker
{
    public IEnviroment enviroment;

    public GeneralWebServiceWorker(IEnviroment enviroment)
    {
        this.enviroment = enviroment;
    }
}
