/*
 * Dialog button listener that cancels the AlertDialog given at construction, not the dialog passed
 * to onClick; the adapter reference is only stored.
 */
package SolteNo.ListagemDeReserva;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ListagemDeReservasFiltrosAdapterCancelarClickListener implements DialogInterface.OnClickListener
{
    final ListagemDeReservasFiltrosAdapter adapter;
    final AlertDialog modal;

    ListagemDeReservasFiltrosAdapterCancelarClickListener(ListagemDeReservasFiltrosAdapter adapter, AlertDialog alertDialog)
    {
        this.adapter = adapter;
        this.modal = alertDialog;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        // Cancelling also runs the dialog's cancel listener, if one is set, before dismissing it.
        this.modal.cancel();
    }
}
