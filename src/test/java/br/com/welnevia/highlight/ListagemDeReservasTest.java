package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Components.WheelView;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;

/** The reservation list: what it shows, its filters, "only mine", sorting and the search by locator or passenger. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListagemDeReservasTest extends TesteDoApp {

    @Test
    public void listaAsReservasCriadasHoje() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");

        // By default: only mine, created today
        assertEquals(Arrays.asList("HVD6RN"), localizadores(lista));
        View linha = linha(lista, 0);
        assertEquals("GOL", texto(linha, R.id.listagem_reserva_tabela_item_sistema));
        assertEquals("RICARDO TAVARES", texto(linha, R.id.listagem_reserva_tabela_item_passageiro));
        assertEquals("A", texto(linha, R.id.listagem_reserva_tabela_item_status));
        assertEquals("AMB: Easy", texto(linha, R.id.listagem_reserva_tabela_item_ambiente));
        assertEquals("R$ 1,470.34", texto(linha, R.id.listagem_reserva_tabela_item_valor));
        assertTrue(texto(linha, R.id.listagem_reserva_tabela_item_criacao).startsWith("CRI: "));
        assertTrue(texto(linha, R.id.listagem_reserva_tabela_item_embarque).startsWith("EMB: "));
        foto(lista.getWindow().getDecorView(), "reservas-lista");
    }

    @Test
    public void filtraPorPeriodoStatusEAmbienteSomenteMinhasEOrdena() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");

        // Created in the last 7 days, not cancelled
        clicar(lista, R.id.listagem_de_reservas_botao_filtrar);
        Dialog filtro = ShadowDialog.getLatestDialog();
        filtro.findViewById(R.id.listagem_de_reservas_filtro_emissao).performClick();
        escolherNaRoda("Ult. 7 dias");
        assertEquals("Ult. 7 dias", ((TextView) filtro.findViewById(R.id.listagem_de_reservas_filtro_emissao)).getText().toString());
        ((CheckBox) filtro.findViewById(R.id.listagem_de_reservas_filtro_statusCancelado)).setChecked(false);
        ListAdapter antes = lista.adapt;
        filtro.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar).performClick();
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ"), localizadores(lista));
        assertEquals("AMB: Mobile", texto(linha(lista, 1), R.id.listagem_reserva_tabela_item_ambiente));

        // Everyone's (the agency's) with the same filters
        antes = lista.adapt;
        lista.apenasMinhas.performClick();
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ", "PZN8LW"), localizadores(lista));
        assertEquals("E", texto(linha(lista, 2), R.id.listagem_reserva_tabela_item_status));
        assertEquals("AMB: FrontOffice", texto(linha(lista, 2), R.id.listagem_reserva_tabela_item_ambiente));

        // Sorted by issue deadline
        clicar(lista, R.id.listagem_de_reservas_botao_ordenar);
        escolherNaRoda("Data prazo");
        assertEquals(Arrays.asList("PZN8LW", "KXQ4TZ", "HVD6RN"), localizadores(lista));

        // Without the Mobile environment
        clicar(lista, R.id.listagem_de_reservas_botao_filtrar);
        filtro = ShadowDialog.getLatestDialog();
        caixa(filtro, "Mobile").setChecked(false);
        antes = lista.adapt;
        filtro.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar).performClick();
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "PZN8LW"), localizadores(lista));

        // No filters: every reservation of the agency
        antes = lista.adapt;
        clicar(lista, R.id.listagem_de_reservas_botao_limparFiltros);
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ", "PZN8LW", "MIA7GR"), localizadores(lista));
        assertEquals("C", texto(linha(lista, 3), R.id.listagem_reserva_tabela_item_status));
    }

    @Test
    public void buscaPorPassageiroOuLocalizador() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");

        // A surname found in two reservations lists both
        EditText busca = (EditText) lista.findViewById(R.id.listagem_reserva_texto_buscar_localizador_passageiro);
        busca.setText("oliveira");
        ListAdapter antes = lista.adapt;
        clicar(lista, R.id.listagem_reserva_texto_buscar_localizador_passageiroBtn);
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ"), localizadores(lista));

        // Nothing found
        busca.setText("SOUZA ");
        busca.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        esperarErro("Nenhuma reserva encontrada para \"SOUZA\".");

        // A locator opens its reservation
        busca.setText(" pzn8lw ");
        busca.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ReservaActivity reserva = proxima(lista, ReservaActivity.class);
        assertEquals("PZN8LW", ((TextView) reserva.findViewById(R.id.layout_reserva_localizador)).getText().toString());
    }

    // Helpers for the reservation screens

    /** Logs in and opens the reservation list from the main menu, once its first answer is shown. */
    static ListagemDeReservasActivity abrirListagem(String login, String senha) throws Exception {
        MainActivity main = principal = (MainActivity) entrar(login, senha);
        clicar(main, R.id.main_botao_reservas);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListagemDeReservasActivity.class.getName(), intent.getComponent().getClassName());
        listagem = Robolectric.buildActivity(ListagemDeReservasActivity.class, intent).setup();
        recarregada(listagem.get(), null);
        return listagem.get();
    }

    /** The main menu and the list screen last opened by abrirListagem (the list to pause and resume as Android would). */
    static MainActivity principal;
    static ActivityController<ListagemDeReservasActivity> listagem;

    /** Waits until the list shows a new answer (a new adapter). */
    static void recarregada(ListagemDeReservasActivity lista, ListAdapter antes) throws Exception {
        esperar(() -> lista.adapt != null && lista.adapt != antes);
    }

    static List<String> localizadores(ListagemDeReservasActivity lista) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lista.adapt.getCount(); i++)
            l.add(texto(linha(lista, i), R.id.listagem_reserva_tabela_item_bilhete));
        return l;
    }

    static View linha(ListagemDeReservasActivity lista, int posicao) {
        ListView tabela = (ListView) lista.findViewById(R.id.listagem_reserva_tabela_inside_scrollview);
        return tabela.getAdapter().getView(posicao, null, tabela);
    }

    /** Taps a row of the list and returns the reservation screen it opens. */
    static ReservaActivity abrirReserva(ListagemDeReservasActivity lista, String localizador) throws Exception {
        int posicao = localizadores(lista).indexOf(localizador);
        assertTrue(localizador, posicao >= 0);
        ListView tabela = (ListView) lista.findViewById(R.id.listagem_reserva_tabela_inside_scrollview);
        tabela.performItemClick(linha(lista, posicao), posicao, posicao);
        return proxima(lista, ReservaActivity.class);
    }

    /** The texts of the visible TextViews under a view, in screen order. */
    static List<String> textos(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(textos(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks the item with that text on the wheel of the latest picker dialog and confirms it. */
    static void escolherNaRoda(String item) {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        WheelView roda = (WheelView) dialogo.findViewById(R.id.wheel_view_wv);
        ViewGroup linhas = (ViewGroup) roda.getChildAt(0);
        int posicao = -1;
        for (int i = 0; i < linhas.getChildCount(); i++)
            if (((TextView) linhas.getChildAt(i)).getText().toString().equals(item)) posicao = i;
        assertTrue(item, posicao >= 0);
        roda.setSeletion(posicao);
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The checkbox with that text in a dialog. */
    static CheckBox caixa(Dialog dialogo, String texto) {
        ArrayList<View> achados = new ArrayList<>();
        dialogo.getWindow().getDecorView().findViewsWithText(achados, texto, View.FIND_VIEWS_WITH_TEXT);
        for (View v : achados)
            if (v instanceof CheckBox && ((CheckBox) v).getText().toString().equals(texto)) return (CheckBox) v;
        throw new AssertionError("no checkbox " + texto);
    }

    /** Waits for the error dialog with that message. */
    static void esperarErro(String mensagem) throws Exception {
        try {
            esperar(() -> erros().contains(mensagem));
        } catch (AssertionError e) {
            throw new AssertionError("no error \"" + mensagem + "\"; errors shown: " + erros() + ", last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The messages of the latest error dialog that is showing (empty when none). */
    static List<String> erros() {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> l = new ArrayList<>();
        if (d == null || !d.isShowing()) return l;
        View lista = d.findViewById(R.id.lista_modal_erros);
        if (lista == null) return l;
        ListAdapter a = ((ListView) lista).getAdapter();
        for (int i = 0; i < a.getCount(); i++) l.add(String.valueOf(a.getItem(i)));
        return l;
    }
}
