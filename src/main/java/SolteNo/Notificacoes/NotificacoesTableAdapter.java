/*
 * Base list adapter for notification rows: a subclass inflates a row and assigns the view fields
 * in InicializarAdapter. getView then fills them from the item at that position and wires the
 * optional delete button to the hosting screen's confirmation dialog.
 */
package SolteNo.Notificacoes;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.NotificacaoItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public abstract class NotificacoesTableAdapter extends ArrayAdapter<NotificacaoItem>
{
    //region [ Views ]
    public View convertView;

    //region [ data ]
    public TextView viewDiaData;
    public TextView viewMesData;
    //endregion

    //region [ Dados ]
    public TextView viewRemetente;
    public TextView viewTituloMensagem;
    public TextView viewMensagem;
    //endregion

    //region [ Botao ]
    public ImageButton botaoExcluir;
    //endregion

    //endregion

    //region [ Constructor ]
    public NotificacoesTableAdapter(Context context, List<NotificacaoItem> Notificacoes)
    {
        // Resource id 0 because rows are built by the subclass, not by ArrayAdapter's default
        // inflation.
        super(context, 0, Notificacoes);

    }
    //endregion

    //region [Methods]
    @Override
    public View getView(int posicao, View convert, ViewGroup parent)
    {
        final NotificacaoItem Notificacao = getItem(posicao);

        // Runs for every row and must set convertView and the text fields; the recycled convert
        // argument is not passed on.
        InicializarAdapter(parent);

        //setar texto data
        viewDiaData.setText(FormatHelper.FormatDayToString(Notificacao.Data));
        viewMesData.setText(FormatHelper.FormatMonthToString(Notificacao.Data).toUpperCase());
        viewRemetente.setText(Notificacao.Remetente);
        viewTituloMensagem.setText(Notificacao.Titulo);
        viewMensagem.setText(Notificacao.Mensagem);
        // A null button means the subclass layout has no delete control, and the row is shown
        // without one.
        if(botaoExcluir != null)
        {
            botaoExcluir.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to have been created with a NotificacoesView
                    // as its context; any other context throws ClassCastException here.
                    NotificacoesView view = (NotificacoesView) getContext();
                    view.excluirNotificacao(Notificacao.Id, Notificacao.Titulo);
                }
            });
        }
        return convertView;
    }
    public abstract void InicializarAdapter(ViewGroup parent);
    //endregion

}
