/*
 * Maps navigation requests from the list and reservation screens to explicit intents. Home goes to
 * MainActivity, opening a reservation goes to ReservaActivity and emission goes to EmitirActivity.
 * The last two are started for a result.
 */
package br.com.welnevia.highlight.Scene.ListagemDeReserva;

import SolteNo.Emitir.EmitirIntent;
import SolteNo.ListagemDeReserva.ListagemDeReservaRouter;
import SolteNo.ListagemDeReserva.ListagemDeReservasView;
import SolteNo.Reserva.ReservaIntent;
import SolteNo.Reserva.ReservaView;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;

import android.app.Activity;
import android.content.Intent;

import br.com.welnevia.highlight.Scene.Emitir.EmitirActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Reserva.ReservaActivity;

import java.util.ArrayList;

public class ListagemDeReservasRouter implements ListagemDeReservaRouter {

    /**
     * The request codes are 1 for opening a reservation and 1 + 1 = 2 for emission, so
     * onActivityResult can tell them apart.
     */
    static final int LISTAGEM_DE_RESERVA_REQUEST = 1;
    static final int EMITIR_RESERVA_REQUEST = LISTAGEM_DE_RESERVA_REQUEST + 1;

    @Override
    public void prosseguirParaTelaPrincipal (ListagemDeReservasView activity) {
        Intent intent = new Intent(activity, MainActivity.class);

        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing MainActivity. The
        // intent is then delivered to that instance through onNewIntent, and no new instance is
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        );

        activity.startActivity(intent);
    }


    @Override
    public void prosseguirParaAbrirRserva(Activity activity, Reserva reserva) {

        Intent intent =  ReservaIntent.Create(activity, ReservaActivity.class, reserva);

        activity.startActivityForResult(intent, LISTAGEM_DE_RESERVA_REQUEST);


    }

    /**
     * This list overload shares LISTAGEM_DE_RESERVA_REQUEST with the single-reservation one, so a
     * result cannot tell the two apart by request code.
     */
    public void prosseguirParaAbrirRserva(Activity activity, ArrayList<Reserva> reserva) {

        Intent intent =  ReservaIntent.Create(activity, ReservaActivity.class, reserva);

        activity.startActivityForResult(intent, LISTAGEM_DE_RESERVA_REQUEST);


    }

    @Override
    public void prosseguirParaEmitirReserva(ReservaView activity, IniciarEmissaoRS configuracoesEmissao){

        Intent intent = EmitirIntent.Create(activity, EmitirActivity.class, configuracoesEmissao);

        // The reservation screen passed in starts the emission screen, so that screen, and not the
        // list, receives the EMITIR_RESERVA_REQUEST result.
        activity.startActivityForResult(intent, EMITIR_RESERVA_REQUEST);


    }


}
