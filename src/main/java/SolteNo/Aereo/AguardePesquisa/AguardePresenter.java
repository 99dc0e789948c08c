/*
 * Passes the interactor's two outcomes unchanged to the view-facing output. onDestroy drops that
 * reference.
 */
package SolteNo.Aereo.AguardePesquisa;

import Models.PesquisaAerea;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Response.DisponibilidadeRS;

public class AguardePresenter extends GeneralPresenter implements AguardeInterfaces.AguardePresenterInput, AguardeInterfaces.AguardeInteractorOutput {
    public AguardeInterfaces.AguardePresenterOutput output;

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() { return this.output; }

    @Override
    public void retornarParaPesquisaComErros(String... msgErro) {
        // The msgErro array is forwarded as is, so every message reaches the view.
        output.retornarParaPesquisaComErros(msgErro);
    }

    @Override
    public void prosseguirParaExibicaoDeDisponibilidade(PesquisaAerea pesquisa, DisponibilidadeRS disponibilidadeRS) {
        output.prosseguirParaExibicaoDeDisponibilidade(pesquisa, disponibilidadeRS);
    }

    @Override
    public void onDestroy() { output = null; }
}
