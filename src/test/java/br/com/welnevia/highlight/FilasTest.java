/*
 * Exercises the queue screen against the test server. The private filas helper logs in, opens the
 * screen from the main menu and waits until its list has an adapter; localizadores reads the
 * locator of every row, in order. The first test narrows and widens the list with the period and
 * system pickers and the two switches, checking the locators after each reload, and then searches
 * by locator and by name. The second test opens one item, checks its detail dialog and confirms
 * that the server then reports it as viewed.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Html;
import android.widget.ListView;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import Services.API.Aereo.Classes.FilaListaItem;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Filas.FilasActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

/** GDS queues: the list with its filters and the locator search, and one item opened. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilasTest extends TesteDoApp {

    @Test
    public void listaComFiltrosEPorLocalizador() throws Exception {
        FilasActivity tela = filas("ana.souza", "ana123");
        ListView lista = tela.findViewById(R.id.listagem_filas_tabela_inside_scrollview);
        // This week, her own items only
        assertTrue(localizadores(lista).contains("KXQ4TZ"));
        // With both switches on by default, an item belonging to another user of the agency is
        // left out.
        assertFalse(localizadores(lista).contains("PZN8LW"));

        clicar(tela, R.id.listagem_filas_spinner_data);
        // Each filter change is made inside the recarregar call, and the locators are read only
        // after that call returns.
        recarregar(lista, () -> escolherNaRoda("Hoje"));
        assertEquals("Hoje", texto(tela.findViewById(R.id.listagem_filas_spinner_data)));
        assertEquals(Arrays.asList("KXQ4TZ"), localizadores(lista));
        // getView with a null convertView builds a fresh row, and its texts are joined so the
        // date, time, name, system and queue label can all be searched in one string.
        String linha = textosJuntos(lista.getAdapter().getView(0, null, lista));
        assertTrue(linha, linha.contains(dia(0, "dd")) && linha.contains("07:45") && linha.contains("MARIANA OLIVEIRA")
                && linha.contains("Amadeus") && linha.contains("Q8 - Prazo de emissão"));

        // Not only hers: her agency's; not only the agency's: her unit's (newest first)
        recarregar(lista, () -> ((Switch) tela.findViewById(R.id.listagem_filas_switch_apenasminhas)).setChecked(false));
        // Switching "only mine" off adds an agency colleague's item, and the newer item comes
        // first.
        assertEquals(Arrays.asList("PZN8LW", "KXQ4TZ"), localizadores(lista));
        // Switching "agency only" off as well widens the list to the whole unit.
        recarregar(lista, () -> ((Switch) tela.findViewById(R.id.listagem_filas_switch_apenasagencia)).setChecked(false));
        assertEquals(Arrays.asList("SNT3VC", "PZN8LW", "KXQ4TZ"), localizadores(lista));

        // Last 7 days, then one system
        clicar(tela, R.id.listagem_filas_spinner_data);
        recarregar(lista, () -> escolherNaRoda("Ult. 7 dias"));
        // The longer period adds two older items after the three already listed, keeping newest
        // first.
        assertEquals(Arrays.asList("SNT3VC", "PZN8LW", "KXQ4TZ", "MIA7GR", "TQW5HD"), localizadores(lista));
        clicar(tela, R.id.listagem_filas_spinner_sistema);
        recarregar(lista, () -> escolherNaRoda("Sabre"));
        assertEquals("Sabre", texto(tela.findViewById(R.id.listagem_filas_spinner_sistema)));
        // The system filter keeps the two items of that system, in the same order.
        assertEquals(Arrays.asList("SNT3VC", "PZN8LW"), localizadores(lista));
        foto(tela.getWindow().getDecorView(), "filas-lista");

        // By locator or passenger: any date or system of her unit; no wait dialog stays on screen
        digitar(tela, R.id.listagem_filas_edittext_buscar_localizador_passageiro, "hzt6qp");
        // The locator was typed in lowercase and still matches the uppercase locator, and it finds
        // an item whatever the period and system filters are.
        clicar(tela, R.id.listagem_filas_edittext_buscar_localizador_passageiroBtn);
        esperar(() -> localizadores(lista).equals(Arrays.asList("HZT6QP")));
        // Every dialog shown so far must be closed, so no progress dialog is left open after the
        // search.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        // Searching by a passenger's first name also finds its item.
        digitar(tela, R.id.listagem_filas_edittext_buscar_localizador_passageiro, "Rafael");
        clicar(tela, R.id.listagem_filas_edittext_buscar_localizador_passageiroBtn);
        esperar(() -> localizadores(lista).equals(Arrays.asList("TQW5HD")));
    }

    @Test
    public void abreUmItemDaFila() throws Exception {
        FilasActivity tela = filas("ana.souza", "ana123");
        ListView lista = tela.findViewById(R.id.listagem_filas_tabela_inside_scrollview);
        // The row is found by its locator rather than by a fixed index, because the default list
        // may hold several items.
        int posicao = localizadores(lista).indexOf("KXQ4TZ");
        // Before it is opened, the item is not yet marked as viewed.
        assertFalse(((FilaListaItem) lista.getItemAtPosition(posicao)).Visualizado);
        // performItemClick takes a view, so a freshly built row is passed, with both the position
        // and the id set to the index.
        lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao, posicao);
        esperar(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listagem_filas_item_selecionado_botaoOK) != null);
        Dialog item = ShadowDialog.getLatestDialog();
        assertEquals("Q8 - Prazo de emissão", texto(item.findViewById(R.id.listagem_filas_item_selecionado_titulomensagemFornecedor)));
        // The expected text is built with Html.fromHtml, because the dialog shows the message
        // rendered as HTML, with no tags.
        assertEquals(Html.fromHtml("<b>Prazo de emissão próximo.</b><br>A reserva KXQ4TZ deve ser emitida até amanhã às 18:00, ou será cancelada pela companhia.").toString(),
                texto(item.findViewById(R.id.listagem_filas_item_selecionado_mensagemFornecedor)));
        assertEquals("São Paulo", texto(item.findViewById(R.id.listagem_filas_item_selecionado_unidade)));
        assertEquals("Paulista Viagens", texto(item.findViewById(R.id.listagem_filas_item_selecionado_agencia)));
        assertEquals("Ana Souza", texto(item.findViewById(R.id.listagem_filas_item_selecionado_usuario)));
        assertEquals("KXQ4TZ", texto(item.findViewById(R.id.listagem_filas_item_selecionado_localizador)));
        assertEquals("Pendente", texto(item.findViewById(R.id.listagem_filas_item_selecionado_status)));
        assertEquals(dia(0, "dd/MM"), texto(item.findViewById(R.id.listagem_filas_item_selecionado_criacao)));
        assertEquals("Amadeus", texto(item.findViewById(R.id.listagem_filas_item_selecionado_sistema)));
        foto(item.getWindow().getDecorView(), "filas-item");
        item.findViewById(R.id.listagem_filas_item_selecionado_botaoOK).performClick();
        assertFalse(item.isShowing());

        // The server now lists it as viewed
        digitar(tela, R.id.listagem_filas_edittext_buscar_localizador_passageiro, "KXQ4TZ");
        // Searching the locator again fetches the list from the server, so the viewed flag read
        // next is the server's value, not the item held before.
        recarregar(lista, () -> clicar(tela, R.id.listagem_filas_edittext_buscar_localizador_passageiroBtn));
        assertEquals(Arrays.asList("KXQ4TZ"), localizadores(lista));
        assertTrue(((FilaListaItem) lista.getItemAtPosition(0)).Visualizado);
    }

    private static FilasActivity filas(String login, String senha) throws Exception {
        MainActivity main = principal(login, senha);
        clicar(main, R.id.main_botao_filas);
        FilasActivity tela = proxima(main, FilasActivity.class);
        ListView lista = tela.findViewById(R.id.listagem_filas_tabela_inside_scrollview);
        // The list counts as ready once an adapter is set, and both tests read items only after
        // this.
        esperar(() -> lista.getAdapter() != null);
        return tela;
    }

    private static List<String> localizadores(ListView lista) {
        List<String> l = new ArrayList<>();
        // Each item is cast to FilaListaItem, so the list is expected to hold only that type.
        for (int i = 0; i < lista.getCount(); i++) l.add(((FilaListaItem) lista.getItemAtPosition(i)).Localizador);
        return l;
    }
}
