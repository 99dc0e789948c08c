/*
 * Sends the settings screen's requests to the shared TravellinkServiceUsuario instance. It uses
 * the repository's active user either to authenticate or to stamp who is making a change. Results
 * arrive only through the ConcluirCom callbacks passed in.
 */
package SolteNo.Usuario.Configuracoes;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Classes.AutenticacaoUsuario;
import Services.API.Usuario.Request.AlterarUsuarioRQ;
import Services.API.Usuario.Response.AlterarUsuarioRS;
import Services.API.Usuario.Response.AutenticarRS;
import Services.Database.IRepository;
import Services.IEnviroment;

public class UsuarioConfiguracoesWorker extends GeneralWebServiceWorker
{
    public IRepository repository;

    public UsuarioConfiguracoesWorker(IEnviroment enviroment, IRepository iRepository)
    {
        super(enviroment);
        this.repository = iRepository;
    }

    public void autenticar(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> rs)
    {
        TravellinkServiceUsuario.getInstance().Autenticar(repository.RecuperaUsuarioAtivoUsuario(), rs);
    }

    public void obterConfiguracoes(AlterarUsuarioRQ rq, IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS> rs)
    {
        TravellinkServiceUsuario.getInstance().AlterarUsuario(rq, rs);
    }

    public void salvarAlteracoes(AlterarUsuarioRQ rq, IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS> rs)
    {
        // Needs a stored active user; a null result throws on getId below.
        AutenticacaoUsuario autenticacaoUsuario = repository.RecuperaUsuarioAtivoUsuario();

        // Overwrites any id and requester the caller put in rq with the active user's id and
        // login.
        rq.UsuarioID = autenticacaoUsuario.getId();
        rq.UsuarioSolicitante = autenticacaoUsuario.getLogin();

        TravellinkServiceUsuario.getInstance().AlterarUsuario(rq, rs);
    }
}
