/*
 * Relays interactor results to the view: each method forwards to output, and
 * exibirInformacoesUsuario splits one Identificacao into name labels and pre-filled selection
 * fields. The output field is public, assigned from outside and cleared by onDestroy, so every
 * forwarding method requires it to be set.
 */
package SolteNo.GerenciarIdentificacao;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Identificacao;

public class GerenciarIdentificacaoPresenter extends GeneralPresenter implements
        GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoPresenterInput,
        GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoInteractorOutput {

    public GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoPresenterOutput output;

    //region PresenterInput
    @Override
    public void exibirInformacoesUsuario(Identificacao identificacao) {
        output.exibirNomeDoUsuario(identificacao.NomeUsuario);
        output.exibirNomeDaUnidade(identificacao.NomeUnidadeOperacional);
        output.exibirNomeDaAgencia(identificacao.NomeAgencia);
        output.exibirNomeDaCliente(identificacao.NomeCliente);

        // All four name labels are always sent, but a selection field is pre-filled only when its
        // name is non-empty, so an empty unit name leaves the unit field untouched. NomeUsuario
        // has no field to fill.
        if (!identificacao.NomeUnidadeOperacional.isEmpty()) {
            output.exibirUnidadeSelecionada(identificacao.NomeUnidadeOperacional);
        }
        if (!identificacao.NomeAgencia.isEmpty()) {
            output.exibirAgenciaSelecionada(identificacao.NomeAgencia);
        }
        if (!identificacao.NomeCliente.isEmpty()) {
            output.exibirClienteSelecionado(identificacao.NomeCliente);
        }
    }

    @Override
    public void ocultarCamposDeUnidade(boolean ocultar) {
        // Pass true to collapse the section and false to show it, because the view maps true to
        // GONE.
        output.ocultarCamposUnidadeOperacional(ocultar);
    }

    @Override
    public void ocultarCamposDeAgencia(boolean ocultar) {
        output.ocultarCamposAgencia(ocultar);
    }

    @Override
    public void ocultarCamposDeCliente(boolean ocultar) {
        output.ocultarCamposCliente(ocultar);
    }

    public void animarRecuperacaoDeUnidades(boolean load) {
        output.animarRecuperacaoDeUnidades(load);
    }

    public void animarRecuperacaoDeAgencias(boolean load) {
        output.animarRecuperacaoDeAgencias(load);
    }

    public void animarRecuperacaoDeClientes(boolean load) {
        output.animarRecuperacaoDeClientes(load);
    }

    public void exibirUnidadesOperacionais() {
        output.exibirUnidadesOperacionais();
    }

    public void exibirAgencias() {
        output.exibirAgencias();
    }

    public void exibirClientes() {
        output.exibirClientes();
    }
    //endregion

    //region GeneralPresenterInteractorInput
    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return this.output;
    }

    @Override
    public void exibirMensagemDeErro(String... erro) {
        output.exibirMensagemDeErro(erro);
    }

    @Override
    public void prosseguirParaTelaPrincipal() {
        output.prosseguirParaTelaPrincipal();
    }

    @Override
    public void onDestroy() {
        // Drops the view reference, so any forwarding call after this would dereference null and
        // the interactor must stop reporting once destroyed.
        output = null;
    }
    //endregion

}
