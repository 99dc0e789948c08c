/*
 * Sends the booking and travel-insurance requests for the reservation flow to the remote services
 * and hands each reply to the caller's completion callback. A booking goes through the air-travel
 * service singleton. The insurance steps go through a separate singleton: authenticate with the
 * active user's stored credentials, ask for a suggestion for a trip, then price it. The repository
 * passed in is used only to fetch the active user for insurance authentication. Every method
 * returns at once, and results arrive only through the given callback.
 */
package SolteNo.Aereo.CriarReserva;

import Helpers.ParseHelper;

import SolteNo.General.GeneralWebServiceWorker;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Request.ReservaRQ;
import Services.API.Aereo.Response.ReservaRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Classes.Aereo;
import Services.API.Seguro.Classes.Trecho;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoRS;
import Services.API.Seguro.Response.TarifarSugestaoRS;
import Services.API.TravellinkService;
import Services.API.TravellinkServiceSeguro;
import Services.Database.IRepository;
import Services.IEnviroment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CriarReservarWorker extends GeneralWebServiceWorker {
    private IRepository repository;

    public CriarReservarWorker(IEnviroment enviroment, IRepository repository){
        super(enviroment);
        this.repository = repository;
    }

    /**
     * Builds a booking request from the passenger list and a single contact, wrapped in a new
     * one-item list. The request is sent only when the environment's connection check returns
     * true; otherwise nothing is sent and concluir is never called.
     */
    public void CriarReserva(List<Passageiro> passageiros, ContatoReserva contato, IHttpRequester.ConcluirCom<ReservaRS> concluir) {
        if(this.enviroment.checkAndNotifyUnavailableConnection()) {
            ReservaRQ request = new ReservaRQ();
            request.Passageiros = passageiros;
            // The request expects a list of contacts, so a new list is created each call before
            // the single contact is added.
            request.Contatos = new ArrayList<>();
            request.Contatos.add(contato);
            TravellinkService.getInstance().Reservar(request, concluir);
        }
    }

    /**
     * Copies the air-side active user into the insurance service's own authentication type,
     * because the two APIs use separate classes with the same name.
     */
    public void autenticarSeguro(IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> concluir) {
        // No null check follows, so an active user must already be stored in the repository before
        // this is called.
        AutenticacaoUsuario usuarioAtivo = repository.RecuperaUsuarioAtivo();
        Services.API.Seguro.Classes.AutenticacaoUsuario autenticacao = new Services.API.Seguro.Classes.AutenticacaoUsuario();
        // Identification is cloned through the insurance type's own method, while login, password
        // and point of sale are copied with plain setters.
        autenticacao.ClonarIdentificadcaoAereo(usuarioAtivo.getIdentificacao());
        autenticacao.setLogin(usuarioAtivo.getLogin());
        autenticacao.setSenha(usuarioAtivo.getSenha());
        autenticacao.setPontoDeVenda(usuarioAtivo.getPontoDeVenda());
        TravellinkServiceSeguro.getInstance().Autenticar(autenticacao, concluir);
    }

    /**
     * Replaces the passengers and segments of aereo with one passenger and a two-leg round trip
     * built here, then sends aereo for an insurance suggestion. Any other fields the caller set on
     * aereo are sent as they are.
     */
    public void BuscarSugestaoDeSeguro(Aereo aereo, IHttpRequesterSeguro.ConcluirCom<PesquisarSugestaoRS> concluir) {
        Trecho trecho1 = new Trecho(), trecho2 = new Trecho();
        trecho1.Origem = "BSB";
        trecho1.Destino = "SAO";
        trecho2.Origem = "SAO";
        trecho2.Destino = "BSB";
        try {
            trecho1.DataDeSaida = ParseHelper.parseStringToDate("01/12/2016");
            trecho1.DataDeChegada = ParseHelper.parseStringToDate("01/12/2016");
            trecho2.DataDeSaida = ParseHelper.parseStringToDate("05/12/2016");
            trecho2.DataDeChegada = ParseHelper.parseStringToDate("05/12/2016");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Services.API.Seguro.Classes.Passageiro pax = new Services.API.Seguro.Classes.Passageiro();
        pax.Nome = "Fulano";
        pax.Sobrenome = "Detal";
        try {
            pax.Nascimento = ParseHelper.parseStringToDate("05/04/1984");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pax.Tipo = "M";

        // New lists are assigned, so any passengers or segments already on aereo are discarded,
        // not added to.
        aereo.Passageiros = new ArrayList<>();
        aereo.Passageiros.add(pax);
        aereo.Trechos = new ArrayList<>();
        aereo.Trechos.add(trecho1);
        aereo.Trechos.add(trecho2);
        TravellinkServiceSeguro.getInstance().BuscarSugestao(aereo, concluir);
    }

    /**
     * Takes no trip data, so any state needed for pricing must already be held by the insurance
     * service singleton from the earlier calls.
     */
    public void TarifarSeguro(IHttpRequesterSeguro.ConcluirCom<TarifarSugestaoRS> concluir) {
        TravellinkServiceSeguro.getInstance().TarifarSugestao(concluir);
    }
}
