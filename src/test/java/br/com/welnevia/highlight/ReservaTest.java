/*
 * Drives the reservation screen from end to end through the app's own screens. It logs in and
 * opens the reservation list with the base-class helpers, then either taps a row or searches a
 * locator to reach ReservaActivity. Each test reads what the card shows, or follows a button to
 * the next screen, and where the action reaches the test web service it checks what the server
 * recorded. Server answers arrive off the main thread, so every step that depends on one goes
 * through esperar or proxima instead of asserting right after a click. The cancel tests also use
 * the static listagem controller that abrirListagem leaves set.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Comprovante.AereoComprovanteEnvioActivity;
import br.com.welnevia.highlight.Scene.ETicketsAbrir.ETicketsAbrirActivity;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;
import br.com.welnevia.highlight.Scene.ReservaCancelar.ReservaCancelarActivity;

/** The reservation screen: flights, passengers and values; its e-tickets; the travel plan by e-mail; cancelling. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReservaTest extends TesteDoApp {

    @Test
    public void abreAReservaComVoosPassageirosEValores() throws Exception {
        // Opening by row tap: abrirReserva looks HVD6RN up among the list's locators and fails the
        // test if it is not there.
        ReservaActivity reserva = abrirReserva(abrirListagem("ana.souza", "ana123"), "HVD6RN");

        // The card for the opened reservation is the first child of the reservations container,
        // and every later lookup in this test is scoped to that card.
        View cartao = ((LinearLayout) reserva.findViewById(R.id.reserva_layoutsReservas)).getChildAt(0);
        assertEquals("HVD6RN", texto(cartao, R.id.layout_reserva_localizador));
        assertEquals("Paulista Viagens", texto(cartao, R.id.layout_reserva_nomeAgencia));
        assertEquals("Ana Souza", texto(cartao, R.id.layout_reserva_nomeUsuario));
        assertEquals("Ativa", texto(cartao, R.id.layout_reserva_status));
        assertEquals(View.VISIBLE, cartao.findViewById(R.id.layout_reserva_botaoEmitirReserva).getVisibility());

        // textos walks the passenger block in screen order and skips hidden views, so the list
        // comparison depends on both order and visibility.
        List<String> passageiros = textos(cartao.findViewById(R.id.layout_reserva_passageiros));
        assertEquals(Arrays.asList("RICARDO TAVARES (ADT)", "HELENA OLIVEIRA (ADT)"), passageiros);

        // Two flights; the first shows Ricardo's seat
        LinearLayout voos = (LinearLayout) cartao.findViewById(R.id.layout_reserva_voos);
        assertEquals(2, voos.getChildCount());
        List<String> ida = textos(voos.getChildAt(0));
        assertTrue(ida.toString(), ida.containsAll(Arrays.asList("G31040", "G3", "São Paulo - Congonhas (CGH)",
                "Rio de Janeiro - Santos Dumont (SDU)", "Familia: LIGHT", "Sem Bagagem", "RICARDO", "HELENA", "07C")));
        // Only the ending of the departure text is fixed, so whatever comes before " - 07:00h" is
        // not checked.
        assertTrue(ida.toString(), ida.stream().anyMatch(t -> t.endsWith(" - 07:00h")));
        assertTrue(textos(voos.getChildAt(1)).containsAll(Arrays.asList("G31057", "Rio de Janeiro - Santos Dumont (SDU)")));

        // One value block per trip, for the two adults
        LinearLayout valores = (LinearLayout) cartao.findViewById(R.id.layout_reserva_valores);
        assertEquals(2, valores.getChildCount());
        List<String> valoresIda = textos(valores.getChildAt(0));
        // contains only checks that the fare label, the unit fare and the total are present, not
        // where they sit in the block.
        assertTrue(valoresIda.toString(), valoresIda.contains("2 ADT- Tarifa Unitária"));
        assertTrue(valoresIda.toString(), valoresIda.contains("R$ 318.90"));
        assertTrue(valoresIda.toString(), valoresIda.contains("R$ 755.24"));
        // foto draws the whole window into target/reserva.png, and that drawing needs the class's
        // @GraphicsMode(NATIVE).
        foto(reserva.getWindow().getDecorView(), "reserva");
    }

    @Test
    public void abreOEticketDeUmPassageiro() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");
        // This searches the locator instead of tapping a row, and the search button starts
        // ReservaActivity itself, so proxima waits on the list screen.
        digitar(lista, R.id.listagem_reserva_texto_buscar_localizador_passageiro, "PZN8LW");
        clicar(lista, R.id.listagem_reserva_texto_buscar_localizador_passageiroBtn);
        ReservaActivity reserva = proxima(lista, ReservaActivity.class);

        // Each passenger row links its own ticket
        LinearLayout passageiros = (LinearLayout) reserva.findViewById(R.id.layout_reserva_passageiros);
        // Each passenger row yields exactly three visible texts: the label, its ticket number and
        // the link text.
        assertEquals(Arrays.asList("CARLOS SANTOS (ADT)", "0472400010021", "Abrir e-ticket"), textos(passageiros.getChildAt(0)));
        assertEquals(Arrays.asList("LUCIA SANTOS (ADT)", "0472400010022", "Abrir e-ticket"), textos(passageiros.getChildAt(1)));

        // Clicks the ticket link inside the second row, so the e-ticket screen must open for
        // 0472400010022.
        passageiros.getChildAt(1).findViewById(R.id._reserva_passageiroTicketLinear).performClick();
        ETicketsAbrirActivity eticket = proxima(reserva, ETicketsAbrirActivity.class);
        // The screen must show the tapped ticket's number and not the first passenger's, which
        // shows that each link opens its own row's ticket.
        assertTrue(textos(eticket.getWindow().getDecorView()).contains("0472400010022"));
        assertFalse(textos(eticket.getWindow().getDecorView()).contains("0472400010021"));
    }

    @Test
    public void enviaOPlanoDeViagemPorEmail() throws Exception {
        ReservaActivity reserva = abrirReserva(abrirListagem("ana.souza", "ana123"), "HVD6RN");
        clicar(reserva, R.id.reserva_botaoEnviarComprovante);
        AereoComprovanteEnvioActivity envio = proxima(reserva, AereoComprovanteEnvioActivity.class);
        // When the send screen is reached from the reservation's send button, it is not in issuing
        // mode.
        assertFalse(envio.emissao);

        digitar(envio, R.id.__aereo_comprovante_envio_email, "ricardo.tavares@example.com");
        ((CheckBox) envio.findViewById(R.id.__aereo_comprovante_envio_receberCopia)).setChecked(true);
        ((CheckBox) envio.findViewById(R.id.__aereo_comprovante_envio_regras)).setChecked(true);
        clicar(envio, R.id.__aereo_comprovante_envio_enviar);
        // The toast only appears after the server answers on another thread, so the test polls for
        // it instead of reading it right after the click.
        esperar(() -> "Email enviado com sucesso.".equals(ShadowToast.getTextOfLatestToast()));

        // The test server records each e-mail it receives as a JsonObject, and exactly one must
        // have been sent.
        assertEquals(1, servidor.dados().emails.size());
        JsonObject email = servidor.dados().emails.get(0);
        assertEquals("ricardo.tavares@example.com", email.get("Para").getAsString());
        assertEquals("ana.souza@paulistaviagens.example", email.get("Copia").getAsString());
        assertEquals("Plano de viagem - Reserva HVD6RN", email.get("Assunto").getAsString());
        String mensagem = email.get("Mensagem").getAsString();
        // The body must carry a passenger name, the return flight number and the fare-rules
        // heading, and the whole message becomes the failure text.
        assertTrue(mensagem, mensagem.contains("RICARDO TAVARES") && mensagem.contains("G31057") && mensagem.contains("Regras tarifárias"));
    }

    @Test
    public void cancelaAReservaComMotivo() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");
        ReservaActivity reserva = abrirReserva(lista, "HVD6RN");
        // Pauses the list controller that abrirListagem kept, as Android does when the reservation
        // covers the list; resuming it below makes the list load again.
        listagem.pause();
        ReservaCancelarActivity cancelar = abrirCancelamento(reserva);
        assertEquals("HVD6RN", texto(cancelar.getWindow().getDecorView(), R.id.reserva_cancelar_localizador));

        // A reason is required
        clicar(cancelar, R.id.reserva_cancelar_botaoSIM);
        // Tapping Sim with no reason gives an error dialog and leaves the screen open.
        esperarErro("Informe o motivo do cancelamento.");

        clicar(cancelar, R.id.reserva_cancelar_motivo);
        // The reason wheel is searched by row text, and the field then shows the chosen text.
        escolherNaRoda("Imprevisto");
        assertEquals("Imprevisto", texto(cancelar.getWindow().getDecorView(), R.id.reserva_cancelar_motivo));
        clicar(cancelar, R.id.reserva_cancelar_botaoSIM);
        // The screen finishes only once the server has accepted the cancellation.
        esperar(cancelar::isFinishing);
        assertEquals("Reserva HVD6RN cancelada com sucesso.", ShadowToast.getTextOfLatestToast());

        // Back on the reservation, then on the list: it reads cancelled
        devolver(cancelar, reserva);
        // devolver delivered the cancel screen's result to the reservation screen, which then
        // finishes as well.
        assertTrue(reserva.isFinishing());
        listagem.resume();
        // Passing the current adapter makes recarregada wait for a different one, so it waits for
        // a fresh answer after the resume and not for the old list.
        recarregada(lista, lista.adapt);
        assertEquals(Arrays.asList("HVD6RN"), localizadores(lista));
        // The list row shows the status as the single letter C.
        assertEquals("C", texto(linha(lista, 0), R.id.listagem_reserva_tabela_item_status));
        JsonObject r = servidor.dados().reservaPorLocalizador("HVD6RN");
        assertEquals("Cancelada", r.get("Status").getAsString());
        // The server stores the reason picked on the wheel under _Motivo.
        assertEquals("Imprevisto", r.get("_Motivo").getAsString());
    }

    @Test
    public void cancelarComEticketsPedeAOpcaoEAChaveDeSeguranca() throws Exception {
        ListagemDeReservasActivity lista = abrirListagem("ana.souza", "ana123");
        digitar(lista, R.id.listagem_reserva_texto_buscar_localizador_passageiro, "PZN8LW");
        clicar(lista, R.id.listagem_reserva_texto_buscar_localizador_passageiroBtn);
        ReservaActivity reserva = proxima(lista, ReservaActivity.class);
        // PZN8LW has two passengers with issued tickets, as the e-ticket test shows, and that
        // brings in the extra checks below.
        ReservaCancelarActivity cancelar = abrirCancelamento(reserva);
        clicar(cancelar, R.id.reserva_cancelar_motivo);
        escolherNaRoda("Alteração de Horário");

        // Issued e-tickets: they must be cancelled too
        clicar(cancelar, R.id.reserva_cancelar_botaoSIM);
        // With a reason already chosen, Sim first asks for the e-ticket option, before anything
        // about the key.
        esperarErro("A reserva PZN8LW tem e-tickets emitidos: marque a opção de cancelar os e-tickets ativos.");

        // Then the reservation's security key is asked
        ((CheckBox) cancelar.findViewById(R.id.reserva_cancelar_bilhete)).setChecked(true);
        clicar(cancelar, R.id.reserva_cancelar_botaoSIM);
        esperarErro("Informe a chave de segurança para cancelar os e-tickets.");
        // Ticking the option shows the security-key area, and an empty key is refused.
        assertEquals(View.VISIBLE, cancelar.findViewById(R.id.reserva_cancelar_chaveDeSegurancaLayout).getVisibility());

        digitar(cancelar, R.id.reserva_cancelar_observacao, "Cliente remarcou a viagem");
        digitar(cancelar, R.id.reserva_cancelar_chaveDeSeguranca, "K7M2Q0");
        clicar(cancelar, R.id.reserva_cancelar_botaoSIM);
        // K7M2Q0 is refused and the screen stays open; the observation typed above is not checked
        // anywhere.
        esperarErro("Chave de segurança inválida.");

        digitar(cancelar, R.id.reserva_cancelar_chaveDeSeguranca, "K7M2Q9");
        clicar(cancelar, R.id.reserva_cancelar_botaoSIM);
        esperar(cancelar::isFinishing);
        // The success toast counts the cancelled tickets: 2, one for each passenger row of PZN8LW.
        assertEquals("Reserva PZN8LW e 2 e-ticket(s) cancelados com sucesso.", ShadowToast.getTextOfLatestToast());
        JsonObject r = servidor.dados().reservaPorLocalizador("PZN8LW");
        assertEquals("Cancelada", r.get("Status").getAsString());
        // Every ticket stored under Bilhetes must also read Cancelada, not only the reservation
        // itself.
        for (JsonElement b : r.getAsJsonArray("Bilhetes")) assertEquals("Cancelada", b.getAsJsonObject().get("Status").getAsString());
    }

    // Helpers

    /** Taps the card's Cancelar and returns the cancel screen (started for a result). */
    static ReservaCancelarActivity abrirCancelamento(ReservaActivity reserva) throws Exception {
        // The cancel button sits on the reservation card; proxima waits for the cancel screen it
        // starts and builds that screen from its Intent.
        reserva.findViewById(R.id.layout_reserva_botaoCancelarReserva).performClick();
        return proxima(reserva, ReservaCancelarActivity.class);
    }
}
