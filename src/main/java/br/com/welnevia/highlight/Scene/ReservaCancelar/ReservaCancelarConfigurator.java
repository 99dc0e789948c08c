/*
 * Builds the screen's view, interactor, presenter and router cycle. The reservation is read from
 * the launching intent. Output links are set so the view calls the interactor, the interactor
 * reports to the presenter, and the presenter reports back to the view.
 */
package br.com.welnevia.highlight.Scene.ReservaCancelar;

import SolteNo.ReservaCancelar.ReservaCancelarIntent;
import SolteNo.ReservaCancelar.ReservaCancelarInteractor;
import SolteNo.ReservaCancelar.ReservaCancelarPresenter;

import Services.Database.IRepository;

public class ReservaCancelarConfigurator {

	static void Configure(ReservaCancelarActivity view, IRepository repository) {

		ReservaCancelarIntent intent = new ReservaCancelarIntent(view.getIntent());

		ReservaCancelarRouter router = new ReservaCancelarRouter();

		// The interactor gets the view, the reservation from the intent, and the repository passed
		// in by the caller.
		ReservaCancelarInteractor interactor = new ReservaCancelarInteractor(view, intent.reserva, repository);
		
		ReservaCancelarPresenter presenter = new ReservaCancelarPresenter();

		presenter.output = view;
		
		interactor.output = presenter;
		
		view.output = interactor;
		view.router = router;

	}

}
