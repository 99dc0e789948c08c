/*
 * Declares the contracts of the cancel module's chain. The view talks to the interactor through
 * ViewOutput, which is the interactor's input. The interactor talks to the presenter through
 * InteractorOutput, the presenter's input, and the presenter talks to the view through
 * PresenterOutput, the view's input. Each contract also extends its counterpart in
 * GeneralInterfaces.
 */
package SolteNo.ReservaCancelar;

import Models.MotivoCancelamentoItem;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Reserva;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;

import java.util.List;

public interface ReservaCancelarInterfaces {

    //region InteractorInput
    interface ReservaCancelarInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        /**
         * In ReservaCancelarInteractor this forwards to the presenter and then drops the
         * presenter.
         */
        void onDestroy();
        boolean getRequerValidacaoDeToken();
        void setRequerValidacaoDeToken(boolean requerValidacaoDeToken);
        int getPosicaoToken();

        void ValidarSegurancaToken(String token, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir);
        void AutenticarUsuario();

        Reserva getReserva();
        List<MotivoCancelamentoItem> getMotivosCancelamento();
        /**
         * position indexes the list returned by getMotivosCancelamento.
         */
        void selecionarMotivoCancelamento(int position);
        void selecionarObservacao(String observacao);
        void selecionarChaveDeSeguranca(String chave);
        void selecionarCancelarEticket(boolean check);
        void selecionarReceberComprovante(boolean check);
        void executarCancelamento();
        void exibirChaveSeguranca();
        MotivoCancelamentoItem recuperarMotivoCancelamentoItem();

        /**
         * Return the values last passed to the matching selecionar* calls, or null and false when
         * none was made.
         */
        String recuperarObservacao();
        String recuperarChaveDeSeguranca();
        boolean recuperarReceberComprovante();
    }
    //endregion

    //region InteractorOutput
    interface ReservaCancelarInteractorOutput extends ReservaCancelarPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }
    //endregion

    //region PresenterInput
    interface ReservaCancelarPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
        void onDestroy();
        void prosseguirParaTelaListagemDeReservas();
        void exibirMensagemDeSucesso(String message);
        void showChaveSeguranca(boolean opcao);
        void showMotivos(int position);
    }
    //endregion

    //region PresenterOutput
    interface ReservaCancelarPresenterOutput extends ReservaCancelarViewInput, GeneralInterfaces.GeneralPresenterOutput {

    }
    //endregion

    //region ViewInput
    interface ReservaCancelarViewInput extends GeneralInterfaces.GeneralViewInput {
        /**
         * Of these setters, ReservaCancelarPresenter calls only setarMotivoCancelamento, to push
         * the chosen reason back into the view.
         */
        void setarMotivoCancelamento(int position);
        void setarObservacao(String observacao);
        void setarChaveDeSeguranca(String chave);
        void setarCancelarEticket(boolean check);
        void setarReceberComprovante(boolean check);
        void prosseguirParaTelaListagemDeReservas();
        void exibirChaveSeguranca(boolean opcao);
        void exibirMensagemDeSucesso(String message);
    }
    //endregion

    //region ViewOutput
    interface ReservaCancelarViewOutput extends ReservaCancelarInteractorInput, GeneralInterfaces.GeneralViewOutput{
    }
    //endregion
}
