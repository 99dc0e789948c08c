package br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa;

import SolteNo.Aereo.AguardePesquisa.AguardeInteractor;
import SolteNo.Aereo.AguardePesquisa.AguardePesquisaIntent;
import SolteNo.Aereo.AguardePesquisa.AguardePresenter;

public class AguardeConfigurator {

    /**
     * Must run before the view uses output or router. It reads the search from the activity's
     * launching intent. The result is a cycle: view, interactor, presenter, view.
     */
    public static void Configure(AguardeActivity view){
        //Cria intent vindo da pesquisa
        AguardePesquisaIntent intent = new AguardePesquisaIntent(view.getIntent());
        //Cria o Router
        AguardeRouter router = new AguardeRouter();
        //Cria uma nova instancia do Interactor, passando a view e a pesquisa como parâmetro
        AguardeInteractor interactor = new AguardeInteractor(view, intent.pesquisa);
        //Cria a nova instancia do Presenter
        AguardePresenter presenter = new AguardePresenter();

        //Atribui a view como output do Presenter
        presenter.output = view;
        //Atribui o presenter como output do interactor
        interactor.output = presenter;
        //Atribui o interactor como output da view
        view.output = interactor;
        //Atribui o Router a view
        view.router = router;
    }
}
