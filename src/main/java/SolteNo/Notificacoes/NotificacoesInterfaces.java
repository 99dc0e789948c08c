/*
 * Declares the contracts between the notification screen's parts as matched pairs: the view's
 * output is the interactor's input, the interactor's output is the presenter's input, and the
 * presenter's output is the view's input. Each class therefore implements both sides of the link
 * it sits on, and each interface also extends its general counterpart.
 */
package SolteNo.Notificacoes;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.NotificacaoItem;
import Services.API.Aereo.Response.BuscarNotificacaoRS;

import java.util.List;

public interface NotificacoesInterfaces
{

    //region [ NotificacoesInteractorInput ]
    interface NotificacoesInteractorInput extends GeneralInterfaces.GeneralInteractorInput
    {
        /**
         * Returns the list last stored from a list or delete reply.
         */
        List<NotificacaoItem> getNotificacoes();
        void recoveryTableNotificacoes();           //Recuperar tabela de notificações
        void recuperarNotificacao();                //Recuperar notificação selecionada
        void setarTituloRemetente(String tituloRemetente);
        /**
         * opcao is a position in that list, not a notification Id.
         */
        void setarNotificacaoSelecionada(int opcao);
        String recuperarTituloRemetente();
        int recuperarNotificacaoSelecionada();
        /**
         * id is the notification's Id; the reply replaces the whole list.
         */
        void excluirNotificacao(int id);
        @Override
        void onDestroy();
    }
    //endregion

    //region [ NotificacoesInteractorOutput ]
    interface NotificacoesInteractorOutput extends NotificacoesPresenterInput,
                                                   GeneralInterfaces.GeneralInteractorOutput
    {
    }
    //endregion

    //region [ NotificacoesPresenterInput ]
    interface NotificacoesPresenterInput extends GeneralInterfaces.GeneralPresenterInput
    {
        void showTableNotificacoes();      //Exibir tabela de notificações
        void exibirNotificacaoSelecionada(BuscarNotificacaoRS notificacao);
        void exibirTituloRemetente(String tituloRemetente);
        @Override
        void onDestroy();
    }
    //endregion

    //region [ NotificacoesPresenterOutput ]
    interface NotificacoesPresenterOutput extends NotificacoesViewInput,
                                                  GeneralInterfaces.GeneralPresenterOutput
    {

    }
    //endregion

    //region [ NotificacoesViewInput ]
    interface NotificacoesViewInput extends GeneralInterfaces.GeneralViewInput
    {
        /**
         * Called after the stored list changes, both after a load and after a delete.
         */
        void FillTableNotificacoes();               //Preencher tabela
        void updateTableNotificacoes();             //Atualizar tabela
        void exibirNotificacoeselecionada(BuscarNotificacaoRS notificacao);
        /**
         * id and titulo come from a table row; the view asks for confirmation before forwarding id
         * to the interactor.
         */
        void excluirNotificacao(int id, String titulo);
        void NotificacoesDetalhesFechar();        //Fechar detalhes da notificação
    }
    //endregion

    //region [ NotificacoesViewOutput ]
    interface NotificacoesViewOutput extends NotificacoesInteractorInput,
                                             GeneralInterfaces.GeneralViewOutput
    {

    }
    //endregion

}
