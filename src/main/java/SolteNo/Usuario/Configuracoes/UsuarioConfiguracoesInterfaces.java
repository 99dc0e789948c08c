/*
 * Groups the contracts for the settings screen's cycle, each extending its shared General
 * counterpart. Because ViewOutput extends InteractorInput, anything the view calls on its output
 * is an interactor operation, and the interactor implements both. PresenterOutput extends
 * ViewInput, so the view can serve as the presenter's target.
 */
package SolteNo.Usuario.Configuracoes;

import SolteNo.General.GeneralInterfaces;

import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.AlterarUsuarioRQ;
import Services.API.Usuario.Request.AutenticarRQ;
import Services.API.Usuario.Response.AlterarUsuarioRS;
import Services.API.Usuario.Response.AutenticarRS;

public interface UsuarioConfiguracoesInterfaces
{
    interface UsuarioConfiguracoesViewInput extends GeneralInterfaces.GeneralViewInput
    {
    }

    interface UsuarioConfiguracoesViewOutput extends GeneralInterfaces.GeneralViewOutput, UsuarioConfiguracoesInteractorInput
    {
    }

    interface UsuarioConfiguracoesInteractorInput extends GeneralInterfaces.GeneralInteractorInput
    {
        /**
         * Takes only a callback; the caller supplies no credentials.
         */
        void autenticar(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> rs);
        void obterConfiguracoes(AutenticarRQ rq, IHttpRequesterUsuario.ConcluirCom<AutenticarRS> rs);
        void salvarAlteracoes(AlterarUsuarioRQ rq, IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS> rs);
    }

    interface UsuarioConfiguracoesPresenterOutput extends UsuarioConfiguracoesViewInput, GeneralInterfaces.GeneralPresenterOutput
    {
    }

    interface UsuarioConfiguracoesInteractorOutput extends UsuarioConfiguracoesPresenterInput, GeneralInterfaces.GeneralInteractorOutput
    {
    }

    interface UsuarioConfiguracoesPresenterInput extends GeneralInterfaces.GeneralPresenterInput
    {
    }
}
