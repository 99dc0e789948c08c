/*
 * Navigation targets for the availability screen. Reservation creation gets an intent built by
 * CriarReservaIntent from the search and the chosen fare, and is started for a result. The home
 * action returns to MainActivity.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade;

import Models.PesquisaAerea;

import SolteNo.Aereo.CriarReserva.CriarReservaIntent;
import SolteNo.Aereo.Disponibilidade.DisponibilidadeView;
import SolteNo.Aereo.Disponibilidade.IDisponibilidadeRouter;

import Services.API.Aereo.Response.TarifaRS;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Aereo.CriarReserva.CriarReservaActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class DisponibilidadeRouter implements IDisponibilidadeRouter
{
	@Override
	public void prosseguirParaCriacaoDeReserva(DisponibilidadeView activity, PesquisaAerea pesquisa, TarifaRS tarifa)
	{
		Intent intent = CriarReservaIntent.Create(activity, CriarReservaActivity.class, pesquisa, tarifa);
		// The result comes back to this activity's onActivityResult with request code 1.
		activity.startActivityForResult(intent, 1);
	}

	@Override
	public void prosseguirParaTelaPrincipal(DisponibilidadeView activity)
	{
		Intent intent = new Intent(activity, MainActivity.class);
		// return to the existing main screen, clearing the activities above it
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// With SINGLE_TOP and CLEAR_TOP, a running MainActivity receives the intent through
		// onNewIntent instead of being recreated.
		activity.startActivity(intent);
	}
}
