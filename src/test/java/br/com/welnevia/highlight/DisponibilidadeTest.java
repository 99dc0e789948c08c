/*
 * Drives the air availability screen reached from a search through the shared TesteDoApp helpers,
 * and checks what its rows, dialogs and next screens show. Most tests run the same GRU to SSA
 * search and compare rows by their flight-number strings. The seven constants are the outbound
 * trips of that search, in the order the screen first lists them. The local helpers act by
 * gestures: a button opens a dialog, a wheel is turned by touch and scroll, a tab is selected, a
 * press is held past the long-press timeout. Each helper then idles the main looper so posted work
 * has run before the assertions, and most check the toast the screen shows in reply.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Components.RangeSeekBar;
import br.com.welnevia.highlight.Components.WheelView;
import br.com.welnevia.highlight.Scene.Aereo.Cotacao.AereoCotacaoActivity;
import br.com.welnevia.highlight.Scene.Aereo.CriarReserva.CriarReservaActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import standin.ws.Comum;

/** Availability: sorting, filters, trip details and sharing, trips priced per whole trip; the quote e-mail for trips marked there. */
public class DisponibilidadeTest extends TesteDoApp {

    /**
     * Each string is how linhas reports a row: one flight number, or several joined by + when the
     * trip connects. Every ordering and filter assertion below depends on these exact strings.
     */
    private static final String G3_DIRETO = "G3 1650", LA_ESCALA = "LA 3502", AD_NOITE = "AD 2901", LA_MANHA = "LA 3340",
            G3_CONEXAO = "G3 1200+G3 1450", AD_CONEXAO = "AD 2870+AD 4102", LA_TARDE = "LA 3346";

    @Test
    public void ordenacaoEFiltrosMudamAsLinhas() throws Exception {
        DisponibilidadeActivity tela = pesquisarGruSsa(abrirPesquisa());
        // This is the initial order as delivered, before any sort is chosen.
        assertEquals(lista(G3_DIRETO, LA_ESCALA, AD_NOITE, LA_MANHA, G3_CONEXAO, AD_CONEXAO, LA_TARDE), linhas(tela));

        // The number passed is the row on the sort wheel: 1 departure time, 4 stops, 3 duration, 2
        // arrival time, 0 total price. The toast text checked in ordenar confirms each choice.
        ordenar(tela, 1, "Horário de partida");
        assertEquals(lista(G3_DIRETO, LA_MANHA, AD_CONEXAO, G3_CONEXAO, LA_ESCALA, LA_TARDE, AD_NOITE), linhas(tela));
        ordenar(tela, 4, "Número de paradas"); // ties keep the previous order; a stop on the way counts
        assertEquals(lista(G3_DIRETO, LA_MANHA, LA_TARDE, AD_NOITE, AD_CONEXAO, G3_CONEXAO, LA_ESCALA), linhas(tela));
        ordenar(tela, 3, "Duração da viagem");
        // By duration, LA_ESCALA moves ahead of both connections, while the four direct trips keep
        // their order from the stops sort.
        assertEquals(lista(G3_DIRETO, LA_MANHA, LA_TARDE, AD_NOITE, LA_ESCALA, AD_CONEXAO, G3_CONEXAO), linhas(tela));
        trecho(tela, 1, "Viagens de Volta");
        ordenar(tela, 2, "Horário de chegada");
        // The return tab lists six trips, and the sort chosen on the other tab is applied there.
        assertEquals(lista("AD 4103+AD 2871", "G3 1651", "LA 3341", "AD 2900", "G3 1451+G3 1201", "LA 3347"), linhas(tela));
        // Sorting by total price restores the initial order, which the filtered lists below keep;
        // for example, direct-only yields the direct trips in that same sequence.
        ordenar(tela, 0, "Valor total");
        trecho(tela, 0, "Viagens de Ida");

        // Direct only, all hours, no airline toggled, both baggage kinds. LA_ESCALA drops out even
        // though it has a single flight number, because a stop on the way counts.
        filtrar(tela, true, 0, 24, null, true, true);
        assertEquals(lista(G3_DIRETO, AD_NOITE, LA_MANHA, LA_TARDE), linhas(tela));
        // Direct-only is off here, so connecting trips come back if their departure falls within
        // the hour range.
        filtrar(tela, false, 10, 18, "G3", true, true); // departure hours 10 to 18, without GOL
        assertEquals(lista(LA_ESCALA, AD_CONEXAO, LA_TARDE), linhas(tela));
        filtrar(tela, false, 0, 24, "G3", false, true); // GOL back; only fares with baggage
        assertEquals(lista(LA_ESCALA, AD_NOITE, LA_MANHA, G3_CONEXAO, AD_CONEXAO, LA_TARDE), linhas(tela));
        // With only baggage fares kept, the cell without baggage is blank and the cell with
        // baggage keeps its price.
        assertEquals(lista("", "R$ 498.18"), precos(tela, LA_ESCALA));
        filtrar(tela, false, 0, 24, null, true, false); // only fares without baggage
        assertEquals(lista(G3_DIRETO, LA_ESCALA, LA_MANHA, G3_CONEXAO, AD_CONEXAO, LA_TARDE), linhas(tela));
        // This mirrors the earlier check: without-baggage fares only, so the with-baggage cell is
        // now the blank one.
        assertEquals(lista("R$ 422.32", ""), precos(tela, LA_ESCALA));
        trecho(tela, 1, "Viagens de Volta"); // the baggage filter does not carry over
        // No price cell of that return row may be blank; the failure message prints the row's two
        // prices.
        assertFalse(precos(tela, "LA 3341").toString(), precos(tela, "LA 3341").contains(""));
    }

    @Test
    public void detalhesDaViagemECompartilhamento() throws Exception {
        DisponibilidadeActivity tela = pesquisarGruSsa(abrirPesquisa());
        // Each row has two prices, the one without baggage and then the one with baggage.
        assertEquals(lista("R$ 490.42", "R$ 581.26"), precos(tela, LA_MANHA));

        // The price with baggage opens the trip in that class (PLUS); the class list has all three
        Dialog d = abrirDetalhes(tela, LA_MANHA, true);
        // Opening through the baggage price shows the with-baggage total of 581.26, while the
        // per-adult fare line shows 412.90.
        assertEquals(lista("VIAGEM DE IDA", "SISTEMA: LATAM", "GRU", "SSA", "R$ 581.26"), textosDe(d, R.id.detalhes_voos_trecho,
                R.id.detalhes_voos_sistema, R.id.detalhes_voo_aeroporto_saida, R.id.detalhes_voo_aeroporto_destino, R.id.detalhes_voo_valor_total));
        assertEquals(lista("R$ 412.90"), textosDe(d, R.id.detalhes_voo_valor_pax_adt));
        Spinner classes = d.findViewById(R.id.detalhes_voo_classe);
        assertEquals(3, classes.getCount());
        assertEquals("Y-YPLYBR (PLUS) - Com Bagagem - R$ 581.26", classes.getSelectedItem());
        // Index 2 is the third class in the list. Idling the looper runs the selection callback,
        // which reprices the dialog to 729.90.
        classes.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lista("R$ 729.90"), textosDe(d, R.id.detalhes_voo_valor_total));
        assertTrue(mostra(d.findViewById(R.id.detalhes_voo_descricao_voos), "VOO LA3340"));

        // Sharing goes through a chooser intent, and the shared text is read from the EXTRA_TEXT
        // of the intent it wraps.
        assertTrue(d.findViewById(R.id.detalhes_voo_botao_compartilhar).performClick());
        Intent escolha = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
        String compartilhado = ((Intent) escolha.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(compartilhado, compartilhado.startsWith("Viagem de Ida \n\nOrigem: São Paulo - Guarulhos (GRU)\n"));
        assertTrue(compartilhado, compartilhado.contains("Destino: Salvador (SSA)\n"));
        assertTrue(compartilhado, compartilhado.contains("Cia: LATAM\nParadas: 0\nVoo: LATAM - 3340\n"));
        // The departure date is built with dia(10, "dd MMM"), so the expected text moves with the
        // day the test runs.
        assertTrue(compartilhado, compartilhado.contains("\nSaída: " + dia(10, "dd MMM") + " 07:10h\n"));
        assertTrue(compartilhado, compartilhado.endsWith("Tarifa Un. Adulto: R$ 412.90\nTarifa Total Adulto: R$ 490.42\nTotal Geral: R$ 490.42\n"));

        assertTrue(d.findViewById(R.id.detalhes_voo_botao_fechar).performClick());
        // The close button dismisses the trip dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void voltaEscolhidaAntesDaIdaEntraNaTarifa() throws Exception {
        DisponibilidadeActivity tela = pesquisarGruSsa(abrirPesquisa());
        trecho(tela, 1, "Viagens de Volta");
        // Choosing a return first, with no screen expected, only brings a toast naming the
        // outbound tab.
        selecionarViagem(tela, "LA 3341", false, null);
        assertEquals("Viagens de Ida", toast());
        // The outbound choice then opens the booking screen with both legs, so its legs layout has
        // two children.
        CriarReservaActivity criar = selecionarViagem(tela, LA_MANHA, true, CriarReservaActivity.class);
        assertEquals(2, ((LinearLayout) criar.findViewById(R.id.criar_reserva_trechos)).getChildCount());
    }

    @Test
    public void viagemInternacionalTemUmTotalPorViagemDeIdaEVolta() throws Exception {
        PesquisaActivity pesquisa = abrirPesquisa();
        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "guarul", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "lisb", "LIS");
        escolherData(pesquisa, R.id.pesquisa_layout_saida, 10);
        escolherData(pesquisa, R.id.pesquisa_layout_retorno, 15);
        DisponibilidadeActivity tela = pesquisar(pesquisa);

        // Each row is one fare family for both ways, with one total; no leg tabs, no class to choose
        assertEquals(lista("FAMÍLIA/BAGAGEM", "TOTAL"), textosDe(tela, R.id.disponibilidade_coluna_final_a, R.id.disponibilidade_coluna_final_b));
        // Rows repeat flight pairs because each row is one fare family; seven rows come from three
        // distinct pairs.
        assertEquals(lista("TP 82+TP 83", "TP 84+TP 83", "LA 8084+LA 8085", "TP 82+TP 83", "TP 84+TP 83", "LA 8084+LA 8085", "LA 8084+LA 8085"),
                linhas(tela));
        // The leg tabs are hidden, because there is only one list for the whole trip.
        assertEquals(View.GONE, tela.findViewById(R.id.tab_layout).getVisibility());
        View linha = linha(tela, "TP 82+TP 83");
        assertEquals("R$ 4,629.92", texto(linha, R.id.disponibilidade_viagem_total_comBag));
        ListView lista = tela.findViewById(R.id.disponibilidade_lista_viagens);
        // Position and id 0 are enough for the click; the trip dialog is then taken as the latest
        // dialog shown.
        lista.performItemClick(linha, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(lista("VIAGEM", "R$ 4,629.92"), textosDe(d, R.id.detalhes_voos_trecho, R.id.detalhes_voo_valor_total));
        // The class chooser area is gone, since a fare family already fixes the class.
        assertEquals(View.GONE, d.findViewById(R.id.detalhes_voo_area_classe).getVisibility());

        // Picked without a return: the whole trip is priced at once
        assertTrue(d.findViewById(R.id.detalhes_voo_botao_selecionar).performClick());
        CriarReservaActivity criar = proxima(tela, CriarReservaActivity.class);
        assertEquals("R$ 4,629.92", criar.valorTotalText.getText().toString());
        // The booking screen has a single leg child, because both ways form one priced trip.
        assertEquals(1, ((LinearLayout) criar.findViewById(R.id.criar_reserva_trechos)).getChildCount());
    }

    @Test
    public void cotacaoPorEmailDasViagensMarcadas() throws Exception {
        DisponibilidadeActivity tela = pesquisarGruSsa(abrirPesquisa());
        // With nothing marked, the quote button answers with a toast.
        clicar(tela, R.id.disponbilidade_botao_cotacao);
        assertEquals("Nenhuma viagem selecionada.", toast());

        marcar(tela, LA_MANHA);
        trecho(tela, 1, "Viagens de Volta");
        // Marks survive the tab switch: one outbound and one return mark make the counter read 2.
        marcar(tela, "LA 3341");
        assertEquals("2", texto(tela, R.id.disponbilidade_botao_cotacaoLabel));
        clicar(tela, R.id.disponbilidade_botao_cotacao);
        AereoCotacaoActivity cotacao = proxima(tela, AereoCotacaoActivity.class);
        assertEquals(2, ((ListView) cotacao.findViewById(R.id.__aereo_cotacao_listaDeViagens)).getAdapter().getCount());

        digitar(cotacao, R.id.__aereo_cotacao_assunto, "Salvador em família");
        digitar(cotacao, R.id.__aereo_cotacao_mensagem, "Seguem as opções.");
        digitar(cotacao, R.id.__aereo_cotacao_para, "marcia.lopes@cliente");
        clicar(cotacao, R.id.__aereo_cotacao_enviar);
        // Sending is asynchronous; esperar polls until the support-library AlertDialog carrying
        // the error appears.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals(lista("E-mail inválido: marcia.lopes@cliente"), errosNaTela());
        // The address without a dotted domain is refused, and the test server records no e-mail.
        assertEquals(0, servidor.dados().emails.size());

        digitar(cotacao, R.id.__aereo_cotacao_para, "marcia.lopes@cliente.example");
        digitar(cotacao, R.id.__aereo_cotacao_copia, "ana.souza@paulistaviagens.example");
        ((CheckBox) cotacao.findViewById(R.id.__aereo_cotacao_anexoPdf)).setChecked(true);
        clicar(cotacao, R.id.__aereo_cotacao_enviar);
        esperar(cotacao::isFinishing);
        assertEquals("Cotação enviada com sucesso.", toast());
        JsonObject email = servidor.dados().emails.get(0);
        // Comum.texto reads each field as text, so the attachment flag is compared as the string
        // true.
        assertEquals(lista("marcia.lopes@cliente.example", "ana.souza@paulistaviagens.example", "Salvador em família", "Seguem as opções.", "true"),
                lista(Comum.texto(email, "Para"), Comum.texto(email, "Copia"), Comum.texto(email, "Assunto"), Comum.texto(email, "Mensagem"),
                        Comum.texto(email, "Anexo")));
        assertEquals(2, Comum.array(email, "Viagens").size());
        // Trips appear in the order they were marked, each line starting with the direction, the
        // flight and the origin code.
        assertTrue(Comum.array(email, "Viagens").get(0).getAsString().startsWith("IDA LA3340 GRU "));
        assertTrue(Comum.array(email, "Viagens").get(1).getAsString().startsWith("VOLTA LA3341 SSA "));

        // The menu marks every trip of a leg at once and opens the quote with them
        shadowOf(tela).clickMenuItem(R.id.__aereo_menu_adicionarTodosOsVoos);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the second entry of the dialog's list, and the positive button confirms
        // the choice.
        menu.getListView().performItemClick(menu.getListView().getChildAt(1), 1, 1);
        menu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the confirmation the counter reads 6, and the quote screen opened next lists the
        // same six trips.
        assertEquals("6", texto(tela, R.id.disponbilidade_botao_cotacaoLabel));
        AereoCotacaoActivity todas = proxima(tela, AereoCotacaoActivity.class);
        assertEquals(6, ((ListView) todas.findViewById(R.id.__aereo_cotacao_listaDeViagens)).getAdapter().getCount());
    }

    // Helpers

    /** The row's prices without and with baggage, as shown. */
    private static java.util.List<String> precos(DisponibilidadeActivity tela, String voos) {
        // The row is found by its flight string, and its two total cells are read; an empty string
        // means a blank cell.
        View l = linha(tela, voos);
        return lista(texto(l, R.id.disponibilidade_viagem_total_semBag), texto(l, R.id.disponibilidade_viagem_total_comBag));
    }

    private static void ordenar(DisponibilidadeActivity tela, int linha, String descricao) {
        // Each sort opens a new wheel dialog. Once the wheel settles, the choice is applied,
        // announced in a toast and the dialog closes, which the asserts below require.
        clicar(tela, R.id.disponbilidade_botao_ordenar);
        girarRoda(linha);
        assertEquals("Ordenação por " + descricao, toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Turns the wheel of the latest dialog to a row as a drag would. */
    private static void girarRoda(int linha) {
        WheelView roda = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view_wv);
        // The row height is taken from the first item inside the wheel's inner layout, so
        // scrolling by row times height lands exactly on that row; for example, row 3 scrolls
        // three item heights.
        int altura = ((ViewGroup) roda.getChildAt(0)).getChildAt(0).getLayoutParams().height;
        // A down event before the scroll and an up event after it make the wheel treat the scroll
        // as a drag that has ended.
        roda.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        roda.scrollTo(0, linha * altura);
        roda.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling runs the work the wheel posted when it settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void trecho(DisponibilidadeActivity tela, int aba, String aviso) {
        ((TabLayout) tela.findViewById(R.id.tab_layout)).getTabAt(aba).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(aviso, toast());
    }

    /** Opens the filter, sets it (airline = the one box to uncheck or check again, null for none) and applies it. */
    @SuppressWarnings("unchecked")
    private static void filtrar(DisponibilidadeActivity tela, boolean diretos, int de, int ate, String cia, boolean semBagagem, boolean comBagagem)
            throws Exception {
        clicar(tela, R.id.disponbilidade_botao_filtrar);
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.disponbilidade_filtrar_apenas_minhas)).setChecked(diretos);
        RangeSeekBar horas = d.findViewById(R.id.disponbilidade_filtrar_horario_saida);
        horas.setSelectedMinValue(de);
        horas.setSelectedMaxValue(ate);
        // The airline box is found by its tag inside the airlines container. A click toggles it,
        // so passing the same tag on a later call restores it.
        if (cia != null) d.findViewById(R.id.disponbilidade_filtrar_cias).findViewWithTag(cia).performClick();
        ((CheckBox) d.findViewById(R.id.disponbilidade_filtrar_semBag)).setChecked(semBagagem);
        ((CheckBox) d.findViewById(R.id.disponbilidade_filtrar_comBag)).setChecked(comBagagem);
        // Clearing toasts first stops an earlier Filtros aplicados! toast from satisfying the wait
        // below.
        ShadowToast.reset();
        assertTrue(d.findViewById(R.id.disponbilidade_botao_efetuar_filtro).performClick());
        // The filter is applied asynchronously, so the helper waits for the toast before checking
        // that the dialog has closed.
        esperar(() -> "Filtros aplicados!".equals(toast()));
        assertFalse(d.isShowing());
    }

    /** Long-presses a row, as a finger held on it. */
    private static void marcar(DisponibilidadeActivity tela, String voos) {
        View linha = linha(tela, voos);
        ListView lista = tela.findViewById(R.id.disponibilidade_lista_viagens);
        // getTop is relative to the list, so the vertical middle of the row, in list coordinates,
        // targets that row.
        float y = linha.getTop() + linha.getHeight() / 2f;
        lista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Advancing the looper clock past the long-press timeout, plus a 200 ms margin, fires the
        // long press while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        // Lifting the finger after the long press has fired ends the gesture without a plain
        // click.
        lista.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
