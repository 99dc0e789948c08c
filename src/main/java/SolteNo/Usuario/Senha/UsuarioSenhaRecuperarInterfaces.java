/*
 * Contracts for the Senha screen; the presenter output also extends the view input, so one view
 * can implement both.
 */
package SolteNo.Usuario.Senha;

import SolteNo.General.GeneralInterfaces;

public interface UsuarioSenhaRecuperarInterfaces
{
    interface UsuarioSenhaRecuperarViewInput extends GeneralInterfaces.GeneralViewInput
    {
    }

    interface UsuarioSenhaRecuperarPresenterOutput extends UsuarioSenhaRecuperarViewInput, GeneralInterfaces.GeneralPresenterOutput
    {
    }
}
