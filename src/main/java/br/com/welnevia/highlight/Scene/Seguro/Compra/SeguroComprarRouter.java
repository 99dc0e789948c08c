/*
 * Opens the insurance confirmation screen with the reservations packed into the intent by
 * SeguroComprarIntent.
 */
package br.com.welnevia.highlight.Scene.Seguro.Compra;

import SolteNo.Seguro.Compra.SeguroComprarIntent;
import SolteNo.Seguro.Compra.SeguroComprarView;

import Services.API.Seguro.Classes.ListReserva;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Seguro.Confirmacao.SeguroConfirmacaoActivity;

public class SeguroComprarRouter implements SolteNo.Seguro.Compra.SeguroComprarRouter {

    @Override
    public void ProsseguirParaConfirmacao(SeguroComprarView activit, ListReserva[] reserva) {

        // A null array becomes a one-element array holding a default ListReserva, so the
        // confirmation screen always receives a non-null array.
        if (reserva == null)
            reserva = new ListReserva[]{new ListReserva()};

        Intent intent = SeguroComprarIntent.Create(activit, SeguroConfirmacaoActivity.class, reserva);
        activit.startActivity(intent);
    }

}
