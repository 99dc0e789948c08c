/*
 * Presenter for the settings screen. The configurator sets its output to the view, but it declares
 * no presentation methods and does nothing on destroy.
 */
package SolteNo.Usuario.Configuracoes;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

public class UsuarioConfiguracoesPresenter extends GeneralPresenter
        implements UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesPresenterInput
{
    public UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesPresenterOutput output;

    @Override
    public void onDestroy()
    {

    }

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput()
    {
        return null;
    }
}
