/*
 * Declares the contracts of the cancel screen's layers, which the configurator wires in a loop.
 * The view's output type is the interactor input, so user actions go straight to the interactor.
 * The interactor's output is the presenter input, and the presenter's output is the view input.
 * The interactor input carries the selections, the cancel request and the security-token steps.
 * The presenter and view inputs carry messages, the motive display, the key visibility and
 * navigation to the ticket list.
 */
package SolteNo.ETicketsCancelar;

import Models.MotivoCancelamentoItem;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Reserva;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;

import java.util.List;

public interface ETicketsCancelarInterfaces {

    /**
     * Calls the presenter makes on the view; the boolean in exibirChaveSeguranca is the
     * reservation's key requirement as forwarded by the presenter.
     */
    interface ETicketsCancelarViewInput extends GeneralInterfaces.GeneralViewInput {

        void setarMotivoCancelamento(int motivoCancelamento);

        void setarObservacao(String observacao);

        void setarChaveDeSeguranca(String chavedeSeguranca);

        void setarReceberComprovante(boolean receberComprovante);

        void exibirMensagemDeSucesso(String msg);

        void prosseguirParaTelaListagemDeEtickets();

        void exibirChaveSeguranca(boolean donoECompanhia);

    }

    interface ETicketsCancelarViewOutput extends ETicketsCancelarInteractorInput, GeneralInterfaces.GeneralViewOutput{

    }

    interface ETicketsCancelarInteractorOutput extends ETicketsCancelarPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }

    interface ETicketsCancelarInteractorInput extends GeneralInterfaces.GeneralInteractorInput{
        void selecionarMotivoCancelamento(int opcao);
        List<MotivoCancelamentoItem> getMotivosCancelamento();
        void recoveryMotivosCancelamento();
        void selecionarObservacao(String observacao);
        void selecionarChaveDeSeguranca(String chavedeSeguranca);
        void selecionarReceberComprovante(boolean receberComprovante);
        Reserva getReserva();
        MotivoCancelamentoItem recuperarMotivoCancelamentoItem();
        void executarCancelamento();
        void exibirChaveSeguranca();
        String recuperarObservacao();
        String recuperarChaveDeSeguranca();
        boolean recuperarReceberComprovante();

        int getPosicaoToken();
        boolean getRequerValidacaoDeToken();

        void setPosicaoToken(int posicao);
        void setRequerValidacaoDeToken(boolean requerValidacaoDeToken);
        void AutenticarUsuario();
        void VerificarSegurancaToken();
        /**
         * The result goes straight to the given callback rather than through the presenter.
         */
        void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir);

        @Override
        void onDestroy();
    }

    interface ETicketsCancelarPresenterInput extends GeneralInterfaces.GeneralPresenterInput{
        void showMotivos(int opcao);

        void prosseguirParaTelaListagemDeEtickets();

        void exibirMensagemDeSucesso(String msg);

        @Override
        void onDestroy();

        void showChaveSeguranca(boolean donoECompanhia);
    }

    interface ETicketsCancelarPresenterOutput extends ETicketsCancelarViewInput, GeneralInterfaces.GeneralPresenterOutput {

    }
}
