/*
 * Walks through the insurance flow that follows issuing a reservation. ofertaAposEmitir logs in,
 * finds and issues KXQ4TZ and arrives at the offer, and compra goes one step further into the
 * purchase screen once its first payment form has loaded. Each test then acts on the offer,
 * purchase or confirmation screen and checks both the texts shown and what the test server stored
 * in its seguros list. Dates and ages are worked out from today in GMT-3 by dia and nascimento, so
 * the expected texts hold whatever the day. Checks that depend on a server answer go through
 * esperar or proxima, because answers arrive on other threads.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Emitir.EmitirActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;
import br.com.welnevia.highlight.Scene.Seguro.Compra.SeguroComprarActivity;
import br.com.welnevia.highlight.Scene.Seguro.Confirmacao.SeguroConfirmacaoActivity;
import br.com.welnevia.highlight.Scene.Seguro.Sugestao.SeguroActivity;

/**
 * Travel insurance after issuing tickets: the offer, the purchase with its payment form, the confirmation and the
 * way back to the main screen. Ana Souza (agency 11, may reserve without a payment form) issues KXQ4TZ: GRU-SSA
 * on today+12, back on today+19 (8 days), one passenger, so the cheapest national plan costs 8 x 9.90.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeguroTest extends TesteDoApp {

    @Test
    public void aposEmitirOsBilhetesOfereceOSeguro() throws Exception {
        // ofertaAposEmitir returns the offer screen already built from the Intent that the issue
        // screen started.
        SeguroActivity oferta = ofertaAposEmitir();
        assertEquals("Viagem Nacional Essencial", texto(oferta, R.id.__seguro_nome));
        // Worked value: 8 days x R$ 9.90 = R$ 79.20, for a trip running from today+12 to today+19
        // inclusive.
        assertEquals("R$ 79.20", texto(oferta, R.id.__seguro_valor));
        ListView beneficios = oferta.findViewById(R.id.__seguro_beneficios);
        // Four benefit rows are laid out; only the first, with its amount, and the fourth are
        // checked by text.
        assertEquals(4, beneficios.getChildCount());
        assertEquals("Despesas médicas e hospitalares", texto(beneficios.getChildAt(0), R.id.__seguro_beneficio_descricao));
        assertEquals("R$ 30.000,00", texto(beneficios.getChildAt(0), R.id.__seguro_beneficio_valor));
        assertEquals("Traslado médico", texto(beneficios.getChildAt(3), R.id.__seguro_beneficio_descricao));

        clicar(oferta, R.id.__seguro_botao_nao);
        assertTrue(oferta.isFinishing());
        // Não finishes the offer without starting any other screen.
        assertEquals(null, shadowOf(oferta).getNextStartedActivity());
    }

    @Test
    public void simAbreACompraComSeguradosContatoEFormaDePagamento() throws Exception {
        SeguroComprarActivity compra = compra();
        assertEquals("VALORES - Viagem Nacional Essencial", texto(compra, R.id.__seguro_comprar_seguro_nome));
        // The validity is the trip's span in dd/MM/yyyy, built with dia so it matches the app's
        // GMT-3 calendar.
        assertEquals(dia(12, "dd/MM/yyyy") + " a " + dia(19, "dd/MM/yyyy"), texto(compra, R.id.__seguro_comprar_validade));
        // The day count includes both ends: 19 - 12 + 1 = 8.
        assertEquals("8", texto(compra, R.id.__seguro_comprar_dias));
        assertEquals("R$ 79.20", texto(compra, R.id.__seguro_comprar_total_geral));
        View segurado = segurado(compra, 0);
        // There is one insured row because the issued reservation has one passenger, and that row
        // comes prefilled with the passenger's name and surname.
        assertEquals(1, ((RecyclerView) compra.findViewById(R.id.__seguro_comprar_segurados)).getAdapter().getItemCount());
        assertEquals("1º Segurado", texto(segurado, R.id.__seguro_comprar_segurados_idade));
        assertEquals("MARIANA", texto(segurado, R.id.__seguro_comprar_segurados_nome));
        assertEquals("OLIVEIRA", texto(segurado, R.id.__seguro_comprar_segurados_sobrenome));
        assertEquals(View.VISIBLE, compra.findViewById(R.id.__seguro_comprar_contato_nome).getVisibility());
        // This login may buy without paying now, so the no-payment area is shown;
        // daConfirmacaoVoltaAoMenuPrincipal relies on it.
        assertEquals(View.VISIBLE, compra.findViewById(R.id.__seguro_comprar_area_sem_pagamento).getVisibility());

        // The first form, the card, came with its brands and the instalments of R$ 79.20
        Spinner formas = compra.findViewById(R.id.__seguro_comprar_pagamento_forma);
        // There are two payment forms, the card first and the invoiced form second, and the card
        // is preselected.
        assertEquals(2, formas.getCount());
        assertEquals("Cartão de crédito", formas.getSelectedItem());
        assertEquals(View.VISIBLE, compra.findViewById(R.id.__seguro_comprar_area_cartao).getVisibility());
        clicar(compra, R.id.cartao_credito_bandeira);
        // Turning the brand wheel to position 2 puts the third brand's name in the field.
        escolherNaRoda(2);
        assertEquals("American Express", texto(compra, R.id.cartao_credito_bandeira));
        // Instalments have to be fetched for the chosen brand before their wheel can open;
        // position 2 is the third option, 3 instalments.
        clicar(compra, R.id.cartao_credito_buscar_parcelamentos);
        clicar(compra, R.id.cartao_credito_opcoes_parcelamentos);
        escolherNaRoda(2);
        assertEquals("3 Parcelas (1 x R$ 27.46 + 2x R$ 27.46)", texto(compra, R.id.cartao_credito_opcoes_parcelamentos));

        // Faturado: no card
        formas.setSelection(1);
        // The card area only hides after the selection listener has run on the looper, hence
        // esperar; switching back to the card shows the area again.
        esperar(() -> compra.findViewById(R.id.__seguro_comprar_area_cartao).getVisibility() == View.GONE);
        formas.setSelection(0);
        esperar(() -> compra.findViewById(R.id.__seguro_comprar_area_cartao).getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmarAbreAConfirmacaoDaCompra() throws Exception {
        SeguroComprarActivity compra = compra();
        String nascimento = nascimento(40);
        // nascimento(40) gives an insured who is 40 at the end of the trip, within the plan's age
        // limit.
        preencherSegurado(compra, nascimento, "318.402.557-20");
        // Picks the brand at wheel position 0 and the instalment at position 2, that is 3
        // instalments; the stored payment text below reflects both.
        preencherCartao(compra, 0, 2);
        clicar(compra, R.id.__seguro_comprar_confirmar);
        // The confirmation screen only opens after the server has stored the purchase.
        SeguroConfirmacaoActivity confirmacao = proxima(compra, SeguroConfirmacaoActivity.class);

        assertEquals("São Paulo", texto(confirmacao, R.id.__seguro_confirmacao_unidade));
        assertEquals("Paulista Viagens", texto(confirmacao, R.id.__seguro_confirmacao_agencia));
        assertEquals("Ana Souza", texto(confirmacao, R.id.__seguro_confirmacao_usuario));
        // A card purchase gets a payment code here, while the no-payment path shows PENDENTE
        // instead.
        assertEquals("CC-000001", texto(confirmacao, R.id.__seguro_confirmacao_pagamento));
        assertEquals("Mariana Oliveira", texto(confirmacao, R.id.__seguro_confirmacao_contato_nome));
        assertEquals("11987650123", texto(confirmacao, R.id.__seguro_confirmacao_contato_fone));
        assertEquals("mariana@example.com", texto(confirmacao, R.id.__seguro_confirmacao_contato_email));
        View pax = ((RecyclerView) confirmacao.findViewById(R.id.__seguro_confirmacao_passageiros)).getChildAt(0);
        assertEquals("MARIANA OLIVEIRA", texto(pax, R.id.__seguro_confirmacao_pax_nome));
        assertEquals("SG000001", texto(pax, R.id.__seguro_confirmacao_pax_loc));
        // The date typed as dd/MM/yyyy comes back as d/M/yyyy without leading zeros, so 05/03/1985
        // shows as 5/3/1985; the expected text is therefore parsed and reformatted.
        assertEquals(new SimpleDateFormat("d/M/yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(nascimento)),
                texto(pax, R.id.__seguro_confirmacao_pax_nasc));
        // The age shown is the one reached by the end of the trip, 40 as nascimento builds it.
        assertEquals("40", texto(pax, R.id.__seguro_confirmacao_pax_idade));
        assertEquals("318.402.557-20", texto(pax, R.id.__seguro_confirmacao_pax_doc));

        // Exactly one purchase is stored, with its plan marked Emitido and tied to the login.
        assertEquals(1, servidor.dados().seguros.size());
        JsonObject guardada = servidor.dados().seguros.get(0);
        assertEquals("Cartão de crédito Visa 3x", guardada.getAsJsonObject("MaisDetalhes").get("FormaDePagamento").getAsString());
        assertEquals("Viagem Nacional Essencial", guardada.getAsJsonObject("seguro").get("dsPlano").getAsString());
        assertEquals("Emitido", guardada.getAsJsonObject("seguro").get("Status").getAsString());
        assertEquals("ana.souza", guardada.get("_Login").getAsString());
    }

    @Test
    public void daConfirmacaoVoltaAoMenuPrincipal() throws Exception {
        SeguroComprarActivity compra = compra();
        preencherSegurado(compra, nascimento(40), "318.402.557-20");
        // No card data is filled in this test; the purchase is created without payment.
        compra.findViewById(R.id.__seguro_comprar_criar_sem_pagamento).performClick();
        clicar(compra, R.id.__seguro_comprar_confirmar);
        SeguroConfirmacaoActivity confirmacao = proxima(compra, SeguroConfirmacaoActivity.class);
        assertEquals("PENDENTE", texto(confirmacao, R.id.__seguro_confirmacao_pagamento));
        // Without payment, the stored plan waits for payment instead of being Emitido.
        assertEquals("Aguardando pagamento", servidor.dados().seguros.get(0).getAsJsonObject("seguro").get("Status").getAsString());

        clicar(confirmacao, R.id.__seguro_confirmacao_botaoMenuPrincipal);
        Intent main = shadowOf(confirmacao).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TOP together with SINGLE_TOP brings back the existing main screen instead of
        // stacking a new one on top of the flow.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
        confirmacao.onBackPressed();
        // The back key also leads to the main screen rather than back to the purchase screen.
        assertEquals(MainActivity.class.getName(), shadowOf(confirmacao).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errosDaCompraSaoMostrados() throws Exception {
        SeguroComprarActivity compra = compra();
        preencherSegurado(compra, nascimento(40), "318.402.557-20");
        clicar(compra, R.id.cartao_credito_buscar_parcelamentos);
        // Fetching instalments with no brand chosen fails at once, so the dialog is read right
        // after the click without waiting.
        assertEquals("Selecione uma bandeira.", mensagemDeErro());

        // Card without instalments: refused by the server
        preencherCartao(compra, 0, -1);
        // preencherCartao with parcelas -1 stops after the brand, so no instalment is set and the
        // server refuses the purchase.
        clicar(compra, R.id.__seguro_comprar_confirmar);
        esperar(() -> "Selecione o parcelamento.".equals(mensagemDeErro()));

        // Older than the plan allows at the end of the trip
        preencherSegurado(compra, nascimento(90), "318.402.557-20");
        // After the older birth date is entered, instalments are fetched again and the first
        // option is taken, so this attempt gets past the instalment check and fails on age.
        clicar(compra, R.id.cartao_credito_buscar_parcelamentos);
        clicar(compra, R.id.cartao_credito_opcoes_parcelamentos);
        escolherNaRoda(0);
        clicar(compra, R.id.__seguro_comprar_confirmar);
        // 90 is over the 85-year limit, and the message names the insured by position.
        esperar(() -> "O 1º segurado terá 90 anos; a idade máxima para este seguro é 85 anos.".equals(mensagemDeErro()));
        assertEquals(null, shadowOf(compra).getNextStartedActivity());
        // Neither failed attempt starts the confirmation screen or stores a purchase.
        assertEquals(0, servidor.dados().seguros.size());
    }

    // From the login: find the reservation, issue it (invoiced), close the tickets dialog

    private SeguroActivity ofertaAposEmitir() throws Exception {
        Activity main = entrar("ana.souza", "ana123");
        // The main screen's search button opens a dialog where the locator is typed; pressing OK
        // starts the reservation screen.
        clicar(main, R.id.main_botao_buscar);
        Dialog busca = ShadowDialog.getLatestDialog();
        ((TextView) busca.findViewById(R.id.main_buscar_reserva_etickets_localizadorbilhete)).setText("KXQ4TZ");
        busca.findViewById(R.id.main_buscar_reserva_etickets_botaoOK).performClick();
        ReservaActivity reserva = proxima(main, ReservaActivity.class);
        clicar(reserva, R.id.layout_reserva_botaoEmitirReserva);
        // Issuing starts EmitirActivity from the reservation card.
        EmitirActivity emitir = proxima(reserva, EmitirActivity.class);
        // The insurance search runs while the user fills the issue screen
        esperar(() -> emitir.output.getSeguroDisponibilidade() != null);
        clicar(emitir, R.id.emitir_pagamento_forma);
        // Position 0 of the payment-form wheel is taken before the issue is confirmed.
        escolherNaRoda(0);
        clicar(emitir, R.id.emissao_confirmar_emissao);
        // The latest dialog may still be a wait dialog, so this polls until it is the tickets
        // dialog with its concluir button.
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_emissao_bilhetes_concluir) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_emissao_bilhetes_concluir).performClick();
        // Closing that dialog makes the issue screen start the insurance offer.
        return proxima(emitir, SeguroActivity.class);
    }

    /** Sim on the offer; waits for the first payment form (the card) to come back from the server. */
    private SeguroComprarActivity compra() throws Exception {
        SeguroActivity oferta = ofertaAposEmitir();
        clicar(oferta, R.id.__seguro_botao_sim);
        SeguroComprarActivity compra = proxima(oferta, SeguroComprarActivity.class);
        // The card area only becomes visible once the payment forms have come back and the first
        // one is selected, so later steps can use the card fields.
        esperar(() -> compra.findViewById(R.id.__seguro_comprar_area_cartao).getVisibility() == View.VISIBLE);
        return compra;
    }

    private static View segurado(SeguroComprarActivity compra, int i) {
        // findViewByPosition gives null for a row that is not laid out; here only row 0 exists.
        return ((RecyclerView) compra.findViewById(R.id.__seguro_comprar_segurados)).getLayoutManager().findViewByPosition(i);
    }

    private static void preencherSegurado(SeguroComprarActivity compra, String nascimento, String documento) {
        View segurado = segurado(compra, 0);
        // The birth date is typed as digits only, so 05/03/1985 becomes 05031985.
        digitar(segurado, R.id.__seguro_comprar_segurados_nascimento, nascimento.replace("/", ""));
        digitar(segurado, R.id.__seguro_comprar_segurados_doc_numero, documento);
        digitar(compra, R.id.__seguro_comprar_contato_nome, "Mariana Oliveira");
        digitar(compra, R.id.__seguro_comprar_contato_telefone, "11987650123");
        digitar(compra, R.id.__seguro_comprar_contato_email, "mariana@example.com");
    }

    /** Card data, the brand at that wheel position and, when parcelas >= 0, the instalment option at that position. */
    private static void preencherCartao(SeguroComprarActivity compra, int bandeira, int parcelas) {
        digitar(compra, R.id.cartao_credito_numero, "4111111111111111");
        digitar(compra, R.id.cartao_credito_titular, "MARIANA OLIVEIRA");
        digitar(compra, R.id.cartao_credito_vencimento, "072031");
        digitar(compra, R.id.cartao_credito_cod_seguranca, "123");
        digitar(compra, R.id.cartao_credito_cpf, "31840255720");
        clicar(compra, R.id.cartao_credito_bandeira);
        escolherNaRoda(bandeira);
        // A negative parcelas stops after the brand and leaves the instalment unset.
        if (parcelas < 0) return;
        // Instalment options are fetched for the chosen brand before their wheel opens.
        clicar(compra, R.id.cartao_credito_buscar_parcelamentos);
        clicar(compra, R.id.cartao_credito_opcoes_parcelamentos);
        escolherNaRoda(parcelas);
    }

    private static String mensagemDeErro() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert dialog is showing, so esperar keeps polling until the
        // expected message appears; String.valueOf turns the CharSequence message into text.
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** A birth date that makes that age at the end of the trip (today+19): that many years and 60 days ago. */
    private static String nascimento(int anos) {
        // Worked: nascimento(40) is today minus 40 years and 60 days, so the insured is 40 both
        // today and on today+19; the 60-day margin keeps the birthday outside the trip's span.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT-3"));
        c.add(Calendar.YEAR, -anos);
        c.add(Calendar.DAY_OF_MONTH, -60);
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        // Uses the same GMT-3 zone as dia, so the date does not slip by a day around midnight
        // compared with the app's dates.
        f.setTimeZone(c.getTimeZone());
        return f.format(c.getTime());
    }
}
