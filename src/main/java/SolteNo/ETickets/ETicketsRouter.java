/*
 * Navigation contract for the e-ticket screen: opening a reservation, returning to the main
 * screen, and request code 1.
 */
package SolteNo.ETickets;

import Services.API.Aereo.Classes.Reserva;

import android.app.Activity;

public interface ETicketsRouter {
    void prosseguirParaAbrirETicket(Activity tela, Reserva reserva);
    void prosseguirParaTelaPrincipal(ETicketsView tela);

    public static final int LISTAGEM_DE_ETICKETS_REQUEST = 1;
}
