/*
 * Holds the notification list and the selected notification, and drives three server calls through
 * the worker: list by filter, fetch one, and delete one. Each call shows a waiting message; the
 * reply then hides it and either stores data and notifies the presenter or shows an error.
 * Callbacks check output first, because onDestroy clears it and replies can arrive after the
 * screen is gone. The setters store a value and then start the matching request.
 */
package SolteNo.Notificacoes;

import Helpers.PeriodoHelper;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.NotificacaoItem;
import Services.API.Aereo.Classes.SistemaItem;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.BuscarNotificacaoRS;
import Services.API.Aereo.Response.ListarNotificacoesRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

import java.util.ArrayList;
import java.util.List;

public class NotificacoesInteractor
        extends GeneralInteractor
        implements NotificacoesInterfaces.NotificacoesInteractorInput,
                   NotificacoesInterfaces.NotificacoesViewOutput {
    //region [ Properties ]
    private List<NotificacaoItem> Notificacoes = new ArrayList<>();
    private SistemaItem Sistema;
    private String TituloRemetente;
    /**
     * One instance is reused for every selection; only its Notificacao field is overwritten, and
     * the same object is handed to the presenter.
     */
    private BuscarNotificacaoRS NotificacaoSelecionada = new BuscarNotificacaoRS();
    public NotificacoesInterfaces.NotificacoesInteractorOutput output;
    public NotificacoesWorker worker;
    public PeriodoHelper periodoHelper = new PeriodoHelper();
    //endregion


    //region [ Constructor ]
    public NotificacoesInteractor(IEnviroment enviroment)
    {
        super(enviroment);
        worker = new NotificacoesWorker(enviroment);
    }
    //endregion

    //region [ Methods ]
    //region [LISTAR NOTIFICAÇÕES]
    @Override
    public void recoveryTableNotificacoes()
    {
        output.exibirAguarde("Recuperando Notificacoes!");
        // TituloRemetente is still null on the first load from the view's onCreate, so that
        // request sends a null filter value.
        worker.ListarNotificacoes(recuperarTituloRemetente(), new IHttpRequester.ConcluirCom<ListarNotificacoesRS>()
        {
            final String msgErro = "Não foi possível listar as notificações!";
            @Override
            public void AoConcluir(ListarNotificacoesRS rs) {
                // output is null once onDestroy has run; a reply that arrives later is dropped
                // without touching the screen.
                if (output == null) return;
                output.ocultarAguarde();
                if (rs != null) {
                    // A reply object can carry a server-side Exception instead of data; its
                    // message is shown rather than the generic text.
                    if (rs.Exception == null) {
                        // Replaces the list reference rather than its contents, so positions later
                        // passed to setarNotificacaoSelecionada refer to this new list.
                        Notificacoes = rs.Notificacoes;
                        output.showTableNotificacoes();
                    } else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    output.exibirMensagemDeErro(msgErro);
            }
            @Override
            public void AoConcluirComErro(IDefaultRequest request)
            {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }
    //endregion

    //region [VISUALIZAR NOTIFICAÇÃO]
    @Override
    public void recuperarNotificacao() {
        output.exibirAguarde("Recuperando Notificacoes!");
        // Requests the full notification for the Id of the item chosen in
        // setarNotificacaoSelecionada.
        worker.BuscarNotificacao(recuperarNotificacaoSelecionada(), new IHttpRequester.ConcluirCom<BuscarNotificacaoRS>()
        {
            final String msgErro_ = "Não foi possível listar as notificações!";
            @Override
            public void AoConcluir(BuscarNotificacaoRS rs)
            {
                if (output == null) return;
                output.ocultarAguarde();
                if (rs != null) {
                    if (rs.Exception == null) {
                        // Swaps the list item for the server's copy inside the shared holder
                        // before it is shown.
                        NotificacaoSelecionada.Notificacao = rs.Notificacao;
                        output.exibirNotificacaoSelecionada(NotificacaoSelecionada);
                    } else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    output.exibirMensagemDeErro(msgErro_);
            }
            @Override
            public void AoConcluirComErro(IDefaultRequest request)
            {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro_);
            }
        });
    }
    //endregion

    //region [EXLUIR NOTIFICAÇÃO]
    @Override
    public void excluirNotificacao(int id)
    {
        output.exibirAguarde("Excluindo notificação!");
        // The delete reply is a list response: on success it carries the remaining notifications,
        // which replace the stored list and redraw the table without a separate reload.
        worker.ExcluirNotificacao(id, new IHttpRequester.ConcluirCom<ListarNotificacoesRS>()
        {
            final String msgErro = "Não foi possível excluir a notificação!";
            @Override
            public void AoConcluir(ListarNotificacoesRS rs) {
                if (output == null) return;
                output.ocultarAguarde();
                if (rs != null) {
                    if (rs.Exception == null) {
                        Notificacoes = rs.Notificacoes;
                        output.showTableNotificacoes();
                    } else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    output.exibirMensagemDeErro(msgErro);
            }
            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }
    //endregion

    //region [ Setars]
    public void setarTituloRemetente(String tituloRemetente) {
        TituloRemetente = tituloRemetente;
        // Setting the filter always reloads the list, so each editor action or button press costs
        // one request.
        recoveryTableNotificacoes();
    }

    public void setarNotificacaoSelecionada(int opcao) {
        // opcao is a position in the current list: for 3 items, 0 to 2 are valid, and 3 throws
        // IndexOutOfBoundsException before any request is sent.
        NotificacaoSelecionada.Notificacao = Notificacoes.get(opcao);
        recuperarNotificacao();
    }
    //endregion

    //region [ Getars]
    public List<NotificacaoItem> getNotificacoes() {
        return Notificacoes;
    }

    public String recuperarTituloRemetente() {
        return TituloRemetente;
    }

    public int recuperarNotificacaoSelecionada() {
        return NotificacaoSelecionada.Notificacao.Id;
    }

    //endregion

    //region [ General ]
    @Override
    public void onDestroy()
    {
        // Tells the presenter first, then drops the reference so pending callbacks stop at their
        // null check.
        output.onDestroy();
        output = null;
    }
    //endregion
    //endregion

}
