/*
 * Defines the VIPER contracts for the ticket-issuance screen by chaining interfaces rather than
 * declaring each one separately. The view's output is the interactor's input, the interactor's
 * output is the presenter's input, and the presenter's output is the view's input, so calls flow
 * from view to interactor to presenter and back to the view. Each contract also extends its
 * General counterpart. Financing lookups return through an abstract callback instead of through
 * the presenter.
 */
package SolteNo.Emitir;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.CartaoDeCredito;
import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.Aereo.Classes.OpcaoDePagamento;
import Services.API.Aereo.Classes.OpcaoTourcode;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.IHttpRequesterUsuario;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;

import java.util.List;

/**
 * *
 * Interfaces utilizadas pelo padrão VIPER
 * <p>
 * Objetivo:
 * Criar um contrato de métodos que defina quais serão os responsabilidade e como cada componente irá se comunicar
 * com os demais
 */
public interface EmitirInterfaces {

    /**
     * Adds no methods of its own, so the object the view talks to must implement every interactor
     * operation plus the general view-output ones.
     */
    interface EmitirViewOutput extends
            EmitirInteractorInput,
            GeneralInterfaces.GeneralViewOutput {

    }

    /**
     * Also empty, so whatever the interactor reports to must offer every presenter-input display
     * method; EmitirPresenter implements both this and EmitirPresenterInput.
     */
    interface EmitirInteractorOutput extends EmitirPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }

    interface EmitirInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        void AutenticarUsuario();
        void Emitir(EmitirModel.Emitir.Request request);
        void utilizarMesmoCartaoParaCobrancas(boolean usarMesmoCartao);
        /**
         * Main and Cobrancas variants come in pairs here and in the selection and financing
         * methods below, so keep both sides of each pair in step when changing a signature.
         */
        List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeBandeiraParaPagamento();
        List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeBandeiraParaPagamentoCobrancas();
        List<OpcaoDePagamento> getOpcoesPagamento();
        List<OpcaoDePagamento> getOpcoesPagamentoCobrancas();
        List<OpcaoTourcode> getOpcoesTourcode();
        IniciarEmissaoRS getConfiguracoes();

        void selecionarOpcaoDePagamentoParaCobranca(OpcaoDePagamento formaDePagamento);
        /**
         * sistema is carried through unchanged: EmitirPresenter passes it straight to
         * EmitirViewInput.exibirFormaDePagamento.
         */
        void selecionarOpcaoDePagamento(OpcaoDePagamento formaDePagamento, String sistema );
        void SelecionarFormaDeFinanciamento(FormaDeFinanciamento formaDeFinanciamento);
        void SelecionarFormaDeFinanciamentoCobrancas(FormaDeFinanciamento formaDeFinanciamento);
        void SelecionarTourcode(OpcaoTourcode tourcode);
        void VerificarSegurancaToken();
        /**
         * Unlike most operations, the token check reports back through the given ConcluirCom
         * callback, not through the presenter.
         */
        void ValidarSegurancaToken(String token, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> callBack);
        void recuperarDadosEmissao();
        /**
         * Financing options come back through RecuperarFinanciamentosCallBack.call with the list
         * for the given card, not through a return value.
         */
        void RecuperarFormasDeFinanciamentoPagamento(CartaoDeCredito cartaoDeCredito, RecuperarFinanciamentosCallBack callBack);
        void RecuperarFormasDeFinanciamentoPagamentoCobrancas(CartaoDeCredito cartaoDeCredito, RecuperarFinanciamentosCallBack callBack);
        /**
         * Paired setter and getter for token state, which the view can read back after setting it.
         */
        void setRequerValidacaoDeToken(boolean status);
        boolean getRequerValidacaoDeToken();
        void setPosicaoToken(int position);
        int getPosicaoToken();
        void buscaSeguros();
        SeguroDisponibilidade getSeguroDisponibilidade();

        @Override
        void onDestroy();
    }

    interface EmitirPresenterInput extends GeneralInterfaces.GeneralPresenterInput{
        void exibirDadosEmissao(IniciarEmissaoRS dadosEmissao);
        void exibirFormaDePagamento(OpcaoDePagamento formaDePagamento, String sistema);
        void exibirFormaDePagamentoCobranca(OpcaoDePagamento formaDePagamento, boolean mesmoCartao);
        void exibirOpcaoDeMesmoCartao(boolean exibir);
        void exibirBilhetesGerados(List<Bilhete> bilhetes);
        void exibirTourCodeSelecionado(OpcaoTourcode tourcode);
        void mostrarDialogSeguros();

        @Override
        void onDestroy();
    }

    /**
     * Its extra method mostrarDialogSeguro, singular, is where
     * EmitirPresenter.mostrarDialogSeguros forwards to; the two names differ by one letter.
     */
    interface EmitirPresenterOutput extends EmitirViewInput, GeneralInterfaces.GeneralPresenterOutput {
        void mostrarDialogSeguro();
    }

    interface EmitirViewInput extends GeneralInterfaces.GeneralViewInput{
        void apresentarBilhetes(List<Bilhete> bilhetes);
        void exibirDadosEmissao(EmitirModel.DadosEmissao dadosEmissao);
        void exibirFormaDePagamento(String descricaoFormaDePagamento, boolean cartaoDeCredito, String sistema);
        void exibirFormaDePagamentoCobrancas(String descricaoFormaDePagamentoParaCobrancas, boolean mesmoCartao);
        void exibirOpcaoDeMesmoCartao(boolean mesmoCartao);
        void exibirTourcodes(boolean exibir);
        void exibirTourcodeSelecionado(OpcaoTourcode tourcodeSelecionado);
    }

    //region Callbacks

    abstract class RecuperarFinanciamentosCallBack {
        /**
         * Invoked with the financing forms found for a card; each subclass supplies the handling.
         */
        public abstract void call(List<FormaDeFinanciamento> formasDeFinanciamento);
    }

    //endregion
}
