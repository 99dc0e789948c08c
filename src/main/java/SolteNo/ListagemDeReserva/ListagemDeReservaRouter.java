/*
 * Declares the navigation the reservation list screen needs: opening one reservation, starting
 * emission from a reservation view and returning to the main screen, plus two request codes.
 */
package SolteNo.ListagemDeReserva;

import SolteNo.Reserva.ReservaView;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;

import android.app.Activity;

public interface ListagemDeReservaRouter
{
    int LISTAGEM_DE_RESERVA_REQUEST = 1;
    int EMITIR_RESERVA_REQUEST = 2;

    void prosseguirParaAbrirRserva(Activity currentActivity, Reserva reserva);
    void prosseguirParaEmitirReserva(ReservaView reservaView, IniciarEmissaoRS iniciarEmissaoRS);
    void prosseguirParaTelaPrincipal(ListagemDeReservasView listagemDeReservasView);
}
