/*
 * Runs the e-ticket screens end to end against the test server reached through servidor: logging
 * in, loading and reloading the list, opening a ticket, e-mailing its receipt and voiding it. List
 * loads are asynchronous, so steps that change the list wait until the ListView gets a new
 * adapter. Each screen that is opened is taken from the intent the current screen started. The
 * static helpers chain in order (list, then search, then open, then void) and the tests reuse
 * them. Sent e-mails and ticket status are read back from servidor.dados() to confirm what the
 * screens did.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Comprovante.AereoComprovanteEnvioActivity;
import br.com.welnevia.highlight.Scene.ETickets.ETicketsActivity;
import br.com.welnevia.highlight.Scene.ETicketsAbrir.ETicketsAbrirActivity;
import br.com.welnevia.highlight.Scene.ETicketsCancelar.ETicketsCancelarActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

/** E-tickets: list (filters, sort, search), open one, e-mail its receipt, void it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ETicketsTest extends TesteDoApp {

    @Test
    public void listaComFiltrosOrdenacaoEBusca() throws Exception {
        // listaDeEtickets waits for the first adapter, so the empty count below is the server's
        // answer, not a load still running.
        ETicketsActivity tela = listaDeEtickets("fabio.nunes", "fabio123");
        ListView lista = tela.findViewById(R.id.listagem_etickets_tabela_inside_scrollview);
        assertEquals(0, lista.getCount()); // issued today and his own: none

        // Filter: issued in the last 15 days, not cancelled
        clicar(tela, R.id.listagem_etickets_tabela_filtrar);
        Dialog filtro = ShadowDialog.getLatestDialog();
        assertEquals("FILTRAR LISTAGEM DE E-TICKETS", texto(filtro.findViewById(R.id.listagem_de_reservas_filtro_header)));
        filtro.findViewById(R.id.listagem_de_reservas_filtro_emissao).performClick();
        // escolherNaRoda picks the wheel option with that text, and the filter button then shows
        // it.
        escolherNaRoda("Ult. 15 dias");
        assertEquals("Ult. 15 dias", texto(filtro.findViewById(R.id.listagem_de_reservas_filtro_emissao)));
        ((CheckBox) filtro.findViewById(R.id.listagem_de_reservas_filtro_statusCancelado)).setChecked(false);
        // The current adapter is kept so the wait below can detect the filtered reload by the
        // arrival of a new adapter instance.
        ListAdapter antes = lista.getAdapter();
        filtro.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar).performClick();
        esperar(() -> lista.getAdapter() != antes);
        assertEquals(lista("9572400030061"), bilhetes(lista));
        View primeira = lista.getAdapter().getView(0, null, lista);
        // The status cell of this row shows the single letter E.
        assertEquals("E", texto(primeira.findViewById(R.id.listagem_eticket_tabela_item_status)));
        // textosJuntos joins every text in the row, so the checks below use contains.
        String linha = textosJuntos(primeira);
        assertTrue(linha, linha.contains("LATAM") && linha.contains("SNT3VC") && linha.contains("JOAO MR SANTOS"));
        assertTrue(linha, linha.contains("AMB: Mobile")); // code 14, not an index
        assertTrue(linha, linha.contains("CRI: " + dia(-3, "dd/MM/yy")) && linha.contains("EMB: " + dia(15, "dd/MM/yy")));
        // Both decimal separators are accepted, so the check holds whatever locale formats the
        // amount.
        assertTrue(linha, linha.contains("953,64") || linha.contains("953.64"));

        // Also the agency's, same filters: newest first
        recarregar(lista, () -> ((Switch) tela.findViewById(R.id.listagem_etickets_switch_somenteMinha)).setChecked(false));
        assertEquals(lista("9572400030061", "0472400010021", "0472400010022"), bilhetes(lista));
        assertTrue(textosJuntos(lista.getAdapter().getView(1, null, lista)).contains("AMB: FrontOffice"));

        // Sort by issue date (ascending, on the phone)
        clicar(tela, R.id.listagem_etickets_tabela_ordenarpor);
        escolherNaRoda("Data de emissão");
        // No reload wait is used here: the order changes as soon as the wheel choice is made.
        assertEquals(lista("0472400010021", "0472400010022", "9572400030061"), bilhetes(lista));

        // Search by passenger: every SANTOS ticket of the agency, cancelled included
        digitar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiro, "santos");
        recarregar(lista, () -> clicar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiroBtn));
        assertEquals(lista("0472400010021", "0472400010022", "9572400030061", "9572400030062"), bilhetes(lista));
        foto(tela.getWindow().getDecorView(), "etickets-lista");

        // A name nobody has: empty list
        digitar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiro, "Wanderley");
        recarregar(lista, () -> clicar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiroBtn));
        // An empty result still arrives as a new adapter, which is what the reload wait relies on.
        assertEquals(0, lista.getCount());
    }

    @Test
    public void abreUmEticket() throws Exception {
        // The list is searched by surname and the row with this number is opened.
        ETicketsAbrirActivity eticket = abrirEticket("fabio.nunes", "fabio123", "SANTOS", "0472400010022");
        assertEquals("São Paulo", texto(eticket.findViewById(R.id.etickets_abrir_nomeUnidade)));
        assertEquals("Paulista Viagens", texto(eticket.findViewById(R.id.etickets_abrir_nomeAgencia)));
        assertEquals("Bruno Lima", texto(eticket.findViewById(R.id.etickets_abrir_nomeUsuario)));
        assertEquals("Sabre", texto(eticket.findViewById(R.id.etickets_abrir_sistema)));
        assertEquals("Emitida", texto(eticket.findViewById(R.id.etickets_abrir_status)));
        assertEquals("0472400010022", texto(eticket.findViewById(R.id.etickets_abrir_bilhete)));
        // The creation date is checked against dia(-5, "dd/MM"), five days before the run.
        assertEquals(dia(-5, "dd/MM"), texto(eticket.findViewById(R.id.etickets_abrir_dataCriacao)));
        // Only that ticket's passenger, both flights, the adult fare
        assertEquals("LUCIA SANTOS (ADT)", textosJuntos(eticket.findViewById(R.id.etickets_abrir_passageiros)).trim());
        String voos = textosJuntos(eticket.findViewById(R.id.etickets_abrir_voos));
        assertTrue(voos, voos.contains("TP74") && voos.contains("TP73"));
        String valores = textosJuntos(eticket.findViewById(R.id.etickets_abrir_valores));
        // Either separator is accepted here, as in the list test.
        assertTrue(valores, valores.contains("2.480,00") || valores.contains("2,480.00"));
        // The void button shows only while the ticket is issued; the void test expects it gone
        // once the ticket is cancelled.
        assertEquals(View.VISIBLE, eticket.findViewById(R.id.etickets_abrir_botaoCancelarETicket).getVisibility());
        foto(eticket.getWindow().getDecorView(), "eticket-aberto");
    }

    @Test
    public void enviaComprovanteDeEmissao() throws Exception {
        ETicketsAbrirActivity eticket = abrirEticket("fabio.nunes", "fabio123", "SANTOS", "0472400010022");
        clicar(eticket, R.id.etickets_abrir_botaoEnviarComprovante);
        // The screen starts the receipt activity itself, and the test builds that activity from
        // the same intent so that EXTRA_EMISSAO reaches it.
        Intent pedido = shadowOf(eticket).getNextStartedActivity();
        assertEquals(AereoComprovanteEnvioActivity.class.getName(), pedido.getComponent().getClassName());
        assertTrue(pedido.getBooleanExtra(AereoComprovanteEnvioActivity.EXTRA_EMISSAO, false));
        AereoComprovanteEnvioActivity envio = Robolectric.buildActivity(AereoComprovanteEnvioActivity.class, pedido).setup().get();
        digitar(envio, R.id.__aereo_comprovante_envio_email, "lucia.santos@example.com");
        digitar(envio, R.id.__aereo_comprovante_envio_enviarCopia, "carlos.santos@example.com");
        ((CheckBox) envio.findViewById(R.id.__aereo_comprovante_envio_receberCopia)).setChecked(true);
        clicar(envio, R.id.__aereo_comprovante_envio_enviar);
        esperar(() -> "Email enviado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));
        // The receipt screen finishes after the success toast.
        assertTrue(envio.isFinishing());

        // Exactly one e-mail reaches the server for one send.
        assertEquals(1, servidor.dados().emails.size());
        JsonObject email = servidor.dados().emails.get(0);
        assertEquals("lucia.santos@example.com", email.get("Para").getAsString());
        assertEquals("carlos.santos@example.com; fabio.nunes@paulistaviagens.example", email.get("Copia").getAsString());
        assertTrue(email.get("Assunto").getAsString().contains("0472400010022"));
        assertTrue(email.get("Mensagem").getAsString().contains("PZN8LW"));
    }

    @Test
    public void anulaEticketComTokenEChave() throws Exception {
        // Searching a full ticket number opens the ticket directly, with no row click.
        ETicketsAbrirActivity eticket = buscarEticket("bruno.lima", "bruno123", "0472400010021");
        ETicketsCancelarActivity cancelar = pedirAnulacao(eticket, "Imprevisto", "K7M2Q9");
        digitar(cancelar, R.id.etickets_cancelar_observacao, "Passageiro desistiu");
        clicar(cancelar, R.id.etickets_cancelar_botaoSIM);
        // Confirming asks for token position 1 in an AlertDialog, and campo gives its text field.
        AlertDialog token = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Token de Segurança", shadowOf(token).getTitle().toString());
        assertEquals("Digite o Token N° 1:", shadowOf(token).getMessage().toString());
        campo(token).setText("2719");
        token.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(() -> "ETicket cancelado com sucesso!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cancelar.isFinishing());
        // The void screen returns RESULT_OK to the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(cancelar).getResultCode());
        assertEquals("Cancelada", statusNoServidor("0472400010021"));
        // Only the voided ticket changes; the other ticket keeps the status Emitida on the server.
        assertEquals("Emitida", statusNoServidor("0472400010022"));

        // Back on the e-ticket screen, which closes; the ticket now reads cancelled
        shadowOf(eticket).receiveResult(shadowOf(eticket).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(eticket.isFinishing());
        // A second search loads the ticket again, now showing it as cancelled and without the void
        // button.
        ETicketsAbrirActivity denovo = buscarEticket("bruno.lima", "bruno123", "0472400010021");
        assertEquals("Cancelada", texto(denovo.findViewById(R.id.etickets_abrir_status)));
        assertEquals(View.GONE, denovo.findViewById(R.id.etickets_abrir_botaoCancelarETicket).getVisibility());
    }

    @Test
    public void anulacaoRecusadaPorTokenOuChave() throws Exception {
        ETicketsAbrirActivity eticket = buscarEticket("bruno.lima", "bruno123", "0472400010022");
        // The key is left empty, so the server refuses the void even when the token is right.
        ETicketsCancelarActivity cancelar = pedirAnulacao(eticket, "Teste", "");
        // what is typed as observation is not the key
        digitar(cancelar, R.id.etickets_cancelar_observacao, "K7M2Q9");

        // Empty token: refused at once, and the wait goes away
        clicar(cancelar, R.id.etickets_cancelar_botaoSIM);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // erroMostrado waits for the error modal and returns its first message, here the token
        // refusal.
        assertEquals("Token inválido.", erroMostrado());

        // Wrong token: refused before any cancel is sent
        clicar(cancelar, R.id.etickets_cancelar_botaoSIM);
        campo((AlertDialog) ShadowDialog.getLatestDialog()).setText("1111");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Token inválido.", erroMostrado());

        // Right token, no key: the server refuses
        clicar(cancelar, R.id.etickets_cancelar_botaoSIM);
        // The same token position 1 is asked again after two refusals, so failed tries do not move
        // it on.
        assertEquals("Digite o Token N° 1:", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        campo((AlertDialog) ShadowDialog.getLatestDialog()).setText("2719");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Chave de segurança inválida.", erroMostrado());
        assertEquals("Emitida", statusNoServidor("0472400010022"));
        // The void screen stays open for another try.
        assertFalse(cancelar.isFinishing());
    }

    // Helpers

    /** Logs in and opens the e-ticket list from the main screen; waits for its first answer. */
    static ETicketsActivity listaDeEtickets(String login, String senha) throws Exception {
        MainActivity main = principal(login, senha);
        clicar(main, R.id.main_botao_etickets);
        ETicketsActivity tela = proxima(main, ETicketsActivity.class);
        ListView lista = tela.findViewById(R.id.listagem_etickets_tabela_inside_scrollview);
        // Only the first adapter is awaited here; callers that change filters must wait for a
        // newer one.
        esperar(() -> lista.getAdapter() != null);
        return tela;
    }

    /** Searches the list for a text and opens the row of that ticket. */
    static ETicketsAbrirActivity abrirEticket(String login, String senha, String busca, String numero) throws Exception {
        ETicketsActivity tela = listaDeEtickets(login, senha);
        ListView lista = tela.findViewById(R.id.listagem_etickets_tabela_inside_scrollview);
        digitar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiro, busca);
        recarregar(lista, () -> clicar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiroBtn));
        // The position comes from the ticket numbers of the reloaded list; -1 fails the assertion.
        int posicao = bilhetes(lista).indexOf(numero);
        assertTrue(posicao >= 0);
        // The row view is built from the adapter and clicked by position, and the ticket screen it
        // starts is returned.
        lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao, posicao);
        return proxima(tela, ETicketsAbrirActivity.class);
    }

    /** Searches one ticket number: the app opens it directly. */
    static ETicketsAbrirActivity buscarEticket(String login, String senha, String numero) throws Exception {
        ETicketsActivity tela = listaDeEtickets(login, senha);
        digitar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiro, numero);
        clicar(tela, R.id.listagem_etickets_texto_buscar_eticket_passageiroBtn);
        return proxima(tela, ETicketsAbrirActivity.class);
    }

    /** Opens the void screen of an e-ticket, picks a reason and types the key. */
    static ETicketsCancelarActivity pedirAnulacao(ETicketsAbrirActivity eticket, String motivo, String chave) throws Exception {
        clicar(eticket, R.id.etickets_abrir_botaoCancelarETicket);
        ETicketsCancelarActivity cancelar = proxima(eticket, ETicketsCancelarActivity.class);
        // The void screen must show the same ticket number as the screen it came from.
        assertEquals(texto(eticket.findViewById(R.id.etickets_abrir_bilhete)), texto(cancelar.findViewById(R.id.etickets_cancelar_bilhete)));
        // The security key field must be visible, since pedirAnulacao types into it.
        assertEquals(View.VISIBLE, cancelar.findViewById(R.id.etickets_cancelar_chaveDeSegurancaLayout).getVisibility());
        esperar(() -> cancelar.output.getPosicaoToken() > 0); // the token check the screen starts with has answered
        clicar(cancelar, R.id.etickets_cancelar_motivo);
        escolherNaRoda(motivo);
        assertEquals(motivo, texto(cancelar.findViewById(R.id.etickets_cancelar_motivo)));
        // The key is typed even when it is empty; the refusal test relies on an empty key.
        digitar(cancelar, R.id.etickets_cancelar_chaveDeSeguranca, chave);
        return cancelar;
    }

    /**
     * Each server ticket record is a pair of JSON objects, and the second holds Numero and Status;
     * null is returned when no record has that number.
     */
    private String statusNoServidor(String numero) {
        for (JsonObject[] rb : servidor.dados().bilhetes())
            if (rb[1].get("Numero").getAsString().equals(numero)) return rb[1].get("Status").getAsString();
        return null;
    }

    /** Waits for the error modal and returns its message. */
    static String erroMostrado() throws Exception {
        // Waits until at least one error is listed, then returns the first one.
        esperar(() -> !erros().isEmpty());
        return erros().get(0);
    }
}
