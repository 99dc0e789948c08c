/*
 * Routing for the e-ticket detail screen. Two methods go to MainActivity in the same way, and one
 * opens the cancellation screen for a reservation and waits for its result.
 */
package br.com.welnevia.highlight.Scene.ETicketsAbrir;

import SolteNo.ETicketsAbrir.ETicketsAbrirView;
import SolteNo.ETicketsCancelar.ETicketsCancelarIntent;

import Services.API.Aereo.Classes.Reserva;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.ETicketsCancelar.ETicketsCancelarActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class ETicketsAbrirRouter implements SolteNo.ETicketsAbrir.ETicketsAbrirRouter {

    /**
     * Same value as the list screen's request code; they do not clash because each code is checked
     * only by the activity that started the request.
     */
    static final int CANCELAR_ETICKET_REQUEST = 1;

    @Override
    public void prosseguirParaMenuPrincipal(ETicketsAbrirView activity) {

        Intent intent = new Intent(activity, MainActivity.class);
        // Reuses any MainActivity already in the task and finishes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);

    }

    @Override
    public void prosseguirParaTelaPrincipal(ETicketsAbrirView activity){
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void prosseguirParaCancelarEticket(final ETicketsAbrirView activity, Reserva reserva)
    {
        // The result returns to the detail activity's onActivityResult with request code 1.
        Intent intent = ETicketsCancelarIntent.Create(activity, ETicketsCancelarActivity.class, reserva);
        activity.startActivityForResult(intent, CANCELAR_ETICKET_REQUEST);
    }

}
