/*
 * Declares the contracts that chain the waiting screen's view, interactor and presenter. The view
 * calls the interactor through AguardeViewOutput, and the interactor reports through
 * AguardeInteractorOutput. The presenter then forwards to AguardePresenterOutput. Each output
 * interface extends the matching input interface, so one object can serve both ends of a link.
 */
package SolteNo.Aereo.AguardePesquisa;

import Models.PesquisaAerea;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Response.DisponibilidadeRS;

public interface AguardeInterfaces {
    interface AguardeInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        void efetuarPesquisa();
    }

    interface AguardeInteractorOutput extends AguardePresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }

    interface AguardeViewInput extends GeneralInterfaces.GeneralViewInput {

    }

    interface AguardeViewOutput extends AguardeInteractorInput, GeneralInterfaces.GeneralViewOutput {

    }

    interface AguardePresenterInput extends GeneralInterfaces.GeneralPresenterInput {
        /**
         * The varargs parameter lets callers pass one or more messages; AguardeInteractor passes a
         * single string.
         */
        void retornarParaPesquisaComErros(String... msgErro);
        void prosseguirParaExibicaoDeDisponibilidade(PesquisaAerea pesquisa, DisponibilidadeRS disponibilidadeRS);
    }

    /**
     * Repeats the presenter's two outcomes so the view receives the same error and success calls.
     */
    interface AguardePresenterOutput extends AguardeViewInput, GeneralInterfaces.GeneralPresenterOutput {
        void retornarParaPesquisaComErros(String... msgErro);
        void prosseguirParaExibicaoDeDisponibilidade(PesquisaAerea pesquisa, DisponibilidadeRS disponibilidadeRS);
    }
}
