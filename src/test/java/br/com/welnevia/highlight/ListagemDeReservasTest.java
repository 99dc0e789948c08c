/*
 * Drives the reservation list screen against the test server. Each test opens the screen already
 * logged in and checks the ordered list of locators after each change. Before a change made
 * through the filter dialog, the only-mine toggle or the search, the current adapter is saved in
 * antes and passed to recarregada before any rows are read. Sorting is checked right after the
 * pick, with no such step. The caixa helper finds a filter checkbox by its exact label.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;

/** The reservation list: what it shows, its filters, "only mine", sorting and the search by locator or passenger. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListagemDeReservasTest extends TesteDoApp {

    @Test
    public void listaAsReservasCriadasHoje() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");

        // By default: only mine, created today
        assertEquals(Arrays.asList("HVD6RN"), localizadores(lista));
        // The first row holds the system, the lead passenger, a status letter, the environment,
        // the total, and the creation and boarding dates with their prefixes.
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
        assertEquals("Ult. 7 dias", texto(filtro.findViewById(R.id.listagem_de_reservas_filtro_emissao)));
        ((CheckBox) filtro.findViewById(R.id.listagem_de_reservas_filtro_statusCancelado)).setChecked(false);
        // antes keeps the adapter in use before the filter is applied, and recarregada compares
        // against it after the click.
        ListAdapter antes = lista.adapt;
        filtro.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar).performClick();
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ"), localizadores(lista));
        assertEquals("AMB: Mobile", texto(linha(lista, 1), R.id.listagem_reserva_tabela_item_ambiente));

        // Everyone's (the agency's) with the same filters
        antes = lista.adapt;
        // Clicking the only-mine view turns it off and reloads the list, keeping the filters from
        // the dialog.
        lista.apenasMinhas.performClick();
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ", "PZN8LW"), localizadores(lista));
        assertEquals("E", texto(linha(lista, 2), R.id.listagem_reserva_tabela_item_status));
        assertEquals("AMB: FrontOffice", texto(linha(lista, 2), R.id.listagem_reserva_tabela_item_ambiente));

        // Sorted by issue deadline
        clicar(lista, R.id.listagem_de_reservas_botao_ordenar);
        escolherNaRoda("Data prazo");
        // Sorting by issue deadline reorders the current rows, and the list is read right after
        // the pick.
        assertEquals(Arrays.asList("PZN8LW", "KXQ4TZ", "HVD6RN"), localizadores(lista));

        // Without the Mobile and Easy environments
        clicar(lista, R.id.listagem_de_reservas_botao_filtrar);
        filtro = ShadowDialog.getLatestDialog();
        // The environment checkboxes are found by their label through caixa.
        caixa(filtro, "Mobile").setChecked(false);
        caixa(filtro, "Easy").setChecked(false);
        antes = lista.adapt;
        filtro.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar).performClick();
        recarregada(lista, antes);
        assertEquals(Arrays.asList("PZN8LW"), localizadores(lista));

        // No filters: every reservation of the agency
        antes = lista.adapt;
        clicar(lista, R.id.listagem_de_reservas_botao_limparFiltros);
        recarregada(lista, antes);
        // Clearing the filters also brings back the cancelled reservation, last in the list with
        // status C.
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ", "PZN8LW", "MIA7GR"), localizadores(lista));
        assertEquals("C", texto(linha(lista, 3), R.id.listagem_reserva_tabela_item_status));
    }

    @Test
    public void buscaPorPassageiroOuLocalizador() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");

        // A surname found in two reservations lists both
        EditText busca = (EditText) lista.findViewById(R.id.listagem_reserva_texto_buscar_localizador_passageiro);
        // The search ignores case: a lowercase surname matches reservations of two different
        // passengers.
        busca.setText("oliveira");
        ListAdapter antes = lista.adapt;
        clicar(lista, R.id.listagem_reserva_texto_buscar_localizador_passageiroBtn);
        recarregada(lista, antes);
        assertEquals(Arrays.asList("HVD6RN", "KXQ4TZ"), localizadores(lista));

        // Nothing found
        busca.setText("SOUZA ");
        // The keyboard's search action works like the button, and the trailing space is trimmed,
        // as the quoted term in the error shows.
        busca.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        esperarErro("Nenhuma reserva encontrada para \"SOUZA\".");

        // A locator opens its reservation
        busca.setText(" pzn8lw ");
        // Spaces around a lowercase locator are ignored, and an exact locator opens its
        // reservation screen instead of filtering the list.
        busca.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ReservaActivity reserva = proxima(lista, ReservaActivity.class);
        assertEquals("PZN8LW", texto(reserva, R.id.layout_reserva_localizador));
    }

    // Helpers

    /** The checkbox with that text in a dialog. */
    static CheckBox caixa(Dialog dialogo, String texto) {
        ArrayList<View> achados = new ArrayList<>();
        // findViewsWithText matches text that contains the search string and ignores case, so each
        // match is checked to be a CheckBox whose text is exactly equal; if none is, the test
        // fails.
        dialogo.getWindow().getDecorView().findViewsWithText(achados, texto, View.FIND_VIEWS_WITH_TEXT);
        for (View v : achados)
            if (v instanceof CheckBox && ((CheckBox) v).getText().toString().equals(texto)) return (CheckBox) v;
        throw new AssertionError("no checkbox " + texto);
    }
}
