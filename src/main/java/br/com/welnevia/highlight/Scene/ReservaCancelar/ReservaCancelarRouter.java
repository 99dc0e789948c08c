/*
 * Navigation for the cancellation screen. It either opens the main screen or finishes with a
 * result code the caller can check: RESULT_OK when heading back to the reservation listing,
 * RESULT_CANCELED when heading back to the reservation screen.
 */
package br.com.welnevia.highlight.Scene.ReservaCancelar;

import SolteNo.ReservaCancelar.ReservaCancelarView;

import android.app.Activity;
import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class ReservaCancelarRouter implements SolteNo.ReservaCancelar.ReservaCancelarRouter {

	@Override
	public void prosseguirParaTelaPrincipal(ReservaCancelarView activity) {
		Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and finishes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}

	@Override
	public void prosseguirParaTelaListagemDeReservas(ReservaCancelarView activity) {

		// The returned intent carries no extras, so the result code is the only signal.
		Intent returnIntent = new Intent();
		activity.setResult(Activity.RESULT_OK, returnIntent);
		activity.finish();
	}

	@Override
	public void prosseguirParaTelaReserva(ReservaCancelarView activity) {
		Intent returnIntent = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, returnIntent);
		activity.finish();
	}

}
