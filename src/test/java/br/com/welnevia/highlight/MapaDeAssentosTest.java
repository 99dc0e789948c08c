/*
 * Walks a reservation's seat-map flow under Robolectric: the reservation screen opens the map, the
 * map lists the legs, and tapping a leg opens the plane where seat cells are tapped. Each screen's
 * result is then handed back up with devolver until saving finishes the map. Screen texts are
 * compared with the seats the test server records per passenger, read straight from its JSON by
 * assentos. Native graphics mode gives the views a real layout and drawing, which the snapshot
 * taken with foto uses.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos.AviaoActivity;
import br.com.welnevia.highlight.Scene.Reserva.MapaDeAssentos.MapaDeAssentosActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;

/** The seat map of a reservation: its legs, choosing seats on a leg, freeing a held seat, saving. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapaDeAssentosTest extends TesteDoApp {

    @Test
    public void escolheTrocaESalvaAssentos() throws Exception {
        ReservaActivity reserva = abrirReserva(abrirListagem("ana.souza", "ana123"), "HVD6RN");
        reserva.findViewById(R.id.layout_reserva_botaoMarcarAssentos).performClick();
        MapaDeAssentosActivity mapa = proxima(reserva, MapaDeAssentosActivity.class);
        ListView trechos = (ListView) mapa.findViewById(R.id.stretchList);
        // The leg list's adapter only exists once the legs have loaded, so nothing is read before
        // it appears.
        esperar(() -> trechos.getAdapter() != null);

        // The legs, with the seat Ricardo already holds
        assertEquals(2, trechos.getAdapter().getCount());
        // getView with a null convertView builds a fresh row from the current data, whose texts
        // are then collected.
        List<String> ida = textos(trechos.getAdapter().getView(0, null, trechos));
        assertTrue(ida.toString(), ida.containsAll(Arrays.asList("VOO : G31040", "CGH", "SDU", "TAVARES RICARDO", "07-C", "OLIVEIRA HELENA")));
        assertTrue(textos(trechos.getAdapter().getView(1, null, trechos)).containsAll(Arrays.asList("VOO : G31057", "SDU", "CGH")));

        // On the first leg Helena is to be seated; taken seats can't be chosen
        AviaoActivity aviao = abrirTrecho(mapa, trechos, 0);
        assertEquals("HELENA", texto(aviao.getWindow().getDecorView(), R.id.passSelText));
        // A taken seat's image has no click listener at all, which is how the test proves it
        // cannot be chosen.
        assertFalse(assento(aviao, "06A").findViewById(R.id.column_img).hasOnClickListeners());
        assento(aviao, "08D").findViewById(R.id.column_img).performClick();
        // The newest toast carrying a seat field, as picked by avisoDeAssento.
        View toast = avisoDeAssento();
        assertEquals("Passageiro: OLIVEIRA HELENA", texto(toast, R.id.toastPassenger));
        assertEquals("08 - D", texto(toast, R.id.toastSeat));
        assertEquals("CGH - SDU", texto(toast, R.id.toastOrgDst));
        assertEquals("HELENA", texto(assento(aviao, "08D"), R.id.pass_name));
        // Once the second passenger of this leg is seated, the next button is shown.
        assertEquals(View.VISIBLE, aviao.findViewById(R.id.netxbtn).getVisibility());
        foto(aviao.getWindow().getDecorView(), "assentos-aviao");

        // Ricardo's held seat is freed on the server, and he takes another one
        assento(aviao, "07C").findViewById(R.id.column_img).performClick();
        AlertDialog pergunta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Deseja cancelar o assento de RICARDO?", shadowOf(pergunta).getMessage().toString());
        pergunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two separate waits: first the server data drops the held seat, then the cell's name
        // label is emptied on screen.
        esperar(() -> assentos("HVD6RN", "RICARDO").isEmpty());
        esperar(() -> "".equals(texto(assento(aviao, "07C"), R.id.pass_name)));
        // The passenger whose seat was freed becomes the one to seat, so the next tap places him.
        assertEquals("RICARDO", texto(aviao.getWindow().getDecorView(), R.id.passSelText));
        assento(aviao, "09A").findViewById(R.id.column_img).performClick();
        // The next button ends the plane screen; devolver passes its result to the map, and the
        // leg row rebuilt afterwards shows the new choices.
        aviao.findViewById(R.id.netxbtn).performClick();
        devolver(aviao, mapa);
        List<String> escolhidos = textos(trechos.getAdapter().getView(0, null, trechos));
        assertTrue(escolhidos.toString(), escolhidos.containsAll(Arrays.asList("TAVARES RICARDO", "09-A", "OLIVEIRA HELENA", "08-D")));

        // Saved: the reservation screen shows the seats of that flight
        mapa.findViewById(R.id.gravar_mapa).performClick();
        esperar(mapa::isFinishing);
        devolver(mapa, reserva);
        LinearLayout voos = (LinearLayout) reserva.findViewById(R.id.layout_reserva_voos);
        List<String> voo = textos(voos.getChildAt(0));
        assertTrue(voo.toString(), voo.containsAll(Arrays.asList("RICARDO", "HELENA", "09A", "08D")));
        // The freed seat must no longer appear anywhere in this flight's view.
        assertFalse(voo.toString(), voo.contains("07C"));
        // The server side agrees with the screen: one seat per passenger, the new ones.
        assertEquals(Arrays.asList("09A"), assentos("HVD6RN", "RICARDO"));
        assertEquals(Arrays.asList("08D"), assentos("HVD6RN", "HELENA"));
    }

    @Test
    public void passageirosDeMesmoNomeFicamCadaUmComSeuAssento() throws Exception {
        // Helena now has Ricardo's first name; Ricardo holds 07C, she takes 08D
        servidor.dados().reservaPorLocalizador("HVD6RN").getAsJsonArray("Passageiros").get(1).getAsJsonObject().addProperty("Nome", "RICARDO");
        ReservaActivity reserva = abrirReserva(abrirListagem("ana.souza", "ana123"), "HVD6RN");
        reserva.findViewById(R.id.layout_reserva_botaoMarcarAssentos).performClick();
        MapaDeAssentosActivity mapa = proxima(reserva, MapaDeAssentosActivity.class);
        ListView trechos = (ListView) mapa.findViewById(R.id.stretchList);
        esperar(() -> trechos.getAdapter() != null);
        AviaoActivity aviao = abrirTrecho(mapa, trechos, 0);
        // Only one tap, because only one passenger on this leg has no seat yet.
        assento(aviao, "08D").findViewById(R.id.column_img).performClick();
        aviao.findViewById(R.id.netxbtn).performClick();
        devolver(aviao, mapa);
        mapa.findViewById(R.id.gravar_mapa).performClick();
        esperar(mapa::isFinishing);
        devolver(mapa, reserva);
        List<String> voo = textos(((LinearLayout) reserva.findViewById(R.id.layout_reserva_voos)).getChildAt(0));
        // Names, then each one's seat: one seat each, not both seats twice
        assertEquals(Arrays.asList("RICARDO", "RICARDO", "07C", "08D"), voo.subList(voo.size() - 4, voo.size()));
    }

    // Helpers

    /** Taps a leg of the seat map screen and returns its plane, once drawn. */
    static AviaoActivity abrirTrecho(MapaDeAssentosActivity mapa, ListView trechos, int posicao) throws Exception {
        // performItemClick with the row view, its position, and the position again as id fires the
        // list's item listener just as a tap would.
        trechos.performItemClick(trechos.getAdapter().getView(posicao, null, trechos), posicao, posicao);
        AviaoActivity aviao = proxima(mapa, AviaoActivity.class);
        // The plane container holds the header first and cabins after it, so more than one child
        // means at least one cabin has been drawn.
        esperar(() -> ((ViewGroup) aviao.findViewById(R.id.aviao)).getChildCount() > 1);
        return aviao;
    }

    /** The cell of a seat ("08D") on the plane: the row whose number matches, under the header's column letter. */
    static View assento(AviaoActivity aviao, String codigo) {
        // For "08D": the digits "08" parse to 8 and print back as "8", matching row labels without
        // a leading zero, and the non-digits give the column "D".
        String linha = String.valueOf(Integer.parseInt(codigo.replaceAll("\\D", ""))), coluna = codigo.replaceAll("\\d", "");
        ViewGroup plano = (ViewGroup) aviao.findViewById(R.id.aviao);
        // The header row with one column letter per cell sits as the first child of the plane's
        // first child.
        TableRow cabecalho = (TableRow) ((ViewGroup) plano.getChildAt(0)).getChildAt(0);
        int k = -1;
        // k becomes the index of the last header cell whose letter equals the column; that same
        // index picks the cell within each seat row.
        for (int i = 0; i < cabecalho.getChildCount(); i++)
            if (texto(cabecalho.getChildAt(i), R.id.column_desc).equals(coluna)) k = i;
        // Cabins start at child 1, past the header; in each seat row child 0 holds the row number.
        for (int c = 1; c < plano.getChildCount(); c++) {
            ViewGroup cabine = (ViewGroup) plano.getChildAt(c);
            for (int r = 0; r < cabine.getChildCount(); r++) {
                ViewGroup fila = (ViewGroup) cabine.getChildAt(r);
                if (texto(fila.getChildAt(0), R.id.line_desc).equals(linha)) return fila.getChildAt(k);
            }
        }
        // Reached only when no row in any cabin carries that number.
        throw new AssertionError("no seat " + codigo);
    }

    /** The view of the latest seat-chosen toast (a "next leg" toast may come after it). */
    static View avisoDeAssento() {
        // The application shadow keeps every toast shown in this test, oldest first.
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toasts.size() - 1; i >= 0; i--)
            if (toasts.get(i).getView().findViewById(R.id.toastSeat) != null) return toasts.get(i).getView();
        throw new AssertionError("no seat toast");
    }

    /** The seats the server keeps for a passenger of a reservation. */
    List<String> assentos(String localizador, String nome) {
        // Reads the server's current JSON, not the screen, so it reflects saves and cancellations.
        // Every passenger whose Nome matches adds all its CodAssento values, so two passengers
        // sharing a name both contribute.
        List<String> l = new ArrayList<>();
        for (JsonElement p : servidor.dados().reservaPorLocalizador(localizador).getAsJsonArray("Passageiros")) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("Nome").getAsString().equals(nome))
                for (JsonElement a : o.getAsJsonArray("Assentos")) l.add(a.getAsJsonObject().get("CodAssento").getAsString());
        }
        return l;
    }
}
