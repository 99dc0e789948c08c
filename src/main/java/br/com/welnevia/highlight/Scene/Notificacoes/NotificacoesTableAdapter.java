/*
 * Builds one row of the notifications list: it inflates the item layout and stores the day, month,
 * sender, title, message and delete button views in inherited row fields.
 */
package br.com.welnevia.highlight.Scene.Notificacoes;

import Services.API.Aereo.Classes.NotificacaoItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class NotificacoesTableAdapter extends SolteNo.Notificacoes.NotificacoesTableAdapter {


    public NotificacoesTableAdapter(Context a_context, List<NotificacaoItem> a_Notificacoes) {
        super(a_context, a_Notificacoes);
    }

    public void InicializarAdapter(ViewGroup a_parent) {
        // The parent is passed so the row gets layout params that fit the list. attachToRoot is
        // false, so inflate does not add the row to the parent itself.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_notificacoes_item, a_parent, false);

        viewDiaData = (TextView) convertView.findViewById(R.id.notificacao_item_diaData);
        viewMesData = (TextView) convertView.findViewById(R.id.notificacao_item_mesData);
        viewRemetente = (TextView) convertView.findViewById(R.id.notificacao_item_Remetente);
        viewTituloMensagem = (TextView) convertView.findViewById(R.id.notificacao_item_TituloMensagem);
        viewMensagem = (TextView) convertView.findViewById(R.id.notificacao_item_Mensagem);
        botaoExcluir = (ImageButton) convertView.findViewById(R.id.notificacao_item_excluir);
    }
}
