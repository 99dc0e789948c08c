/*
 * Takes the settings screen's requests and hands each one to a worker that talks to the user web
 * service and the local repository. Callbacks are passed straight through, so results reach the
 * caller's ConcluirCom and not the presenter. The configurator builds this object and sets its
 * presenter.
 */
package SolteNo.Usuario.Configuracoes;

import SolteNo.General.GeneralInteractor;

import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.AlterarUsuarioRQ;
import Services.API.Usuario.Request.AutenticarRQ;
import Services.API.Usuario.Response.AlterarUsuarioRS;
import Services.API.Usuario.Response.AutenticarRS;
import Services.Database.IRepository;
import Services.IEnviroment;

public class UsuarioConfiguracoesInteractor extends GeneralInteractor
        implements UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesInteractorInput,
        UsuarioConfiguracoesInterfaces.UsuarioConfiguracoesViewOutput
{
    /**
     * Set by the configurator and cleared in onDestroy.
     */
    public UsuarioConfiguracoesPresenter output;
    public UsuarioConfiguracoesWorker worker;

    public UsuarioConfiguracoesInteractor(IEnviroment enviroment, IRepository dataBase)
    {
        super(enviroment);
        // The worker gets the same environment plus the repository it reads the active user from.
        this.worker = new UsuarioConfiguracoesWorker(enviroment, dataBase);
    }

    @Override
    public void onDestroy()
    {
        this.output = null;
    }

    @Override
    public void autenticar(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> rs)
    {
        // No request is taken here because the worker builds the authentication from the stored
        // active user.
        this.worker.autenticar(rs);
    }

    @Override
    public void obterConfiguracoes(AutenticarRQ rq, IHttpRequesterUsuario.ConcluirCom<AutenticarRS> rs)
    {
    }

    @Override
    public void salvarAlteracoes(AlterarUsuarioRQ rq, IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS> rs)
    {
        this.worker.salvarAlteracoes(rq, rs);
    }
}
