/*
 * Turns navigation requests from the reservation screen into Intents. The home and menu requests
 * both return to MainActivity. The cancel, e-ticket and issue requests start their screens for a
 * result on the given activity, each with its own request code.
 */
package br.com.welnevia.highlight.Scene.Reserva;

import SolteNo.ETicketsAbrir.ETicketsAbrirIntent;
import SolteNo.Emitir.EmitirIntent;
import SolteNo.Reserva.ReservaView;
import SolteNo.ReservaCancelar.ReservaCancelarIntent;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.ETicketsAbrir.ETicketsAbrirActivity;
import br.com.welnevia.highlight.Scene.Emitir.EmitirActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.ReservaCancelar.ReservaCancelarActivity;

public class ReservaRouter implements SolteNo.Reserva.ReservaRouter
{
    /**
     * Codes 1 to 3 differ from the activity's seat map code 4, so results arriving at the activity
     * can be told apart.
     */
    static final int CANCELAR_RESERVA_REQUEST = 1;
    static final int EMITIR_RESERVA_REQUEST = 2;
    static final int ABRIR_ETICKET_REQUEST = 3;

    @Override
    public void prosseguirParaTelaPrincipal(ReservaView activity)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP keeps
        // that instance and delivers the intent to onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void prosseguirParaMenuPrincipal(ReservaView activity)
    {
       // Same target and flags as prosseguirParaTelaPrincipal.
       Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void prosseguirParaCancelarReserva(ReservaView activity, Reserva reserva)
    {
        Intent intent = ReservaCancelarIntent.Create(activity, ReservaCancelarActivity.class, reserva);
        activity.startActivityForResult(intent, CANCELAR_RESERVA_REQUEST);
    }

    @Override
    public void prosseguirParaTelaETicket(ReservaView activity, Reserva reserva)
    {
        Intent intent = ETicketsAbrirIntent.Create(activity, ETicketsAbrirActivity.class, reserva);
        activity.startActivityForResult(intent, ABRIR_ETICKET_REQUEST);
    }

    @Override
    public void prosseguirParaEmitirReserva(ReservaView activity, IniciarEmissaoRS configuracoesEmissao, String sistema)
    {
        Intent intent = EmitirIntent.Create(activity, EmitirActivity.class, configuracoesEmissao);
        // The system name is added as a SISTEMA extra on top of what EmitirIntent.Create builds.
        intent.putExtra("SISTEMA", sistema);
        activity.startActivityForResult(intent, EMITIR_RESERVA_REQUEST);
    }
}
