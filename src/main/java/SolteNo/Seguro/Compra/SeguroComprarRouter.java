/*
 * Navigation contract: implementations receive the purchase view and the reservations to pass on.
 */
package SolteNo.Seguro.Compra;

import Services.API.Seguro.Classes.ListReserva;

public interface SeguroComprarRouter {

    void ProsseguirParaConfirmacao(SeguroComprarView view, ListReserva[] reserva);

}
