/*
 * Wires the identification screen. It reads user settings from the view's launching intent and
 * builds the interactor and presenter. It then links view to interactor, interactor to presenter
 * and presenter back to view, and attaches the router.
 */
package SolteNo.GerenciarIdentificacao;

import Services.Database.IRepository;

public class GerenciarIdentificacaoConfigurator 
{
	// MARK: - Object lifecycle
	
	static void Configure(GerenciarIdentificacaoView view, IRepository repository, GerenciarIdentificacaoRouter router)
	{
		GerenciarIdentificacaoIntent intent = new GerenciarIdentificacaoIntent(view.getIntent());
		
		// Input
		
		GerenciarIdentificacaoInteractor Interactor = new GerenciarIdentificacaoInteractor(view, intent.configuracoesUsuario, repository);
		GerenciarIdentificacaoPresenter Presenter = new GerenciarIdentificacaoPresenter();
		
		Presenter.output = view;
		Interactor.output = Presenter;
		view.output = Interactor;
		view.router = router;
	}
}
