/*
 * Passes interactor results straight to the view without transforming them: a list change becomes
 * a table fill, and a fetched notification becomes the detail dialog.
 */
package SolteNo.Notificacoes;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Response.BuscarNotificacaoRS;

public class NotificacoesPresenter
        extends GeneralPresenter
        implements NotificacoesInterfaces.NotificacoesPresenterInput,
                   NotificacoesInterfaces.NotificacoesInteractorOutput {
    //region [ PROPERTIES ]
    public NotificacoesInterfaces.NotificacoesPresenterOutput output;
    //endregion

    //region [ EXIBIR ]
    @Override
    public void showTableNotificacoes() {
        // No data is passed along; the list stays in the interactor, which exposes it through
        // getNotificacoes.
        output.FillTableNotificacoes();
    }
    //endregion

    //region [ SETAR ]
    @Override
    public void exibirTituloRemetente(String tituloRemetente) {
    }
    //endregion

    //region [VISUALIZAR NOTIFICAÇÃO]
    @Override
    public void exibirNotificacaoSelecionada(BuscarNotificacaoRS notificacao) {
        output.exibirNotificacoeselecionada(notificacao);
    }

    //endregion
    //region [ General ]
    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput()
    {
        return output;
    }
    @Override
    public void onDestroy()
    {
        // The interactor nulls its own output right after calling this, so its callbacks stop
        // before they reach this cleared reference.
        output = null;
    }
    //endregion
}
