/*
 * Runs one whole issue of a reservation through the screens under Robolectric. It opens the
 * reservation from the list, opens the issue screen, pays by card in instalments and confirms.
 * Then it checks what the reservation screen returns, what the test server stored and what the
 * e-ticket list shows. The test calls the two static helpers at the end in order: abrirEmissao
 * needs the reservation screen, and pagarComCartao needs the issue screen that abrirEmissao
 * returns. pagarComCartao hands back the card form view, which the later steps click and type
 * into.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import Services.API.Aereo.Classes.Bilhete;
import SolteNo.Reserva.ReservaIntentResult;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.ETickets.ETicketsActivity;
import br.com.welnevia.highlight.Scene.Emitir.EmitirActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;

/** Issuing the tickets of a reservation: card details, instalments from the server, the tickets issued. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmitirTest extends TesteDoApp {

    @Test
    public void emiteComCartaoParceladoEMostraOsBilhetes() throws Exception {
        // The reservation screen is kept because the issue screen is started from it for a result,
        // and that result is read at the end.
        ReservaActivity reserva = abrirReserva(abrirListagem("ana.souza", "ana123"), "HVD6RN");
        EmitirActivity emitir = abrirEmissao(reserva);
        assertEquals("HVD6RN", texto(emitir.getWindow().getDecorView(), R.id.emitir_localizador));
        // Amounts are shown with a comma for thousands and a dot before the cents.
        assertEquals("R$ 1,470.34", texto(emitir.getWindow().getDecorView(), R.id.emitir_valores_total_geral));
        // This reservation has two flights, so the flight container is expected to hold exactly
        // two child views.
        assertEquals(2, ((LinearLayout) emitir.findViewById(R.id.emitir_voos)).getChildCount());
        assertTrue(textos(emitir.findViewById(R.id.emitir_passageiros)).containsAll(Arrays.asList("RICARDO TAVARES (ADT)", "HELENA OLIVEIRA (ADT)")));

        // The expiry is typed as six digits, MMYYYY, and the next assertion shows that the field
        // displays it as MM/YYYY.
        View cartao = pagarComCartao(emitir, "4111 1111 1111 1111", "RICARDO TAVARES", "082019", "123");
        assertEquals("08/2019", texto(cartao, R.id.cartao_credito_vencimento));
        cartao.findViewById(R.id.cartao_credito_buscar_parcelamentos).performClick();
        // An expiry well in the past is refused as expired when instalments are requested.
        esperarErro("Cartão expirado!");
        ShadowDialog.getLatestDialog().dismiss();
        Calendar mesPassado = Calendar.getInstance();
        mesPassado.add(Calendar.MONTH, -1); // earlier this year (from February on)
        // Builds MMYYYY for last month, for example in March: Calendar.MONTH is 2, the add takes
        // it to 1, the +1 gives 2, and %02d pads it to "02" followed by the year.
        digitar(cartao, R.id.cartao_credito_vencimento, String.format("%02d%d", mesPassado.get(Calendar.MONTH) + 1, mesPassado.get(Calendar.YEAR)));
        cartao.findViewById(R.id.cartao_credito_buscar_parcelamentos).performClick();
        assertEquals(lista("Cartão expirado!"), erros()); // the app's own check, before any request

        // A far-future expiry passes the app's check, so the instalment options are actually
        // requested.
        digitar(cartao, R.id.cartao_credito_vencimento, "122031");
        assertEquals("12/2031", texto(cartao, R.id.cartao_credito_vencimento));
        cartao.findViewById(R.id.cartao_credito_buscar_parcelamentos).performClick();
        // The instalment section turning visible is taken as the sign that the options have
        // arrived.
        esperar(() -> cartao.findViewById(R.id.cartao_credito_parcelamentos).getVisibility() == View.VISIBLE);
        cartao.findViewById(R.id.cartao_credito_opcoes_parcelamentos).performClick();
        // The three instalments add up to the total: 490.12 + 2 × 490.11 = 1,470.34, with the
        // leftover cent on the first instalment.
        escolherNaRoda("3 Parcelas (1 x R$ 490.12 + 2x R$ 490.11)");
        assertEquals("3 Parcelas (1 x R$ 490.12 + 2x R$ 490.11)", texto(cartao, R.id.cartao_credito_opcoes_parcelamentos));
        foto(emitir.getWindow().getDecorView(), "emitir");

        // Issued: one ticket per passenger
        emitir.findViewById(R.id.emissao_confirmar_emissao).performClick();
        // The ticket dialog is recognised by its passenger list view rather than by being the
        // latest dialog, since another dialog may be the latest one while the request runs.
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lista_etickets_passageiros) != null);
        Dialog bilhetes = ShadowDialog.getLatestDialog();
        // For each passenger, in order, the list shows the ticket number followed by the name
        // line.
        assertEquals(Arrays.asList("1272500100701", "RICARDO MR TAVARES", "1272500100702", "HELENA MRS OLIVEIRA"),
                textos(bilhetes.findViewById(R.id.lista_etickets_passageiros)));
        bilhetes.findViewById(R.id.btn_emissao_bilhetes_concluir).performClick();
        devolver(emitir, reserva);

        // The reservation screen hands them back as issued; the server kept them
        assertEquals(Activity.RESULT_OK, shadowOf(reserva).getResultCode());
        // RESULT_OK and the result intent are read from the reservation screen's shadow, and
        // ReservaIntentResult parses the intent into a status and a list of tickets.
        ReservaIntentResult resultado = new ReservaIntentResult(shadowOf(reserva).getResultIntent());
        assertEquals(ReservaIntentResult.Status.Emitida, resultado.status);
        List<String> numeros = new ArrayList<>();
        for (Bilhete b : resultado.bilhetes) numeros.add(b.Numero);
        assertEquals(Arrays.asList("1272500100701", "1272500100702"), numeros);
        // The server data is checked directly: the status, the card shown by brand and last four
        // digits, and the three instalments chosen above.
        JsonObject r = servidor.dados().reservaPorLocalizador("HVD6RN");
        assertEquals("Emitida", r.get("Status").getAsString());
        assertEquals("Visa final 1111", r.getAsJsonObject("_Pagamento").get("Cartao").getAsString());
        assertEquals(3, r.getAsJsonObject("_Pagamento").get("Parcelas").getAsInt());

        // The e-ticket list shows them
        clicar(telaPrincipal, R.id.main_botao_etickets);
        // The e-ticket screen is opened from the main screen, not from the reservation.
        ETicketsActivity etickets = proxima(telaPrincipal, ETicketsActivity.class);
        ListView lista = etickets.findViewById(R.id.listagem_etickets_tabela_inside_scrollview);
        esperar(() -> lista.getAdapter() != null);
        List<String> listados = bilhetes(lista);
        // The check uses containsAll rather than equals because the list may hold other tickets,
        // and the message prints the whole list if it fails.
        assertTrue(listados.toString(), listados.containsAll(numeros));
    }

    // Helpers

    /** Taps the card's Emitir and returns the issue screen (started for a result). */
    static EmitirActivity abrirEmissao(ReservaActivity reserva) throws Exception {
        reserva.findViewById(R.id.layout_reserva_botaoEmitirReserva).performClick();
        return proxima(reserva, EmitirActivity.class);
    }

    /** Chooses payment by credit card and fills the card form (Visa); returns the form. */
    static View pagarComCartao(EmitirActivity emitir, String numero, String titular, String vencimento, String codigo) {
        // Choosing the payment form makes the card area appear, so its visibility is asserted
        // before its first child is used.
        clicar(emitir, R.id.emitir_pagamento_forma);
        escolherNaRoda("Cartão de crédito");
        LinearLayout area = (LinearLayout) emitir.findViewById(R.id.emitir_cartao_credito);
        assertEquals(View.VISIBLE, area.getVisibility());
        // The card form is the first child of the card area, and the caller works only with the
        // view returned here.
        View cartao = area.getChildAt(0);
        cartao.findViewById(R.id.cartao_credito_bandeira).performClick();
        escolherNaRoda("Visa");
        digitar(cartao, R.id.cartao_credito_numero, numero);
        digitar(cartao, R.id.cartao_credito_titular, titular);
        digitar(cartao, R.id.cartao_credito_vencimento, vencimento);
        digitar(cartao, R.id.cartao_credito_cod_seguranca, codigo);
        return cartao;
    }
}
