package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import Services.API.Aereo.Classes.Reserva;
import SolteNo.Aereo.ReservarAereoIntent;
import br.com.highlight.R;
import br.com.welnevia.highlight.Components.WheelView;
import br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa.AguardeActivity;
import br.com.welnevia.highlight.Scene.Aereo.CriarReserva.CriarReservaActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Passageiros.PassageirosActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaPorVozActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;
import standin.ws.Comum;
import standin.ws.ServidorWS;

/** Flight search: the form with its airport autocomplete, the wait screen, voice search; helpers for the Aereo tests. */
public class PesquisaTest extends TesteDoApp {

    @Test
    public void pesquisaAbreDisponibilidade() throws Exception {
        PesquisaActivity pesquisa = abrirPesquisa();
        clicar(pesquisa, R.id.pesquisa_botao_pesquisar);
        assertEquals(lista("Informe a origem.", "Informe o destino."), errosNaTela());

        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "guarul", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "salva", "SSA");
        assertEquals("SAO PAULO", texto(pesquisa, R.id.pesquisa_label_cidade_origem));
        assertEquals("SALVADOR", texto(pesquisa, R.id.pesquisa_label_cidade_destino));
        escolherData(pesquisa, R.id.pesquisa_layout_saida, 10);
        escolherData(pesquisa, R.id.pesquisa_layout_retorno, 15);
        escolherQuantidade(pesquisa, R.id.pesquisa_layout_adultos, 2);
        escolherQuantidade(pesquisa, R.id.pesquisa_layout_bebes, 1);
        pesquisa.findViewById(4).performClick(); // the cabins' radio buttons have their Valor as id
        assertEquals(4, ((RadioGroup) pesquisa.findViewById(R.id.pesquisa_cabines)).getCheckedRadioButtonId());
        DisponibilidadeActivity disponibilidade = pesquisar(pesquisa);

        assertEquals(lista("GRU", "SAO PAULO", "SSA", "SALVADOR", "ROUND TRIP", "2 ADT + 1 INF", "Executiva"),
                textos(disponibilidade, R.id.disponbilidade_iata_origem, R.id.disponbilidade_cidade_origem, R.id.disponbilidade_iata_destino,
                        R.id.disponbilidade_cidade_destino, R.id.disponbilidade_tipo_de_pesquisa, R.id.disponbilidade_passageiros, R.id.disponbilidade_classe));
        // Only one flight each way has the cabin: 2 x 1890.00 + 189.00 fares, 2 x 37.52 boarding tax, 2 x 40.00 service
        assertEquals(lista("LA 3346"), linhas(disponibilidade));
        assertEquals("R$ 4,124.04", texto(linha(disponibilidade, "LA 3346"), R.id.disponibilidade_viagem_total_comBag));
        assertEquals(View.VISIBLE, disponibilidade.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void pesquisaSemVoosOuSemConexaoFicaNoFormulario() throws Exception {
        PesquisaActivity pesquisa = abrirPesquisa();
        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "GRU", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "SSA", "SSA");
        pesquisa.findViewById(8).performClick(); // 1ª Classe: no flight on the route has it
        assertEquals(lista("Nenhum voo disponível de GRU para SSA em " + data(0) + " nesta cabine."), errosDaPesquisa(pesquisa));

        shadowOf((ConnectivityManager) pesquisa.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(lista("Sua conexão com a internet está indisponível!"), errosDaPesquisa(pesquisa));
    }

    @Test
    public void pesquisaPorVozReservaEVoltaAoInicio() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");
        clicar(main, R.id.main_botao_aereo);
        PesquisaActivity pesquisa = proxima(main, PesquisaActivity.class);
        clicar(pesquisa, R.id.pesquisa_botao_pesquisarPorVoz);
        PesquisaPorVozActivity voz = proxima(pesquisa, PesquisaPorVozActivity.class);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ((ShadowTextToSpeech) Shadow.extract(tts)).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        responder(voz, 0, "somente ida");
        responder(voz, 1, "Xique-Xique do Norte"); // no such airport: the question is asked again
        assertEquals("Não consegui indentificar sua resposta. Vamos tentar mais uma vez.",
                ((ShadowTextToSpeech) Shadow.extract(tts)).getSpokenTextList().get(2));
        responder(voz, 1, "São Paulo");
        responder(voz, 2, "Salvador");
        Calendar partida = Calendar.getInstance();
        partida.add(Calendar.DAY_OF_MONTH, 10);
        responder(voz, 3, new SimpleDateFormat("d 'de' MMMM 'de' yyyy", new Locale("pt", "BR")).format(partida.getTime()));
        assertEquals(lista("SAO PAULO", "SALVADOR", View.GONE + ""), lista(texto(voz, R.id.campo_pesquisa_por_voz_origem),
                texto(voz, R.id.campo_pesquisa_por_voz_destino), voz.findViewById(R.id.campo_pesquisa_por_voz_retorno).getVisibility() + ""));

        AguardeActivity aguarde = proxima(voz, AguardeActivity.class);
        esperar(aguarde::isFinishing);
        devolver(aguarde, voz);
        DisponibilidadeActivity disponibilidade = proxima(voz, DisponibilidadeActivity.class);
        assertEquals(lista("ONE WAY", "1 ADT"), textos(disponibilidade, R.id.disponbilidade_tipo_de_pesquisa, R.id.disponbilidade_passageiros));
        assertEquals(7, linhas(disponibilidade).size());

        // One way: the trip picked is priced at once; the reservation goes up through the voice screen to the main one
        CriarReservaActivity criar = selecionarViagem(disponibilidade, "LA 3340", true, CriarReservaActivity.class);
        Reserva reserva = reservar(criar, disponibilidade, "Carlos", "Mendes");
        devolver(disponibilidade, voz);
        devolver(voz, pesquisa);
        devolver(pesquisa, main);
        abrirReservaCriada(servidor, main, reserva);
    }

    // Helpers shared by the Aereo tests

    /** Logs in as a plain user and opens the flight search from the main screen. */
    static PesquisaActivity abrirPesquisa() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");
        clicar(main, R.id.main_botao_aereo);
        return proxima(main, PesquisaActivity.class);
    }

    /** GRU to SSA going in 10 days and back in 15, the rest as on the form; returns the availability. */
    static DisponibilidadeActivity pesquisarGruSsa(PesquisaActivity pesquisa) throws Exception {
        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "guarul", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "salva", "SSA");
        escolherData(pesquisa, R.id.pesquisa_layout_saida, 10);
        escolherData(pesquisa, R.id.pesquisa_layout_retorno, 15);
        return pesquisar(pesquisa);
    }

    /** Searches, lets the wait screen run Disponibilidade and returns the availability it leads to. */
    static DisponibilidadeActivity pesquisar(PesquisaActivity pesquisa) throws Exception {
        aguardarPesquisa(pesquisa);
        return proxima(pesquisa, DisponibilidadeActivity.class);
    }

    /** Searches; the wait screen comes back with errors, shown on the form. */
    static List<String> errosDaPesquisa(PesquisaActivity pesquisa) throws Exception {
        aguardarPesquisa(pesquisa);
        assertEquals(null, shadowOf(pesquisa).getNextStartedActivity());
        return errosNaTela();
    }

    private static void aguardarPesquisa(PesquisaActivity pesquisa) throws Exception {
        clicar(pesquisa, R.id.pesquisa_botao_pesquisar);
        AguardeActivity aguarde = proxima(pesquisa, AguardeActivity.class);
        esperar(aguarde::isFinishing);
        devolver(aguarde, pesquisa);
    }

    /** Hands a finished screen's result to the screen that started it, as Android would. */
    static void devolver(Activity filha, Activity mae) {
        assertTrue(filha.isFinishing());
        shadowOf(mae).receiveResult(filha.getIntent(), shadowOf(filha).getResultCode(), shadowOf(filha).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texto(Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<String> textos(Activity tela, int... ids) {
        List<String> l = new ArrayList<>();
        for (int id : ids) l.add(texto(tela, id));
        return l;
    }

    static ArrayList<String> lista(String... itens) {
        return new ArrayList<>(Arrays.asList(itens));
    }

    /** dd/MM/yyyy of a day from today. */
    static String data(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dias);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /** The rows of the error modal on screen; closes it. */
    static List<String> errosNaTela() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ListView l = d.findViewById(R.id.lista_modal_erros);
        List<String> erros = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) erros.add(l.getAdapter().getItem(i).toString());
        d.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return erros;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into an airport field and taps the suggestion with that IATA code. */
    static void escolherAeroporto(Activity tela, int id, String digitado, String iata) throws Exception {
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
    static void escolherData(Activity tela, int id, int dias) {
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

    /** Turns the wheel of the latest dialog to a row as a drag would. */
    static WheelView girarRoda(int linha) {
        WheelView roda = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view_wv);
        int altura = ((ViewGroup) roda.getChildAt(0)).getChildAt(0).getLayoutParams().height;
        roda.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        roda.scrollTo(0, linha * altura);
        roda.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return roda;
    }

    /** Picks a row in the wheel dialog that a field opens and confirms it. */
    static void escolherNaRoda(View campo, int linha) {
        assertTrue(campo.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        girarRoda(linha);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void escolherQuantidade(Activity tela, int id, int quantidade) {
        escolherNaRoda(tela.findViewById(id), quantidade);
        assertEquals(quantidade + "", texto(tela.findViewById(id), id == R.id.pesquisa_layout_adultos
                ? R.id.pesquisa_label_quantidade_adulto : R.id.pesquisa_label_quantidade_infantil));
    }

    /** The flights of each availability row as shown ("G3 1200+G3 1450"), in list order. */
    static List<String> linhas(DisponibilidadeActivity tela) {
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
    static View linha(DisponibilidadeActivity tela, String voos) {
        ListView lista = tela.findViewById(R.id.disponibilidade_lista_viagens);
        int posicao = linhas(tela).indexOf(voos);
        assertTrue(voos, posicao >= 0);
        lista.setSelection(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        return lista.getChildAt(posicao - lista.getFirstVisiblePosition());
    }

    /** Taps a row's price with or without baggage: the trip-details dialog opens. */
    static Dialog abrirDetalhes(DisponibilidadeActivity tela, String voos, boolean comBagagem) {
        assertTrue(linha(tela, voos).findViewById(comBagagem ? R.id.disponibilidade_viagem_selecao_comBag
                : R.id.disponibilidade_viagem_selecao_semBag).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /** Picks a trip in its details; returns the next screen when the pick leads to one (pricing done). */
    static <T extends Activity> T selecionarViagem(DisponibilidadeActivity tela, String voos, boolean comBagagem, Class<T> proxima) throws Exception {
        Dialog d = abrirDetalhes(tela, voos, comBagagem);
        assertTrue(d.findViewById(R.id.detalhes_voo_botao_selecionar).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        return proxima == null ? null : proxima(tela, proxima);
    }

    /** Fills one passenger form (first name, last name, gender picked on the wheel). */
    static void preencherPassageiro(View form, String nome, String sobrenome, int genero) {
        ((TextView) form.findViewById(R.id.passageiros_nome)).setText(nome);
        ((TextView) form.findViewById(R.id.passageiros_sobrenome)).setText(sobrenome);
        escolherNaRoda(form.findViewById(R.id.passageiros_genero), genero);
    }

    /** Enters one male adult on the passengers screen, books, and returns the reservation handed back to availability. */
    static Reserva reservar(CriarReservaActivity criar, DisponibilidadeActivity disponibilidade, String nome, String sobrenome) throws Exception {
        clicar(criar, R.id.criar_reserva_botao_dados_passageiros);
        PassageirosActivity passageiros = proxima(criar, PassageirosActivity.class);
        preencherPassageiro(((LinearLayout) passageiros.findViewById(R.id.passageiros_dados)).getChildAt(0), nome, sobrenome, 0);
        clicar(passageiros, R.id.passageiros_botao_prosseguir);
        devolver(passageiros, criar);
        clicar(criar, R.id.criar_reserva_botao_reservar);
        esperar(criar::isFinishing);
        devolver(criar, disponibilidade);
        List<Reserva> reservas = new ReservarAereoIntent(shadowOf(criar).getResultIntent()).reserva;
        assertEquals(1, reservas.size());
        return reservas.get(0);
    }

    /** The main screen opens the reservation just made, which the server keeps; returns what the server kept. */
    static JsonObject abrirReservaCriada(ServidorWS servidor, MainActivity main, Reserva reserva) throws Exception {
        JsonObject guardada = servidor.dados().reservaPorLocalizador(reserva.Localizador);
        assertNotNull(guardada);
        assertEquals("ana.souza", Comum.texto(guardada, "_Login"));
        ReservaActivity tela = proxima(main, ReservaActivity.class);
        assertTrue(mostra(tela.getWindow().getDecorView(), reserva.Localizador));
        return guardada;
    }

    /** Whether some TextView in the tree shows exactly that text. */
    static boolean mostra(View v, String texto) {
        if (v instanceof TextView && texto.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (mostra(((ViewGroup) v).getChildAt(i), texto)) return true;
        return false;
    }

    /** Answers the voice screen's pending question (request code = question) as the recognizer would. */
    static void responder(PesquisaPorVozActivity voz, int pergunta, String resposta) throws Exception {
        esperar(() -> shadowOf(voz).peekNextStartedActivity() != null
                && RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(shadowOf(voz).peekNextStartedActivity().getAction()));
        ShadowActivity.IntentForResult pedido = shadowOf(voz).getNextStartedActivityForResult();
        shadowOf(voz).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, pedido.intent.getAction());
        assertEquals(pergunta, pedido.requestCode);
        Intent dados = new Intent();
        dados.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, lista(resposta, resposta.toLowerCase()));
        shadowOf(voz).receiveResult(pedido.intent, Activity.RESULT_OK, dados);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
