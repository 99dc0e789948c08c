/*
 * Walks one round-trip flight booking through the app. It searches GRU to SSA with one infant
 * added, picks an outbound and a return flight, and checks the priced breakdown. It then enters
 * passenger data, checks each validation error, makes the reservation, and reopens the stored
 * booking from the main screen to check what the server kept. Taps, typing, screen changes and
 * error reading come from the base class. Expected texts are compared as whole lists, so order and
 * count matter.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import Services.API.Aereo.Classes.Reserva;
import SolteNo.Aereo.ReservarAereoIntent;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.CriarReserva.CriarReservaActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Passageiros.PassageirosActivity;
import br.com.welnevia.highlight.Scene.Aereo.Pesquisa.PesquisaActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import standin.ws.Comum;

/** Outbound and return picked and priced, the passengers entered, the reservation made and opened from the main screen. */
public class CriarReservaTest extends TesteDoApp {

    @Test
    public void tarifaPassageirosEReserva() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");
        clicar(main, R.id.main_botao_aereo);
        PesquisaActivity pesquisa = proxima(main, PesquisaActivity.class);
        // One infant is added to the search's default passengers, which gives the "2 PAX" shown on
        // each leg.
        escolherQuantidade(pesquisa, R.id.pesquisa_layout_bebes, 1);
        DisponibilidadeActivity disponibilidade = pesquisarGruSsa(pesquisa);

        selecionarViagem(disponibilidade, "LA 3340", true, null);
        // After an outbound flight is picked, the screen switches to return flights and says so in
        // a toast.
        assertEquals("Viagens de Volta", toast());
        // Picking the return completes the trip, so this selection is expected to open the pricing
        // screen.
        CriarReservaActivity criar = selecionarViagem(disponibilidade, "LA 3341", false, CriarReservaActivity.class);

        // Legs, then per passenger type: unit fare, boarding tax, service fee, taxes, fares, total (PLUS going, LIGHT back)
        LinearLayout trechos = criar.findViewById(R.id.criar_reserva_trechos);
        assertEquals(lista("VOO DE IDA", "2 PAX", "02:30", "PARADAS: 0", "GRU", "SSA"), textosDe(trechos.getChildAt(0), R.id.criar_reserva_trecho,
                R.id.criar_reserva_trecho_passageiros, R.id.criar_reserva_trecho_duracao, R.id.criar_reserva_trecho_paradas,
                R.id.criar_reserva_trecho_origem_iata, R.id.criar_reserva_trecho_destino_iata));
        assertEquals(lista("VOO DE VOLTA", "SSA", "GRU"), textosDe(trechos.getChildAt(1), R.id.criar_reserva_trecho,
                R.id.criar_reserva_trecho_origem_iata, R.id.criar_reserva_trecho_destino_iata));
        LinearLayout valores = criar.findViewById(R.id.criar_reserva_valores_passageiros);
        assertEquals(2, valores.getChildCount());
        // Adult worked example: boarding 67.37 plus service 80.00 gives taxes of 147.37, and the
        // fare 902.44 plus 147.37 gives a total of 1,049.81.
        assertEquals(lista("1 ADT - TARIFA UNITÁRIA", "R$ 902.44", "R$ 67.37", "R$ 80.00", "R$ 147.37", "R$ 902.44", "R$ 1,049.81"),
                valores(valores.getChildAt(0)));
        // The infant pays no taxes, so the fare of 90.24 is also the total. 1,049.81 plus 90.24 is
        // the 1,140.05 checked below.
        assertEquals(lista("1 INF - TARIFA UNITÁRIA", "R$ 90.24", "R$ 0.00", "R$ 0.00", "R$ 0.00", "R$ 90.24", "R$ 90.24"),
                valores(valores.getChildAt(1)));
        // The rows reuse the total's id, so the screen's own total is the one it looked up first
        assertEquals("R$ 1,140.05", criar.valorTotalText.getText().toString());

        clicar(criar, R.id.criar_reserva_botao_reservar);
        // Reserving before passengers are entered shows only this error and stays on the screen.
        assertEquals(lista("Informe os passageiros da reserva!"), errosNaTela());

        clicar(criar, R.id.criar_reserva_botao_dados_passageiros);
        PassageirosActivity passageiros = proxima(criar, PassageirosActivity.class);
        // The contact name and phone come prefilled on the passengers screen.
        assertEquals(lista("Paulista Viagens", "55", "11", "32514400"), textosDe(passageiros, R.id.passageiros_telefone_contato,
                R.id.passageiros_telefone_DDI, R.id.passageiros_telefone_DDD, R.id.passageiros_telefone_numero));
        View adulto = ((LinearLayout) passageiros.findViewById(R.id.passageiros_dados)).getChildAt(0);
        assertEquals("1º PASSAGEIRO ADT", texto(adulto, R.id.passageiros_identificacao));
        // The adult's form shows the infant section because the search included one infant.
        assertEquals(View.VISIBLE, adulto.findViewById(R.id.passageiros_dados_infantil).getVisibility());
        clicar(passageiros, R.id.passageiros_botao_prosseguir);
        // Submitting the empty form lists every missing adult and infant field at once, in form
        // order.
        assertEquals(lista("Informe o nome do passageiro!", "Informe o sobrenome do passageiro!", "Informe o gênero do passageiro!",
                "Informe o nome do passageiro bebê!", "Informe o sobrenome do passageiro bebê!", "Informe a data de nascimento do passageiro bebê!"),
                errosNaTela());

        preencherPassageiro(adulto, "Mariana", "Oliveira", 1);
        digitar(adulto, R.id.passageiros_data_nascimento, "30021988"); // February has no 30th
        digitar(adulto, R.id.passageiros_infantil_nome, "Lia");
        digitar(adulto, R.id.passageiros_infantil_sobrenome, "Oliveira");
        // A birth date three years ago breaks the rule that an infant is at most 2 years old.
        digitar(adulto, R.id.passageiros_infantil_nascimento, diaHa(-3, 0));
        clicar(passageiros, R.id.passageiros_botao_prosseguir);
        assertEquals(lista("Data de nascimento é inválida!", "Passageiro do tipo INF deve possuir no máximo 2 anos!"), errosNaTela());
        digitar(adulto, R.id.passageiros_data_nascimento, "21031988");
        // The eight typed digits are shown formatted as dd/MM/yyyy.
        assertEquals("21/03/1988", texto(adulto, R.id.passageiros_data_nascimento));
        // Eight months ago falls within the infant age limit.
        digitar(adulto, R.id.passageiros_infantil_nascimento, diaHa(0, -8));
        digitar(passageiros, R.id.passageiros_telefone_DDD, "");
        clicar(passageiros, R.id.passageiros_botao_prosseguir);
        // Clearing the area code alone produces only that error, so the other fields passed
        // validation.
        assertEquals(lista("Informe o número DDD!"), errosNaTela());
        digitar(passageiros, R.id.passageiros_telefone_DDD, "11");
        clicar(passageiros, R.id.passageiros_botao_prosseguir);
        devolver(passageiros, criar);

        clicar(criar, R.id.criar_reserva_botao_reservar);
        // The pricing screen finishes once the reservation call returns, and its result intent
        // carries the created reservations.
        esperar(criar::isFinishing);
        List<Reserva> reservas = new ReservarAereoIntent(shadowOf(criar).getResultIntent()).reserva;
        devolver(criar, disponibilidade);
        devolver(disponibilidade, pesquisa);
        devolver(pesquisa, main);
        JsonObject guardada = abrirReservaCriada(main, reservas.get(0));

        JsonObject pax = Comum.array(guardada, "Passageiros").get(0).getAsJsonObject();
        // Names are stored upper-cased. Gender option 1 is stored as "F", and PossuiBebe records
        // the infant carried on the adult.
        assertEquals(lista("MARIANA", "OLIVEIRA", "F", "ADT", "true", "LIA", "OLIVEIRA"), lista(Comum.texto(pax, "Nome"),
                Comum.texto(pax, "Sobrenome"), Comum.texto(pax, "Sexo"), Comum.texto(pax, "FaixaEtaria"), Comum.texto(pax, "PossuiBebe"),
                Comum.texto(pax, "InfantilNome"), Comum.texto(pax, "InfantilSobrenome")));
        JsonArray viagens = Comum.array(guardada, "Viagens");
        // Each trip is described by the number and fare family of its first flight: the outbound
        // as PLUS and the return as LIGHT.
        assertEquals(lista("3340 PLUS", "3341 LIGHT"), lista(voo(viagens, 0), voo(viagens, 1)));
        // The stored area code is the 11 typed back in after the DDD error.
        assertEquals(lista("Ativa", "LATAM", "11"), lista(Comum.texto(guardada, "Status"), Comum.texto(guardada, "Sistema"),
                Comum.texto(Comum.array(guardada, "Contatos").get(0).getAsJsonObject(), "NumeroDDD")));
    }

    // Helpers

    private static List<String> valores(View banda) {
        return textosDe(banda, R.id.criar_reserva_valores_tarifa_unitaria, R.id.criar_reserva_valores_tarifa_unitaria_valor,
                R.id.criar_reserva_valores_taxa_embarque_valor, R.id.criar_reserva_valores_taxa_servico_valor,
                R.id.criar_reserva_valores_total_taxa_valor, R.id.criar_reserva_valores_total_tarifa_valor, R.id.criar_reserva_valores_total_valor);
    }

    /** dd/MM/yyyy some years and months from today (negative = ago). */
    private static String diaHa(int anos, int meses) {
        // The current clock is the base, so results depend on the day the test runs. diaHa(0, -8),
        // for example, gives the date eight months before today.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, anos);
        c.add(Calendar.MONTH, meses);
        return new java.text.SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    private static String voo(JsonArray viagens, int i) {
        // Only the first flight of trip i is read, which is enough for the single-flight trips
        // booked here.
        JsonObject voo = Comum.array(viagens.get(i).getAsJsonObject(), "Voos").get(0).getAsJsonObject();
        return Comum.texto(voo, "Numero") + " " + Comum.texto(voo, "Familia");
    }
}
