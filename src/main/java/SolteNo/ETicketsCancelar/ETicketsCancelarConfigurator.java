/*
 * Builds the cancel screen's interactor and presenter from the reservation carried in the view's
 * intent, then links them in a loop: the view calls the interactor, the interactor reports to the
 * presenter, and the presenter updates the view. The intent is read here, so Configure must run
 * once the activity has its intent.
 */
package SolteNo.ETicketsCancelar;

import Services.Database.IRepository;

public class ETicketsCancelarConfigurator {

    static void Configure(ETicketsCancelarView controller, ETicketsCancelarRouter router, IRepository repository) {

        //COLECT DATA FROM INTENT
        ETicketsCancelarIntent intent =
                new ETicketsCancelarIntent(controller.getIntent());


        //DEFINE OUTPUTS IN ORDER TO COMMUNICATE INTO MVP LAYERS
        ETicketsCancelarInteractor interactor =
                new ETicketsCancelarInteractor(controller, intent.reserva, repository);

        ETicketsCancelarPresenter presenter =
                new ETicketsCancelarPresenter();

        presenter.output = controller;
        interactor.output = presenter;
        controller.output = interactor;

        controller.router = router;
    }

}
