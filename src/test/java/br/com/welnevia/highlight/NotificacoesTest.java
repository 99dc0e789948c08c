/*
 * Opens the notifications screen from the main menu and checks its list against what the test
 * server holds. It covers the unfiltered order and row texts, and filtering by sender or title
 * from the search field. It also opens one notification by a real touch on its row and deletes one
 * through a confirmation dialog. titulos reads the adapter's items, so it sees every entry even
 * when not drawn, while the row helpers touch only rows on screen by visible position. Each change
 * to the list is awaited with esperar before asserting.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import Services.API.Aereo.Classes.NotificacaoItem;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Notificacoes.NotificacoesActivity;

/** Notifications: the list with its title/sender filter, one opened, one deleted. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificacoesTest extends TesteDoApp {

    /**
     * The full list in unfiltered screen order; the first load and clearing the filter must both
     * give exactly this.
     */
    private static final List<String> TODAS = Arrays.asList("Tarifa promocional GRU-SSA", "Prazo de emissão KXQ4TZ",
            "Manutenção programada", "Reunião de equipe");

    @Test
    public void listaEFiltraPorTituloOuRemetente() throws Exception {
        NotificacoesActivity tela = notificacoes("ana.souza", "ana123");
        ListView lista = tela.findViewById(R.id.notificacoes_inside_scrollview);
        assertEquals(TODAS, titulos(lista));
        // A row built fresh from the adapter, its texts joined, must carry today's day from dia,
        // the sender and the body.
        String linha = textosJuntos(lista.getAdapter().getView(0, null, lista));
        assertTrue(linha, linha.contains(dia(0, "dd")) && linha.contains("Comercial Paulista Viagens")
                && linha.contains("Tarifas a partir de R$ 499,00 para Salvador, compras até sexta-feira."));
        foto(tela.getWindow().getDecorView(), "notificacoes-lista");

        // By sender with the button, by title from the keyboard (case and accents ignored), then cleared
        digitar(tela, R.id.notificacoes_edittext_buscarTituloRemetente, "suporte");
        clicar(tela, R.id.notificacoes_edittext_buscarTituloRemetenteBtn);
        esperar(() -> titulos(lista).equals(Arrays.asList("Manutenção programada")));
        // By the time the filtered list has arrived, no dialog shown so far is still open.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        EditText campo = tela.findViewById(R.id.notificacoes_edittext_buscarTituloRemetente);
        // Upper case and no accent still find the accented title, and IME_ACTION_SEARCH fires the
        // keyboard's search action instead of the button.
        campo.setText("REUNIAO");
        campo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        esperar(() -> titulos(lista).equals(Arrays.asList("Reunião de equipe")));
        // An empty field sent with the button brings the whole list back.
        campo.setText("");
        clicar(tela, R.id.notificacoes_edittext_buscarTituloRemetenteBtn);
        esperar(() -> titulos(lista).equals(TODAS));
    }

    @Test
    public void abreUmaNotificacaoTocandoALinha() throws Exception {
        NotificacoesActivity tela = notificacoes("ana.souza", "ana123");
        ListView lista = tela.findViewById(R.id.notificacoes_inside_scrollview);
        tocar(lista, 1); // a touch on the row, as the user does: the delete button must not take it
        // The wait checks for the detail view's OK button, because the latest dialog may be some
        // other dialog before the detail opens.
        esperar(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.notificacao_detalhes_botaoOK) != null);
        Dialog detalhe = ShadowDialog.getLatestDialog();
        assertEquals("DE: Central de Reservas", texto(detalhe.findViewById(R.id.notificacao_detalhes_remetente)));
        assertEquals("Prazo de emissão KXQ4TZ", texto(detalhe.findViewById(R.id.notificacao_detalhes_tituloMensagem)));
        // The detail shows the previous day's date as dd/MM.
        assertEquals(dia(-1, "dd/MM"), texto(detalhe.findViewById(R.id.notificacao_detalhes_data)));
        assertEquals("A reserva KXQ4TZ vence amanhã às 18:00.", texto(detalhe.findViewById(R.id.notificacao_detalhes_mensagem)));
        foto(detalhe.getWindow().getDecorView(), "notificacao-aberta");
        detalhe.findViewById(R.id.notificacao_detalhes_botaoOK).performClick();
        assertFalse(detalhe.isShowing());
    }

    @Test
    public void excluiUmaNotificacao() throws Exception {
        NotificacoesActivity tela = notificacoes("ana.souza", "ana123");
        ListView lista = tela.findViewById(R.id.notificacoes_inside_scrollview);

        // Asked first; "Cancelar" keeps it
        AlertDialog pergunta = pedirExclusao(lista, 2);
        assertEquals("Excluir Notificação", shadowOf(pergunta).getTitle().toString());
        assertTrue(textosJuntos(pergunta.getWindow().getDecorView()).contains("Deseja realmente excluir a notificação \"Manutenção programada\"?"));
        pergunta.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After Cancel, the main looper is idled so any queued work has run before asserting that
        // nothing was removed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TODAS, titulos(lista));

        pedirExclusao(lista, 2).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The entry removed is the one at position 2 of TODAS.
        esperar(() -> titulos(lista).size() == 3);
        assertEquals(Arrays.asList("Tarifa promocional GRU-SSA", "Prazo de emissão KXQ4TZ", "Reunião de equipe"), titulos(lista));

        // Gone on the server too: a new listing lacks it
        recarregar(lista, () -> clicar(tela, R.id.notificacoes_edittext_buscarTituloRemetenteBtn));
        assertEquals(3, lista.getCount());
        assertFalse(titulos(lista).contains("Manutenção programada"));
    }

    private static NotificacoesActivity notificacoes(String login, String senha) throws Exception {
        MainActivity main = principal(login, senha);
        clicar(main, R.id.main_botao_alertas);
        NotificacoesActivity tela = proxima(main, NotificacoesActivity.class);
        ListView lista = tela.findViewById(R.id.notificacoes_inside_scrollview);
        // Waits for both the adapter and a drawn row, since the row helpers look up children on
        // screen.
        esperar(() -> lista.getAdapter() != null && lista.getChildCount() > 0);
        return tela;
    }

    /** Presses the delete button of a row on screen and returns the question it asks. */
    private static AlertDialog pedirExclusao(ListView lista, int posicao) {
        // getChildAt counts visible rows only, so the adapter position is shifted by the first
        // visible position; with row 0 at the top, position 2 is the third child.
        clicar(lista.getChildAt(posicao - lista.getFirstVisiblePosition()).findViewById(R.id.notificacao_item_excluir));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A finger down and up on the middle of a row on screen. */
    private static void tocar(ListView lista, int posicao) {
        View linha = lista.getChildAt(posicao - lista.getFirstVisiblePosition());
        // The row's midpoint in the list's coordinates: left plus half the width, top plus half
        // the height.
        float x = linha.getLeft() + linha.getWidth() / 2f, y = linha.getTop() + linha.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper between down and up, then after, lets the list's posted tap
        // handling run so the item click is delivered.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static List<String> titulos(ListView lista) {
        List<String> l = new ArrayList<>();
        // Casts every adapter item, shown or not, to NotificacaoItem and keeps its title.
        for (int i = 0; i < lista.getCount(); i++) l.add(((NotificacaoItem) lista.getItemAtPosition(i)).Titulo);
        return l;
    }
}
