/*
 * Minimal Senha interactor that passes the environment to its base and does nothing on destroy.
 */
package SolteNo.Usuario.Senha;

import SolteNo.General.GeneralInteractor;

import Services.IEnviroment;

public class UsuarioSenhaRecuperarInteractor extends GeneralInteractor
{
    public UsuarioSenhaRecuperarInteractor(IEnviroment enviroment)
    {
        super(enviroment);
    }

    @Override
    public void onDestroy()
    {

    }
}
