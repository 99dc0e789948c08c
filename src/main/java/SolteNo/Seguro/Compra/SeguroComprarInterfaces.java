/*
 * Contracts linking the view, interactor and presenter of the insurance purchase screen. The view
 * calls the interactor through SeguroComprarViewOutput, which adds nothing to
 * SeguroComprarInteractorInput, so the view sees the interactor's whole API. The interactor
 * reports to the presenter through SeguroComprarInteractorOutput, and the presenter drives the
 * view through SeguroComprarPresenterOutput.
 */
package SolteNo.Seguro.Compra;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Classes.BandeiraCartao;
import Services.API.Seguro.Classes.ListReserva;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Seguro.Request.ReservarSugestaoRQ;
import Services.API.Seguro.Request.SelecionarFormaDePagamentoRQ;
import Services.API.Seguro.Response.SelecionarFormaDePagamentoRS;

import java.util.List;

public interface SeguroComprarInterfaces {

    interface SeguroComprarViewInput extends GeneralInterfaces.GeneralViewInput{
        void exibirFormaDePagamento(int forma, boolean show);
        void exibirFormaDePagamentoCobrancas(String str, boolean show);
    }

    /**
     * Both this interface and SeguroComprarInteractorOutput declare exibirErro and
     * ProsseguirParaConfirmacao, so a result reported by the interactor can be passed to the view
     * unchanged.
     */
    interface SeguroComprarPresenterOutput extends SeguroComprarViewInput, GeneralInterfaces.GeneralPresenterOutput {
        void ProsseguirParaConfirmacao();
        void exibirErro(String mensagem);
    }

    interface SeguroComprarPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
        void ProsseguirParaConfirmacao();
    }

    interface SeguroComprarViewOutput extends SeguroComprarInteractorInput, GeneralInterfaces.GeneralViewOutput {

    }

    interface SeguroComprarInteractorOutput extends SeguroComprarPresenterInput, GeneralInterfaces.GeneralInteractorOutput {
        void exibirErro(String mensagem);
    }

    /**
     * Apart from the purchase call, these are mostly accessors for choices kept in the interactor
     * between view calls. SelecionarFormaDePagamento returns its result only through the callback.
     */
    interface SeguroComprarInteractorInput extends GeneralInterfaces.GeneralInteractorInput {

        int getFormaDeRecebimento();

        List<InformacoesComplementaresPassageiro> getAssegurados();

        void ComprarSeguro(ReservarSugestaoRQ rq);

        ListReserva[] getReserva();

        void SelecionarFormaDeFinanciamento(FormaDeFinanciamento financiamento);

        FormaDeFinanciamento getFormaDeFinanciamento();

        List<BandeiraCartao> getBandeiras();

        SeguroDisponibilidade getSeguroDisponibilidade();

        void setBandeiras(List<BandeiraCartao> bandeiras);

        void setFormaDeRecebimento(int forma);

        List<OpcaoBandeiraCartaoDeCredito>  getOpcoesDeBandeiraParaPagamento();

        void SelecionarFormaDePagamento(SelecionarFormaDePagamentoRQ rq, IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS> concluir);

        List<OpcaoBandeiraCartaoDeCredito>  getOpcoesDeBandeiraParaPagamentoCobrancas();
    }

}
