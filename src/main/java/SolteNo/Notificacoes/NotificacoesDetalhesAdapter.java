/*
 * Base for the notification detail panel: a subclass builds the layout and fills the header and
 * body views in InicializarAdapter, and the constructor then wires the OK button to tell the
 * delegate to close the panel.
 */
package SolteNo.Notificacoes;

import Services.API.Aereo.Response.BuscarNotificacaoRS;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class NotificacoesDetalhesAdapter {

    //region [ Views ]
    public LinearLayout view;

    //region [Cabeçalho]
    public TextView tituloMensagem;
    //endregion

    //region [Corpo]
    public TextView remetente;
    public TextView data;
    public TextView mensagem;
    public Button   btnOK;
    public NotificacoesDetalhesDelegate viewDelegate;

    //endregion

    //endregion

    //region [ Constructor ]
    public NotificacoesDetalhesAdapter(Context context, BuscarNotificacaoRS detalhes,
                                       NotificacoesDetalhesDelegate delegate)
    {
        super();
        viewDelegate = delegate;
        // Must run before the listener is set: InicializarAdapter has to assign btnOK and view, or
        // the next line throws a NullPointerException. Subclass fields that have initializers are
        // set only after this constructor returns.
        InicializarAdapter(context, detalhes);
        btnOK.setOnClickListener(new View.OnClickListener()
                                     {
            @Override
            public void onClick(View v) {viewDelegate.NotificacoesDetalhesFechar();
                }
        });

    }
    //endregion

    //region [ Métodos ]
    public LinearLayout getView()
    {
        return view;
    }
    public abstract void InicializarAdapter(Context context, BuscarNotificacaoRS detalhes); //Inicializar view
    //endregion

    //region [ Delegate ]

    public interface NotificacoesDetalhesDelegate
    {
        void NotificacoesDetalhesFechar();
    }

    //endregion

}
