/*
 * Builds the web-service requests for the identification flow and hands them to the shared
 * TravellinkService instance, passing each caller's completion callback through unchanged. One
 * method instead writes an Identificacao to the local repository. Every request method first calls
 * checkAndNotifyUnavailableConnection and sends only when it returns true. On a false result
 * nothing is sent and the callback is never invoked.
 */
package SolteNo.GerenciarIdentificacao;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.AutenticacaoUsuarioUnidadeOperacionais;
import Services.API.Aereo.Classes.Identificacao;
import Services.API.Aereo.Request.GerenciarIdentificacaoRQ;
import Services.API.Aereo.Request.RecuperarAgenciasRQ;
import Services.API.Aereo.Request.RecuperarClientesRQ;
import Services.API.Aereo.Request.RecuperarUnidadeOperacionaisRQ;
import Services.API.Aereo.Response.GerenciarIdentificacaoRS;
import Services.API.Aereo.Response.RecuperarAgenciasRS;
import Services.API.Aereo.Response.RecuperarClientesRS;
import Services.API.Aereo.Response.RecuperarUnidadeOperacionaisRS;
import Services.API.IHttpRequester;
import Services.API.TravellinkService;
import Services.Database.IRepository;
import Services.IEnviroment;

public class GerenciarIdentificacaoWorker extends GeneralWebServiceWorker {

    private IRepository repository;

    public GerenciarIdentificacaoWorker(IEnviroment enviroment, IRepository repository) {
        super(enviroment);
        this.repository = repository;
        // Sets the inherited enviroment field that every request method checks.
        this.enviroment = enviroment;
    }


    public void RecuperarUnidadesOperacionais(String pontoDeVenda, IHttpRequester.ConcluirCom<RecuperarUnidadeOperacionaisRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            RecuperarUnidadeOperacionaisRQ rq = new RecuperarUnidadeOperacionaisRQ();
            // The point of sale is set on a new authentication object rather than on the request
            // itself.
            rq.AutenticacaoUsuario = new AutenticacaoUsuarioUnidadeOperacionais();
            rq.AutenticacaoUsuario.setPontoDeVenda(pontoDeVenda);

            TravellinkService.getInstance()
                    .RecuperarUnidadeOperacionais(rq, concluir);
        }
    }

    /**
     * Agencies are requested per operational unit, so unidaId must identify a unit.
     */
    public void RecuperarAgencias(int unidaId, IHttpRequester.ConcluirCom<RecuperarAgenciasRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            RecuperarAgenciasRQ rq = new RecuperarAgenciasRQ();
            rq.UnidadeOperacional = unidaId;

            TravellinkService.getInstance()
                    .RecuperarAgencias(rq, concluir);
        }
    }

    /**
     * Same pattern with two ids; the argument order is unit, then agency.
     */
    public void RecuperarCliente(int unidaId, int agenciaId, IHttpRequester.ConcluirCom<RecuperarClientesRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            RecuperarClientesRQ rq = new RecuperarClientesRQ();
            rq.UnidadeOperacional = unidaId;
            rq.Agencia = agenciaId;

            TravellinkService.getInstance()
                    .RecuperarClientes(rq, concluir);
        }
    }

    /**
     * Submits the chosen unit, agency and client ids, and the response arrives only through
     * concluir.
     */
    public void GerenciarIdentificacao(int unidaId, int agenciaId, int clienteId, IHttpRequester.ConcluirCom<GerenciarIdentificacaoRS> concluir) {
        if (enviroment.checkAndNotifyUnavailableConnection()) {
            GerenciarIdentificacaoRQ rq = new GerenciarIdentificacaoRQ();
            rq.Unidade = unidaId;
            rq.Agencia = agenciaId;
            rq.Cliente = clienteId;

            TravellinkService.getInstance()
                    .GerenciarIdentificacao(rq, concluir);
        }
    }

    /**
     * Goes straight to the repository with no connection check, unlike the request methods.
     */
    public void AtualizarIdentificacao(Identificacao identificacao) {
        repository.AtualizarIdentificacao(identificacao);
    }
}
