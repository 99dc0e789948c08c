package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import BaseComponents.BaseWheelView;
import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.Database.Repository;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa.AguardeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import br.com.welnevia.highlight.Scene.GerenciarIdentificacao.GerenciarIdentificacaoActivity;
import br.com.welnevia.highlight.Scene.Launcher.LauncherActivity;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;
import br.com.welnevia.highlight.Services.DataBaseBuilder;
import standin.ws.Comum;
import standin.ws.ServidorWS;

/**
 * Runs the app as Android would under Robolectric, against the web-service stand-in (stubs/server) started on a free
 * port of this machine; the "highlight.url" setting points the app at it before the Application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteDoApp {

    private static final int PORTA = portaLivre();

    /** Before Robolectric creates the Application of the class's first test (a static block would run after it). */
    @BeforeClass
    public static void apontarParaOServidor() {
        System.setProperty("highlight.url", "http://127.0.0.1:" + PORTA + ServidorWS.CAMINHO);
    }

    protected ServidorWS servidor;

    @Before
    public void iniciarServidor() throws Exception {
        servidor = ServidorWS.iniciar(PORTA);
    }

    @After
    public void pararServidor() {
        servidor.parar();
    }

    private static int portaLivre() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the service answers arrive on other threads), at most 15 s. */
    protected static void esperar(Callable<Boolean> condicao) throws Exception {
        long limite = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicao.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < limite);
            Thread.sleep(20);
        }
    }

    /** Waits for the screen that the given one starts, checks its class and creates it with that Intent. */
    protected static <T extends Activity> T proxima(final Activity de, Class<T> tipo) throws Exception {
        final Intent[] intent = new Intent[1];
        esperar(() -> (intent[0] = shadowOf(de).getNextStartedActivity()) != null);
        assertEquals(tipo.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(tipo, intent[0]).setup().get();
    }

    /** From the splash: LauncherActivity hands over to LoginActivity after its 3 s. */
    protected static LoginActivity abrirLogin() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return proxima(launcher, LoginActivity.class);
    }

    /** Logs in from the splash as a user would and returns the screen that follows the login screen. */
    protected static Activity entrar(String login, String senha) throws Exception {
        LoginActivity tela = abrirLogin();
        digitar(tela, R.id.email, login);
        digitar(tela, R.id.password, senha);
        tela.findViewById(R.id.email_sign_in_button).performClick();
        final Intent[] intent = new Intent[1];
        esperar(() -> (intent[0] = shadowOf(tela).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class),
                intent[0]).setup().get();
    }

    protected static void digitar(Activity tela, int id, String texto) {
        ((EditText) tela.findViewById(id)).setText(texto);
    }

    protected static void digitar(View raiz, int id, String texto) {
        ((EditText) raiz.findViewById(id)).setText(texto);
    }

    protected static void clicar(Activity tela, int id) {
        clicar(tela.findViewById(id));
    }

    protected static void clicar(View v) {
        assertNotNull(v);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the screen into target/<nome>.png (needs @GraphicsMode(NATIVE) on the test class). */
    protected static File foto(View view, String nome) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File arquivo = new File("target/" + nome + ".png");
        try (OutputStream out = new FileOutputStream(arquivo)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return arquivo;
    }

    // Texts on screen

    /** The text a TextView shows. */
    protected static String texto(View v) {
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    protected static String texto(View raiz, int id) {
        return texto(raiz.findViewById(id));
    }

    protected static String texto(Activity tela, int id) {
        return texto(tela.findViewById(id));
    }

    /** The texts of those views, in that order. */
    protected static List<String> textosDe(View raiz, int... ids) {
        List<String> l = lista();
        for (int id : ids) l.add(texto(raiz, id));
        return l;
    }

    protected static List<String> textosDe(Activity tela, int... ids) {
        return textosDe(tela.getWindow().getDecorView(), ids);
    }

    protected static List<String> textosDe(Dialog d, int... ids) {
        return textosDe(d.getWindow().getDecorView(), ids);
    }

    /** The texts of the visible TextViews under a view, in screen order. */
    protected static List<String> textos(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(texto(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(textos(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** The same texts as one string, one per line (to look for a part of them). */
    protected static String textosJuntos(View v) {
        return String.join("\n", textos(v));
    }

    /** Whether some TextView in the tree shows exactly that text. */
    protected static boolean mostra(View v, String texto) {
        if (v instanceof TextView && texto.equals(texto(v))) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (mostra(((ViewGroup) v).getChildAt(i), texto)) return true;
        return false;
    }

    protected static ArrayList<String> lista(String... itens) {
        return new ArrayList<>(Arrays.asList(itens));
    }

    /** Today plus some days (negative: ago) in the app's zone (GMT-3), in that format. */
    protected static String dia(int dias, String formato) {
        return dia(dias, new SimpleDateFormat(formato));
    }

    protected static String dia(int dias, SimpleDateFormat formato) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT-3"));
        c.add(Calendar.DAY_OF_MONTH, dias);
        formato.setTimeZone(c.getTimeZone());
        return formato.format(c.getTime());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    protected static void devolver(Activity filha, Activity mae) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filha.isFinishing());
        shadowOf(mae).receiveResult(filha.getIntent(), shadowOf(filha).getResultCode(), shadowOf(filha).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Dialogs

    /** Waits for a dialog other than a wait dialog and other than the given one, showing, and returns it. */
    protected static Dialog dialogo(Dialog anterior) throws Exception {
        esperar(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != anterior && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Every text a dialog shows (title, message, list rows), joined by " | ". */
    protected static String textosDoDialogo(Dialog d) {
        StringBuilder sb = new StringBuilder();
        juntarTextos(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void juntarTextos(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0)
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        if (v instanceof AdapterView) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) sb.append(sb.length() > 0 ? " | " : "").append(a.getItem(i));
        } else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) juntarTextos(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The input field of a dialog (e.g. the token prompt). */
    protected static EditText campo(Dialog d) {
        return procurarCampo(d.getWindow().getDecorView());
    }

    private static EditText procurarCampo(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = procurarCampo(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** Taps the positive button of a dialog. */
    protected static void confirmar(Dialog d) {
        View b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(b.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the wheel picker dialog on screen: turns to that position and taps "Selecionar". */
    protected static void escolherNaRoda(int posicao) {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((BaseWheelView) dialogo.findViewById(R.id.wheel_view_wv)).setSeletion(posicao);
        confirmar(dialogo);
    }

    /** In the wheel picker dialog on screen: turns to the row with that text and taps "Selecionar". */
    protected static void escolherNaRoda(String item) {
        ViewGroup linhas = (ViewGroup) ((BaseWheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view_wv)).getChildAt(0);
        int posicao = -1;
        for (int i = 0; i < linhas.getChildCount(); i++)
            if (texto(linhas.getChildAt(i)).equals(item)) posicao = i;
        assertTrue(item, posicao >= 0);
        escolherNaRoda(posicao);
    }

    /** The messages of the latest error dialog that is showing (empty when none). */
    protected static List<String> erros() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> l = new ArrayList<>();
        if (d == null || !d.isShowing()) return l;
        View lista = d.findViewById(R.id.lista_modal_erros);
        if (lista == null) return l;
        ListAdapter a = ((ListView) lista).getAdapter();
        for (int i = 0; i < a.getCount(); i++) l.add(String.valueOf(a.getItem(i)));
        return l;
    }

    /** The rows of the error modal on screen; closes it. */
    protected static List<String> errosNaTela() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        List<String> l = erros();
        d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return l;
    }

    /** Waits for the error dialog with that message. */
    protected static void esperarErro(String mensagem) throws Exception {
        try {
            esperar(() -> erros().contains(mensagem));
        } catch (AssertionError e) {
            throw new AssertionError("no error \"" + mensagem + "\"; errors shown: " + erros() + ", last toast: " + toast());
        }
    }

    // Login and main screen

    protected static AutenticacaoUsuario usuarioGuardado(Activity tela) {
        return new Repository(new DataBaseBuilder(), tela).RecuperaUsuarioAtivo();
    }

    /** Logs in up to the main screen; a user who may change unit or agency confirms his identification first. */
    protected static MainActivity principal(String login, String senha) throws Exception {
        Activity tela = entrar(login, senha);
        if (tela instanceof GerenciarIdentificacaoActivity) {
            Activity identificacao = tela;
            esperar(() -> texto(identificacao, R.id.identificacao_nome_agencia).contains("Paulista Viagens"));
            clicar(identificacao, R.id.identificacao_botao_prosseguir);
            return proxima(identificacao, MainActivity.class);
        }
        return (MainActivity) tela;
    }

    // Flight search, availability, passengers (the Aereo tests)

    /** Logs in as a plain user and opens the flight search from the main screen. */
    protected static PesquisaActivity abrirPesquisa() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");
        clicar(main, R.id.main_botao_aereo);
        return proxima(main, PesquisaActivity.class);
    }

    /** GRU to SSA going in 10 days and back in 15, the rest as on the form; returns the availability. */
    protected static DisponibilidadeActivity pesquisarGruSsa(PesquisaActivity pesquisa) throws Exception {
        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "guarul", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "salva", "SSA");
        escolherData(pesquisa, R.id.pesquisa_layout_saida, 10);
        escolherData(pesquisa, R.id.pesquisa_layout_retorno, 15);
        return pesquisar(pesquisa);
    }

    /** Searches, lets the wait screen run Disponibilidade and returns the availability it leads to. */
    protected static DisponibilidadeActivity pesquisar(PesquisaActivity pesquisa) throws Exception {
        aguardarPesquisa(pesquisa);
        return proxima(pesquisa, DisponibilidadeActivity.class);
    }

    /** Searches and lets the wait screen run and hand its result back to the form. */
    protected static void aguardarPesquisa(PesquisaActivity pesquisa) throws Exception {
        clicar(pesquisa, R.id.pesquisa_botao_pesquisar);
        AguardeActivity aguarde = proxima(pesquisa, AguardeActivity.class);
        esperar(aguarde::isFinishing);
        devolver(aguarde, pesquisa);
    }

    /** Types into an airport field and taps the suggestion with that IATA code. */
    protected static void escolherAeroporto(Activity tela, int id, String digitado, String iata) throws Exception {
        AutoCompleteTextView campo = tela.findViewById(id);
        campo.requestFocus();
        campo.setText(digitado);
        esperar(() -> posicao(campo, iata) >= 0);
        // Robolectric leaves the window without focus after a dialog, so the list is shown as a device would
        if (!campo.isPopupShowing()) campo.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        Field f = AutoCompleteTextView.class.getDeclaredField("mPopup");
        f.setAccessible(true);
        ListView sugestoes = ((ListPopupWindow) f.get(campo)).getListView();
        int i = posicao(campo, iata);
        assertNotNull(sugestoes.getChildAt(i));
        sugestoes.performItemClick(sugestoes.getChildAt(i), i, i);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(iata, campo.getText().toString());
    }

    private static int posicao(AutoCompleteTextView campo, String iata) {
        for (int i = 0; i < campo.getAdapter().getCount(); i++)
            if (campo.getAdapter().getItem(i).toString().endsWith("(" + iata + ")")) return i;
        return -1;
    }

    /** Opens a date field's calendar and taps the day that is some days from today. */
    protected static void escolherData(Activity tela, int id, int dias) {
        clicar(tela, id);
        Dialog d = ShadowDialog.getLatestDialog();
        CalendarPickerView calendario = d.findViewById(R.id.calendar_view);
        Calendar hoje = Calendar.getInstance(), dia = Calendar.getInstance();
        dia.add(Calendar.DAY_OF_MONTH, dias);
        int mes = dia.get(Calendar.YEAR) * 12 + dia.get(Calendar.MONTH) - hoje.get(Calendar.YEAR) * 12 - hoje.get(Calendar.MONTH);
        calendario.setSelection(mes);
        shadowOf(Looper.getMainLooper()).idle();
        CalendarCellView celula = celula(calendario.getChildAt(mes - calendario.getFirstVisiblePosition()), dia.get(Calendar.DAY_OF_MONTH));
        assertNotNull(celula);
        assertTrue(celula.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    private static CalendarCellView celula(View v, int dia) {
        if (v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString().equals(String.valueOf(dia)))
            return (CalendarCellView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CalendarCellView c = celula(((ViewGroup) v).getChildAt(i), dia);
                if (c != null) return c;
            }
        return null;
    }

    /** Picks a passenger count on the wheel its field opens; the form shows it. */
    protected static void escolherQuantidade(Activity tela, int id, int quantidade) {
        clicar(tela, id);
        escolherNaRoda(quantidade);
        assertEquals(quantidade + "", texto(tela.findViewById(id), id == R.id.pesquisa_layout_adultos
                ? R.id.pesquisa_label_quantidade_adulto : R.id.pesquisa_label_quantidade_infantil));
    }

    /** The flights of each availability row as shown ("G3 1200+G3 1450"), in list order. */
    protected static List<String> linhas(DisponibilidadeActivity tela) {
        ListView lista = tela.findViewById(R.id.disponibilidade_lista_viagens);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) l.add(voos(lista.getAdapter().getView(i, null, lista)));
        return l;
    }

    private static String voos(View linha) {
        LinearLayout voos = linha.findViewById(R.id.disponibilidade_voos_lista);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < voos.getChildCount(); i++)
            b.append(i > 0 ? "+" : "").append(texto(voos.getChildAt(i), R.id.disponibilidade_voo_numero));
        return b.toString();
    }

    /** The row on screen with those flights, scrolled into view. */
    protected static View linha(DisponibilidadeActivity tela, String voos) {
        ListView lista = tela.findViewById(R.id.disponibilidade_lista_viagens);
        int posicao = linhas(tela).indexOf(voos);
        assertTrue(voos, posicao >= 0);
        lista.setSelection(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        return lista.getChildAt(posicao - lista.getFirstVisiblePosition());
    }

    /** Taps a row's price with or without baggage: the trip-details dialog opens. */
    protected static Dialog abrirDetalhes(DisponibilidadeActivity tela, String voos, boolean comBagagem) {
        clicar(linha(tela, voos).findViewById(comBagagem ? R.id.disponibilidade_viagem_selecao_comBag
                : R.id.disponibilidade_viagem_selecao_semBag));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** Picks a trip in its details; returns the next screen when the pick leads to one (pricing done). */
    protected static <T extends Activity> T selecionarViagem(DisponibilidadeActivity tela, String voos, boolean comBagagem, Class<T> proxima)
            throws Exception {
        Dialog d = abrirDetalhes(tela, voos, comBagagem);
        clicar(d.findViewById(R.id.detalhes_voo_botao_selecionar));
        assertFalse(d.isShowing());
        return proxima == null ? null : proxima(tela, proxima);
    }

    /** Fills one passenger form (first name, last name, gender picked on the wheel). */
    protected static void preencherPassageiro(View form, String nome, String sobrenome, int genero) {
        digitar(form, R.id.passageiros_nome, nome);
        digitar(form, R.id.passageiros_sobrenome, sobrenome);
        clicar(form.findViewById(R.id.passageiros_genero));
        escolherNaRoda(genero);
    }

    /** The main screen opens the reservation just made, which the server keeps; returns what the server kept. */
    protected JsonObject abrirReservaCriada(MainActivity main, Reserva reserva) throws Exception {
        JsonObject guardada = servidor.dados().reservaPorLocalizador(reserva.Localizador);
        assertNotNull(guardada);
        assertEquals("ana.souza", Comum.texto(guardada, "_Login"));
        ReservaActivity tela = proxima(main, ReservaActivity.class);
        assertTrue(mostra(tela.getWindow().getDecorView(), reserva.Localizador));
        return guardada;
    }

    // The reservation list and screen

    /** The main menu and the list screen last opened by abrirListagem (the list to pause and resume as Android would). */
    protected static MainActivity telaPrincipal;
    protected static ActivityController<ListagemDeReservasActivity> listagem;

    /** Logs in and opens the reservation list from the main menu, once its first answer is shown. */
    protected static ListagemDeReservasActivity abrirListagem(String login, String senha) throws Exception {
        MainActivity main = telaPrincipal = (MainActivity) entrar(login, senha);
        clicar(main, R.id.main_botao_reservas);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListagemDeReservasActivity.class.getName(), intent.getComponent().getClassName());
        listagem = Robolectric.buildActivity(ListagemDeReservasActivity.class, intent).setup();
        recarregada(listagem.get(), null);
        return listagem.get();
    }

    /** Waits until the list shows a new answer (a new adapter). */
    protected static void recarregada(ListagemDeReservasActivity lista, ListAdapter antes) throws Exception {
        esperar(() -> lista.adapt != null && lista.adapt != antes);
    }

    protected static List<String> localizadores(ListagemDeReservasActivity lista) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lista.adapt.getCount(); i++)
            l.add(texto(linha(lista, i), R.id.listagem_reserva_tabela_item_bilhete));
        return l;
    }

    protected static View linha(ListagemDeReservasActivity lista, int posicao) {
        ListView tabela = (ListView) lista.findViewById(R.id.listagem_reserva_tabela_inside_scrollview);
        return tabela.getAdapter().getView(posicao, null, tabela);
    }

    /** Taps a row of the list and returns the reservation screen it opens. */
    protected static ReservaActivity abrirReserva(ListagemDeReservasActivity lista, String localizador) throws Exception {
        int posicao = localizadores(lista).indexOf(localizador);
        assertTrue(localizador, posicao >= 0);
        ListView tabela = (ListView) lista.findViewById(R.id.listagem_reserva_tabela_inside_scrollview);
        tabela.performItemClick(linha(lista, posicao), posicao, posicao);
        return proxima(lista, ReservaActivity.class);
    }

    // Lists that reload (e-tickets, queues, notifications)

    /** Runs an action that reloads the list and waits for the new answer. */
    protected static void recarregar(ListView lista, Runnable acao) throws Exception {
        ListAdapter antes = lista.getAdapter();
        acao.run();
        esperar(() -> lista.getAdapter() != antes);
    }

    /** The ticket numbers of an e-ticket list, in list order. */
    protected static List<String> bilhetes(ListView lista) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lista.getCount(); i++) l.add(((VendasListaItem) lista.getItemAtPosition(i)).Eticket);
        return l;
    }
}
