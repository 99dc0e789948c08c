/*
 * Base for interactors, keeping the environment given at construction in a public field for
 * subclasses.
 */
package SolteNo.General;

import Services.IEnviroment;

public abstract class GeneralInteractor implements GeneralInterfaces.GeneralInteractorInput
{
    public IEnviroment enviroment;

    public GeneralInteractor(IEnviroment enviroment)
    {
        this.enviroment = enviroment;
    }
}
