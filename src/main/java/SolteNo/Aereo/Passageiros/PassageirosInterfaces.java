/*
 * Declares the contracts that chain view, interactor and presenter in a loop. Each layer's output
 * type extends the next layer's input type, so the view's output is the interactor, the
 * interactor's is the presenter, and the presenter's is the view. Each interface also extends the
 * matching General base contract.
 */
package SolteNo.Aereo.Passageiros;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Contato;
import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;

import java.util.ArrayList;
import java.util.List;

public interface PassageirosInterfaces
{
    /**
     * Interfaces para comunicação com o Presenter
     */
    interface PassageirosPresenterOutput extends PassageirosViewInput, GeneralInterfaces.GeneralPresenterOutput { }
    interface PassageirosPresenterInput extends GeneralInterfaces.GeneralPresenterInput
    {
        void exibirPassageiros(List<Passageiro> passageirosOriginais);
        void exibirContatos(Contato contato);
        void prosseguirComPassageiros(ArrayList<Passageiro> passageiros, ContatoReserva contato);
        void onDestroy();
    }

    /**
     * Interfaces para comunicação com o Interactor
     */
    interface PassageirosInteractorOutput extends PassageirosPresenterInput, GeneralInterfaces.GeneralInteractorOutput { }
    interface PassageirosInteractorInput extends GeneralInterfaces.GeneralInteractorInput
    {
        void exibirPassageiros();
        void exibirContatos();
        void informarPassageiros(List<PassageirosModels.DadosPassageiro> dadosPassageiros, ContatoReserva contato);
        void onDestroy();
    }

    /**
     * Interfaces para comunicação com a View
     */
    interface PassageirosViewOutput extends PassageirosInteractorInput, GeneralInterfaces.GeneralViewOutput { }
    interface PassageirosViewInput extends GeneralInterfaces.GeneralViewInput
    {
        void exibirContatos(Contato contato);
        /**
         * The view receives form-ready DadosPassageiro rows, while the presenter receives raw
         * Passageiro objects and converts them.
         */
        void exibirPassageiros(List<PassageirosModels.DadosPassageiro> dadosPassageiros);
        void prosseguirComPassageiros(ArrayList<Passageiro> passageiros, ContatoReserva contato);
    }
}
