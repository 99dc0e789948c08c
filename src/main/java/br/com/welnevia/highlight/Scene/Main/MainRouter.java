/*
 * Navigation for the main screen: each method builds an explicit Intent for one target activity
 * and starts it from the MainView passed in. Plain menu destinations use startActivity. Flight
 * search and the reservation and e-ticket screens that carry data use startActivityForResult with
 * the package-private codes below, which MainActivity.onActivityResult compares against. Login and
 * identification management also finish the main screen, while the other screens stack on top of
 * it.
 */
package br.com.welnevia.highlight.Scene.Main;

import SolteNo.ETickets.ETicketsIntent;
import SolteNo.ETicketsAbrir.ETicketsAbrirIntent;
import SolteNo.ListagemDeReserva.ListagemDeReservasIntent;
import SolteNo.Main.MainView;
import SolteNo.Reserva.ReservaIntent;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.API.Aereo.Response.ConsultarReservaRS;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import br.com.welnevia.highlight.Scene.Chat.ChatContatosActivity;
import br.com.welnevia.highlight.Scene.ETickets.ETicketsActivity;
import br.com.welnevia.highlight.Scene.ETicketsAbrir.ETicketsAbrirActivity;
import br.com.welnevia.highlight.Scene.Filas.FilasActivity;
import br.com.welnevia.highlight.Scene.GerenciarIdentificacao.GerenciarIdentificacaoActivity;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import br.com.welnevia.highlight.Scene.Notificacoes.NotificacoesActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;
import br.com.welnevia.highlight.Scene.Usuario.Atendimento24h.UsuarioAtendimento24hActivity;
import br.com.welnevia.highlight.Scene.Usuario.Configuracoes.UsuarioConfiguracoesActivity;

import java.util.ArrayList;
import java.util.List;

public class MainRouter implements SolteNo.Main.MainRouter {

    /**
     * Request codes shared with MainActivity in the same package. Each must stay distinct so
     * onActivityResult can tell the returning screens apart, and only 100 and 221 are acted on
     * there.
     */
    final static int RESERVAR_AEREO_INTENT_CODE = 100;
    final static int MAIN_RESERVA_LISTAR_INTENT_CODE = 221;
    final static int MAIN_RESERVA_ABRIR_INTENT_CODE = 212;
    final static int MAIN_ETICKETS_ABRIR_INTENT_CODE = 323;
    final static int MAIN_ETICKETS_LISTAR_INTENT_CODE = 332;

    @Override
    public void irParaLogin(MainView mainActivity) {
        Intent intent = new Intent(mainActivity, LoginActivity.class);
        mainActivity.startActivity(intent);
        // Finishing right after the start takes the main screen off the back stack, so pressing
        // back on the login screen does not return here.
        mainActivity.finish();
    }

    @Override
    public void irParaGerenciarIdentificacao(MainView mainActivity) {
        Intent intent = new Intent(mainActivity, GerenciarIdentificacaoActivity.class);
        mainActivity.startActivity(intent);
        // Like login, this leaves the main screen closed, so it has to be started again to come
        // back.
        mainActivity.finish();
    }

    @Override
    public void irParaListagemDeReservas(MainView mainActivity) {
        Intent i = new Intent(mainActivity, ListagemDeReservasActivity.class);

        mainActivity.startActivity(i);
    }

    @Override
    public void irParaListagemDeEtickets(MainView mainActivity) {
        Intent i = new Intent(mainActivity, ETicketsActivity.class);

        mainActivity.startActivity(i);
    }

    @Override
    public void irParaAereo(MainView mainActivity) {

        Intent i = new Intent(mainActivity, PesquisaActivity.class);

        // Started for a result with code 100, so MainActivity can open the reservation that the
        // flight search sends back.
        mainActivity.startActivityForResult(i, RESERVAR_AEREO_INTENT_CODE);
    }

    @Override
    public void irParaFinanceiro() {

    }

    @Override
    public void irParaAlertas(MainView mainActivity) {

        Intent i = new Intent(mainActivity, NotificacoesActivity.class);

        mainActivity.startActivity(i);
    }

    @Override
    public void irParaFilas(MainView mainActivity) {
        Intent i = new Intent(mainActivity, FilasActivity.class);

        mainActivity.startActivity(i);
    }

    @Override
    public void irParaChat(MainView mainActivity) {
        Intent intent = new Intent(mainActivity, ChatContatosActivity.class);
        mainActivity.startActivity(intent);
    }

    @Override
    public void irParaUsuarioConfig(MainView mainActivity) {
        Intent intent = new Intent(mainActivity, UsuarioConfiguracoesActivity.class);
        mainActivity.startActivity(intent);
    }

    @Override
    public void irParaAtendimento24h(MainView mainActivity) {
        Intent intent = new Intent(mainActivity, UsuarioAtendimento24hActivity.class);
        mainActivity.startActivity(intent);
    }

    @Override
    public void redirecionarTelaReserva(MainView mainActivity, Reserva reserva) {
        // ReservaIntent.Create packs the reservation into the intent for ReservaActivity. Code 212
        // marks any result that comes back from it.
        Intent intent = ReservaIntent.Create(mainActivity, ReservaActivity.class, reserva);
        mainActivity.startActivityForResult(intent, MAIN_RESERVA_ABRIR_INTENT_CODE);
    }

    @Override
    public void redirecionarTelaListagemReserva(MainView mainActivity, ArrayList<ReservaListaItem> reservas) {
        Intent intent = ListagemDeReservasIntent.Create(mainActivity, ListagemDeReservasActivity.class, reservas);
        // The reservation list goes out with code 221, and on a successful return MainActivity
        // opens the e-tickets list.
        mainActivity.startActivityForResult(intent, MAIN_RESERVA_LISTAR_INTENT_CODE);
    }

    @Override
    public void redirecionarTelaEtickets(MainView mainActivity, ConsultarReservaRS reserva) {
        // Only the Reserva field of the response is passed on, so reserva must not be null or this
        // line throws.
        Intent intent = ETicketsAbrirIntent.Create(mainActivity, ETicketsAbrirActivity.class, reserva.Reserva);
        mainActivity.startActivityForResult(intent, MAIN_ETICKETS_ABRIR_INTENT_CODE);
    }

    @Override
    public void redirecionarTelaListagemEtickets(MainView mainActivity, List<VendasListaItem> reserva) {
        // The copy turns any List into the ArrayList handed to ETicketsIntent.Create. A null list
        // throws a NullPointerException in the copy.
        Intent intent = ETicketsIntent.Create(mainActivity, ETicketsActivity.class, new ArrayList<>(reserva));
        mainActivity.startActivityForResult(intent, MAIN_ETICKETS_LISTAR_INTENT_CODE);
    }

}
