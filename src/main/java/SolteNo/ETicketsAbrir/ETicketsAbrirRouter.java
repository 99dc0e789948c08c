/*
 * Navigation the open e-ticket screen relies on; the view passes itself as the context.
 */
package SolteNo.ETicketsAbrir;

import Services.API.Aereo.Classes.Reserva;

public interface ETicketsAbrirRouter
{
    int CANCELAR_ETICKET_REQUEST = 1;

    void prosseguirParaMenuPrincipal(ETicketsAbrirView context);

    void prosseguirParaTelaPrincipal(ETicketsAbrirView context);

    void prosseguirParaCancelarEticket(ETicketsAbrirView context, Reserva Reserva);
}
