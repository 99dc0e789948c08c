/*
 * Exercises the flight search under Robolectric. It covers the typed form with its validation,
 * airport autocomplete, dates, passenger counts and cabin choice. It also runs a search with no
 * flight, one with no network, and the voice form answered by feeding recognizer results into the
 * activity. Searches pass through a wait screen that returns to the form, which then opens
 * availability or shows errors. The voice test then prices a one-way trip, books it and sends the
 * new reservation back through each screen to the main one, where it is opened.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import Services.API.Aereo.Classes.Reserva;
import SolteNo.Aereo.ReservarAereoIntent;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa.AguardeActivity;
import br.com.welnevia.highlight.Scene.Aereo.CriarReserva.CriarReservaActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Passageiros.PassageirosActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaPorVozActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

/** Flight search: the form with its airport autocomplete, the wait screen, voice search. */
public class PesquisaTest extends TesteDoApp {

    @Test
    public void pesquisaAbreDisponibilidade() throws Exception {
        PesquisaActivity pesquisa = abrirPesquisa();
        clicar(pesquisa, R.id.pesquisa_botao_pesquisar);
        // An empty form reports exactly the origin and destination errors, in that order.
        assertEquals(lista("Informe a origem.", "Informe o destino."), errosNaTela());

        // Partial text opens the autocomplete, the suggestion with the given code is picked, and
        // that fills the city label below the field.
        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "guarul", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "salva", "SSA");
        assertEquals("SAO PAULO", texto(pesquisa, R.id.pesquisa_label_cidade_origem));
        assertEquals("SALVADOR", texto(pesquisa, R.id.pesquisa_label_cidade_destino));
        // Departure 10 and return 15 days ahead; 2 adults and 1 infant later show as "2 ADT + 1
        // INF".
        escolherData(pesquisa, R.id.pesquisa_layout_saida, 10);
        escolherData(pesquisa, R.id.pesquisa_layout_retorno, 15);
        escolherQuantidade(pesquisa, R.id.pesquisa_layout_adultos, 2);
        escolherQuantidade(pesquisa, R.id.pesquisa_layout_bebes, 1);
        pesquisa.findViewById(4).performClick(); // the cabins' radio buttons have their Valor as id
        // The group's checked id is the Valor tapped, 4, confirming the tap selected that button.
        assertEquals(4, ((RadioGroup) pesquisa.findViewById(R.id.pesquisa_cabines)).getCheckedRadioButtonId());
        DisponibilidadeActivity disponibilidade = pesquisar(pesquisa);

        // Texts of the availability header, read in the order the ids are listed.
        assertEquals(lista("GRU", "SAO PAULO", "SSA", "SALVADOR", "ROUND TRIP", "2 ADT + 1 INF", "Executiva"),
                textosDe(disponibilidade, R.id.disponbilidade_iata_origem, R.id.disponbilidade_cidade_origem, R.id.disponbilidade_iata_destino,
                        R.id.disponbilidade_cidade_destino, R.id.disponbilidade_tipo_de_pesquisa, R.id.disponbilidade_passageiros, R.id.disponbilidade_classe));
        // Only one flight each way has the cabin: 2 x 1890.00 + 189.00 fares, 2 x 37.52 boarding tax, 2 x 40.00 service
        assertEquals(lista("LA 3346"), linhas(disponibilidade));
        // 3780.00 + 189.00 = 3969.00; adding 75.04 tax and 80.00 service gives 4124.04, shown with
        // a dot as the decimal mark.
        assertEquals("R$ 4,124.04", texto(linha(disponibilidade, "LA 3346"), R.id.disponibilidade_viagem_total_comBag));
        assertEquals(View.VISIBLE, disponibilidade.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void pesquisaSemVoosOuSemConexaoFicaNoFormulario() throws Exception {
        PesquisaActivity pesquisa = abrirPesquisa();
        escolherAeroporto(pesquisa, R.id.pesquisa_text_origem, "GRU", "GRU");
        escolherAeroporto(pesquisa, R.id.pesquisa_text_destino, "SSA", "SSA");
        pesquisa.findViewById(8).performClick(); // 1ª Classe: no flight on the route has it
        // The error names both codes and today's date as dd/MM/yyyy, since the departure date was
        // never changed.
        assertEquals(lista("Nenhum voo disponível de GRU para SSA em " + dia(0, "dd/MM/yyyy") + " nesta cabine."), errosDaPesquisa(pesquisa));

        // With no active network the next search fails with the connection message instead of
        // reaching any flights.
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

        // Questions are numbered by request code: 0 trip type, 1 origin, 2 destination, 3 date.
        responder(voz, 0, "somente ida");
        responder(voz, 1, "Xique-Xique do Norte"); // no such airport: the question is asked again
        // The retry message is the third text spoken, after the first two questions.
        assertEquals("Não consegui indentificar sua resposta. Vamos tentar mais uma vez.",
                ((ShadowTextToSpeech) Shadow.extract(tts)).getSpokenTextList().get(2));
        responder(voz, 1, "São Paulo");
        responder(voz, 2, "Salvador");
        // The date is spoken in Portuguese words, ten days ahead, as a user would say it.
        responder(voz, 3, dia(10, new SimpleDateFormat("d 'de' MMMM 'de' yyyy", new Locale("pt", "BR"))));
        // A one-way answer leaves the return field hidden.
        assertEquals(lista("SAO PAULO", "SALVADOR", View.GONE + ""), lista(texto(voz, R.id.campo_pesquisa_por_voz_origem),
                texto(voz, R.id.campo_pesquisa_por_voz_destino), voz.findViewById(R.id.campo_pesquisa_por_voz_retorno).getVisibility() + ""));

        AguardeActivity aguarde = proxima(voz, AguardeActivity.class);
        // The wait screen finishes by itself; its result is handed to the voice screen, which then
        // opens availability.
        esperar(aguarde::isFinishing);
        devolver(aguarde, voz);
        DisponibilidadeActivity disponibilidade = proxima(voz, DisponibilidadeActivity.class);
        assertEquals(lista("ONE WAY", "1 ADT"), textosDe(disponibilidade, R.id.disponbilidade_tipo_de_pesquisa, R.id.disponbilidade_passageiros));
        // One adult, one way, no cabin chosen: seven flight rows are listed.
        assertEquals(7, linhas(disponibilidade).size());

        // One way: the trip picked is priced at once; the reservation goes up through the voice screen to the main one
        CriarReservaActivity criar = selecionarViagem(disponibilidade, "LA 3340", true, CriarReservaActivity.class);
        Reserva reserva = reservar(criar, disponibilidade, "Carlos", "Mendes");
        // Each devolver passes the finishing screen's result to its caller, carrying the
        // reservation one level up each time.
        devolver(disponibilidade, voz);
        devolver(voz, pesquisa);
        devolver(pesquisa, main);
        abrirReservaCriada(main, reserva);
    }

    // Helpers

    /** Searches; the wait screen comes back with errors, shown on the form. */
    static List<String> errosDaPesquisa(PesquisaActivity pesquisa) throws Exception {
        // The wait screen returns to the form, and an empty queue shows availability was not
        // opened before the form's errors are read.
        aguardarPesquisa(pesquisa);
        assertEquals(null, shadowOf(pesquisa).getNextStartedActivity());
        return errosNaTela();
    }

    /** Enters one male adult on the passengers screen, books, and returns the reservation handed back to availability. */
    static Reserva reservar(CriarReservaActivity criar, DisponibilidadeActivity disponibilidade, String nome, String sobrenome) throws Exception {
        clicar(criar, R.id.criar_reserva_botao_dados_passageiros);
        PassageirosActivity passageiros = proxima(criar, PassageirosActivity.class);
        // Only the first passenger block of the screen is filled.
        preencherPassageiro(((LinearLayout) passageiros.findViewById(R.id.passageiros_dados)).getChildAt(0), nome, sobrenome, 0);
        clicar(passageiros, R.id.passageiros_botao_prosseguir);
        devolver(passageiros, criar);
        clicar(criar, R.id.criar_reserva_botao_reservar);
        // Booking finishes the create screen, and its result intent carries the reservations list,
        // which must hold exactly one.
        esperar(criar::isFinishing);
        devolver(criar, disponibilidade);
        List<Reserva> reservas = new ReservarAereoIntent(shadowOf(criar).getResultIntent()).reserva;
        assertEquals(1, reservas.size());
        return reservas.get(0);
    }

    /** Answers the voice screen's pending question (request code = question) as the recognizer would. */
    static void responder(PesquisaPorVozActivity voz, int pergunta, String resposta) throws Exception {
        // Waits until the voice screen has asked the recognizer, by checking that the newest
        // queued start carries ACTION_RECOGNIZE_SPEECH.
        esperar(() -> shadowOf(voz).peekNextStartedActivity() != null
                && RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(shadowOf(voz).peekNextStartedActivity().getAction()));
        // Taken from both queues, so the next call waits for the next question and not this one.
        ShadowActivity.IntentForResult pedido = shadowOf(voz).getNextStartedActivityForResult();
        shadowOf(voz).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, pedido.intent.getAction());
        // A different request code means the screen is asking another question than the one being
        // answered.
        assertEquals(pergunta, pedido.requestCode);
        Intent dados = new Intent();
        // Two candidates under EXTRA_RESULTS, the answer and its lower-case form, as a recognizer
        // returns several.
        dados.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, lista(resposta, resposta.toLowerCase()));
        // Delivered as an OK activity result, then the looper is idled so the screen handles it
        // and asks its next question.
        shadowOf(voz).receiveResult(pedido.intent, Activity.RESULT_OK, dados);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
