/*
 * Routing for the e-ticket list. It can return to MainActivity or open one ticket's detail screen
 * and wait for its result.
 */
package br.com.welnevia.highlight.Scene.ETickets;

import SolteNo.ETickets.ETicketsView;
import SolteNo.ETicketsAbrir.ETicketsAbrirIntent;

import Services.API.Aereo.Classes.Reserva;

import android.app.Activity;
import android.content.Intent;

import br.com.welnevia.highlight.Scene.ETicketsAbrir.ETicketsAbrirActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class ETicketsRouter implements SolteNo.ETickets.ETicketsRouter {

    static final int LISTAGEM_DE_ETICKETS_REQUEST = 1;

    @Override
    public void prosseguirParaTelaPrincipal(ETicketsView activity){
        Intent intent = new Intent(activity, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it are finished, instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void prosseguirParaAbrirETicket(final Activity activity, Reserva ticket) {

        Intent intent = ETicketsAbrirIntent.Create(activity, ETicketsAbrirActivity.class, ticket);
        // The result comes back to the calling activity's onActivityResult with request code 1.
        activity.startActivityForResult(intent, LISTAGEM_DE_ETICKETS_REQUEST);

    }

}
