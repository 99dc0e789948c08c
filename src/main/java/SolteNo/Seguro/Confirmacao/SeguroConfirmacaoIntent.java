/*
 * Holds a reservation array in a package-visible field and has no logic.
 */
package SolteNo.Seguro.Confirmacao;

import Services.API.Seguro.Classes.ListReserva;

public class SeguroConfirmacaoIntent {
    ListReserva[] reserva;
}
