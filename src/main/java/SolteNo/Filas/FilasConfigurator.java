/*
 * Wires one screen into a loop: the view calls the interactor, the interactor reports to the
 * presenter, and the presenter updates the view, which also serves as the interactor's
 * environment.
 */
package SolteNo.Filas;

public class FilasConfigurator {
    
    static void Configure(FilasView viewController, FilasRouter router) {
        FilasInteractor interactor = new FilasInteractor( viewController);
        FilasPresenter presenter = new FilasPresenter();
        
        presenter.output = viewController;
        interactor.output = presenter;
        viewController.output = interactor;
        viewController.router = router;
        
    }
    
}
