/*
 * Drives the main screen under Robolectric as a logged-in user. It checks that each menu button
 * starts its screen and that log out clears the stored user and returns to login. It checks that
 * the search modal routes a query to one reservation, a reservation list, one e-ticket or an
 * e-ticket list. It also checks that the emergency password button depends on the user. Results
 * are read from the shadow activity's queue of started intents, which lasts the whole test, so
 * buscar empties it before each search to make sure the next entry inspected is the one that
 * search caused.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import br.com.welnevia.highlight.Scene.ETickets.ETicketsActivity;
import br.com.welnevia.highlight.Scene.ETicketsAbrir.ETicketsAbrirActivity;
import br.com.welnevia.highlight.Scene.Filas.FilasActivity;
import br.com.welnevia.highlight.Scene.GerenciarIdentificacao.GerenciarIdentificacaoActivity;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Notificacoes.NotificacoesActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;
import br.com.welnevia.highlight.Scene.Usuario.Configuracoes.UsuarioConfiguracoesActivity;

import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;
import SolteNo.ETickets.ETicketsIntent;
import SolteNo.ETicketsAbrir.ETicketsAbrirIntent;
import SolteNo.ListagemDeReserva.ListagemDeReservasIntent;
import SolteNo.Reserva.ReservaIntent;

/** The main menu, log out, the search by locator or e-ticket, and the user's own 24-hour password. */
public class MainMenuTest extends TesteDoApp {

    @Test
    public void cadaBotaoAbreSuaTelaESairVoltaAoLogin() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");

        abre(main, R.id.main_botao_reservas, ListagemDeReservasActivity.class);
        abre(main, R.id.main_botao_etickets, ETicketsActivity.class);
        // The air-search button starts its screen for a result, so the queues are drained first
        // and the peek that follows sees only the intent this click starts.
        esvaziar(main);
        clicar(main, R.id.main_botao_aereo);
        // Peeked, not taken, so proxima can still consume this same intent and open the search
        // screen; 100 is the request code the main screen is expected to pass.
        assertEquals(100, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        proxima(main, PesquisaActivity.class);
        abre(main, R.id.main_botao_alertas, NotificacoesActivity.class);
        abre(main, R.id.main_botao_filas, FilasActivity.class);
        abre(main, R.id.__main_botao_usuarioConfiguracoes, UsuarioConfiguracoesActivity.class);
        // Ana is neither a 24-hour attendant nor has a 24-hour password
        assertEquals(View.GONE, main.findViewById(R.id.main_botao_senha_emergencia).getVisibility());

        // Managing identification both opens its screen and finishes the main activity, which is
        // why a second login follows for the log-out check.
        abre(main, R.id.main_botao_gerenciar_identificacao, GerenciarIdentificacaoActivity.class);
        assertTrue(main.isFinishing());

        MainActivity outra = (MainActivity) entrar("ana.souza", "ana123");
        // The stored user matches the login just used before the exit click, and is null right
        // after it.
        assertEquals("ana.souza", usuarioGuardado(outra).getLogin());
        clicar(outra, R.id.main_botao_sair);
        assertNull(usuarioGuardado(outra));
        proxima(outra, LoginActivity.class);
        assertTrue(outra.isFinishing());
    }

    @Test
    public void buscaPorLocalizadorOuETicket() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");

        // Lower-case input comes back as the upper-case locator inside the reservation carried by
        // the intent.
        Intent reserva = buscar(main, "kxq4tz", ReservaActivity.class, 212);
        assertEquals("KXQ4TZ", new ReservaIntent(reserva).reserva.Localizador);

        // Surname SANTOS: Bruno's and Fábio's reservations
        ArrayList<ReservaListaItem> reservas =
                new ListagemDeReservasIntent(buscar(main, "Santos", ListagemDeReservasActivity.class, 221)).Reservas;
        // localizadores keeps the list's order, so this checks both which reservations came back
        // and their sequence.
        assertEquals("[PZN8LW, SNT3VC]", localizadores(reservas));

        // The second ticket of a two-ticket reservation opens that ticket
        Intent eticket = buscar(main, "0472400010022", ETicketsAbrirActivity.class, 323);
        // The reservation handed over starts its ticket list with the ticket searched for, not
        // with the reservation's first ticket.
        assertEquals("PZN8LW", new ETicketsAbrirIntent(eticket).reserva.Localizador);
        assertEquals("0472400010022", new ETicketsAbrirIntent(eticket).reserva.Bilhetes.get(0).Numero);

        // This number is a prefix of both ticket numbers above, so a list screen opens holding
        // both, in order.
        Intent lista = buscar(main, "047240001002", ETicketsActivity.class, 332);
        List<String> etickets = new ArrayList<>();
        // Each entry is ticket, space, passenger, so the checks below can test the ticket at the
        // start without depending on the passenger text.
        for (VendasListaItem v : new ETicketsIntent(lista).etickets) etickets.add(v.Eticket + " " + v.Passageiro);
        assertEquals(2, etickets.size());
        assertTrue(etickets.get(0).startsWith("0472400010021 "));
        assertTrue(etickets.get(1).startsWith("0472400010022 "));

        // Driven by hand instead of through buscar, because buscar waits for a started activity
        // and a search with no match never starts one.
        clicar(main, R.id.main_botao_buscar);
        Dialog modal = main.dialogModal;
        ((EditText) modal.findViewById(R.id.main_buscar_reserva_etickets_localizadorbilhete)).setText("ZZZ999");
        modal.findViewById(R.id.main_buscar_reserva_etickets_botaoOK).performClick();
        // The dialog that replaces navigation carries the not-found message, and nothing is queued
        // to start.
        assertTrue(textosDoDialogo(dialogo(modal)).contains("Não foram encontradas Reservas ou E-Tickets!"));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void senha24HorasPropria() throws Exception {
        MainActivity main = (MainActivity) entrar("fabio.nunes", "fabio123");
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_botao_senha_emergencia).getVisibility());
        clicar(main, R.id.main_botao_senha_emergencia);
        // The joined dialog texts are the title, the user's own password and the button label, in
        // that order.
        assertEquals("Senha 24 Horas | 4812 | OK", textosDoDialogo(dialogo(null)));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** Taps a menu button and checks that its screen opens. */
    private static void abre(MainActivity main, int botao, Class<? extends Activity> tela) throws Exception {
        clicar(main, botao);
        proxima(main, tela);
    }

    /** Searches from the main screen's modal; returns the Intent of the screen that opens for a result, after opening it. */
    private static Intent buscar(MainActivity main, String busca, Class<? extends Activity> tela, int codigo) throws Exception {
        // Drained so the wait below finds the activity this search starts rather than one queued
        // by an earlier click.
        esvaziar(main);
        clicar(main, R.id.main_botao_buscar);
        Dialog modal = main.dialogModal;
        assertTrue(modal.isShowing());
        ((EditText) modal.findViewById(R.id.main_buscar_reserva_etickets_localizadorbilhete)).setText(busca);
        // performClick returns true only when a click listener ran, so this also asserts the OK
        // button has one.
        assertTrue(modal.findViewById(R.id.main_buscar_reserva_etickets_botaoOK).performClick());
        // A one-element array lets the lambda store the found entry, since a lambda cannot assign
        // to a local variable.
        final ShadowActivity.IntentForResult[] aberta = new ShadowActivity.IntentForResult[1];
        // Polls until the search has started an activity for a result, keeping the entry it took.
        esperar(() -> (aberta[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        // The same start also sits in the plain started-activity queue; popping it keeps that
        // queue from returning it to a later check.
        shadowOf(main).getNextStartedActivity();
        assertEquals(tela.getName(), aberta[0].intent.getComponent().getClassName());
        assertEquals(codigo, aberta[0].requestCode);
        // Builds and sets up the target screen with the very intent received, so creating that
        // screen with this data is exercised before the intent is returned.
        Robolectric.buildActivity(tela, aberta[0].intent).setup();
        return aberta[0].intent;
    }

    /** Forgets the screens started so far (Robolectric keeps one queue of them for the whole test). */
    private static void esvaziar(Activity tela) {
        while (shadowOf(tela).getNextStartedActivityForResult() != null) ;
        while (shadowOf(tela).getNextStartedActivity() != null) ;
    }

    /**
     * List.toString gives the bracketed, comma-separated form, e.g. "[A, B]", that the test
     * compares against.
     */
    private static String localizadores(List<ReservaListaItem> itens) {
        List<String> l = new ArrayList<>();
        for (ReservaListaItem i : itens) l.add(i.Localizador);
        return l.toString();
    }
}
