/*
 * Base activity for the notification list: on create it wires the module through the configurator,
 * starts the first load and lets the subclass build the screen. The subclass supplies the router,
 * the screen, the table fill and refresh, and the detail panel; this class handles the filter
 * input, the delete confirmation and the detail dialog. User actions go to output, which is the
 * interactor, and results come back through the presenter into FillTableNotificacoes and
 * exibirNotificacoeselecionada.
 */
package SolteNo.Notificacoes;

import Helpers.PeriodoHelper;

import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Response.BuscarNotificacaoRS;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public abstract class NotificacoesView extends GeneralActivity implements
                                                        NotificacoesInterfaces.NotificacoesViewInput,
                                                        NotificacoesInterfaces.NotificacoesPresenterOutput,
                                                        NotificacoesDetalhesAdapter.NotificacoesDetalhesDelegate
{

    //region [ PROPERTIES ]
    public NotificacoesInterfaces.NotificacoesViewOutput output;
    public NotificacoesRouter router;

    //region [ View ]
    public ListView listView;
    public NotificacoesTableAdapter adapt;
    public PeriodoHelper periodoHelper = new PeriodoHelper();

    //region [ Filtro ]
    public EditText filtrarTituloRemetente;
    public ImageButton filtrarTituloRemetenteBtn;
    //endregion

    //region [Dialogs]
    public Dialog dialogNotificacaoDetalhes;
    public NotificacoesDetalhesAdapter notificacaoDetalhesAdapter;
    //endregion

    //endregion

    //endregion

    //region [ Activity ]
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before the next line, because output is only assigned inside Configure.
        NotificacoesConfigurator.Configure(this, createRouter());
        // The request is asynchronous, so InicializarTela runs before the reply arrives and
        // FillTableNotificacoes is called.
        output.recoveryTableNotificacoes();
        InicializarTela();
    }
    //endregion

    //region [ Methods ]
    protected abstract NotificacoesRouter createRouter();
    public abstract void InicializarTela();
    /**
     * Not called from this class; it needs filtrarTituloRemetente and filtrarTituloRemetenteBtn
     * already assigned, so a subclass has to call it after creating those views.
     */
    public void BindTela()
    {
        filtrarTituloRemetente.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String TituloRemetente = v.getText().toString().trim();
                // The first term is always true, so only non-empty trimmed text triggers a search;
                // actionId is not checked, so any editor action counts.
                if (6 == 6 && !TituloRemetente.isEmpty()) {
                    output.setarTituloRemetente(TituloRemetente);
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
        filtrarTituloRemetenteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sends the text untrimmed, even when empty. setarTituloRemetente
                // reloads the list itself.
                output.setarTituloRemetente(filtrarTituloRemetente.getText().toString());
            }
        });
    }


    //region [Bindings APIS]
    public void excluirNotificacao(final int id, final String titulo)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        TextView mensagem = new TextView(this);
        mensagem.setText("Deseja realmente excluir a notificação \"" + titulo + "\"?");
        mensagem.setPadding(20, 20, 20, 20);
        mensagem.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        dialog.setTitle("Excluir Notificação")
                .setView(mensagem)
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Only the OK button deletes; the interactor's reply then refreshes the
                        // list.
                        output.excluirNotificacao(id);
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                })
                .show();
    }
    @Override
    public void NotificacoesDetalhesFechar()
    {
        // Closes the dialog created by the latest exibirNotificacoeselecionada call.
        dialogNotificacaoDetalhes.dismiss();
    }
    public abstract NotificacoesDetalhesAdapter createNotificacaoDetalhesAdapter(Context context,
                                                                                  BuscarNotificacaoRS detalhes,
                                                                                  NotificacoesDetalhesAdapter.NotificacoesDetalhesDelegate delegate);
    @Override
    public void exibirNotificacoeselecionada(BuscarNotificacaoRS notificacao) {
        // A new panel and dialog are built for every notification shown; passing this as the
        // delegate routes the panel's OK button to NotificacoesDetalhesFechar.
        notificacaoDetalhesAdapter = createNotificacaoDetalhesAdapter(this,
                                                                       notificacao,
                                                                       this);
        dialogNotificacaoDetalhes = new Dialog(this);
        dialogNotificacaoDetalhes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNotificacaoDetalhes.setContentView(notificacaoDetalhesAdapter.getView());
        // Taps outside the dialog do not close it; the panel's OK button does.
        dialogNotificacaoDetalhes.setCanceledOnTouchOutside(false);
        dialogNotificacaoDetalhes.show();
    }
    //endregion

    public abstract void FillTableNotificacoes();
    public abstract void updateTableNotificacoes();

    //endregion

}
