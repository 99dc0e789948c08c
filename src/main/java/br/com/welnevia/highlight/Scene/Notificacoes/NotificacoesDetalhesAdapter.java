/*
 * Fills the notification detail popup: it inflates the detail layout, binds its text views and OK
 * button, and writes the sender, title, HTML-rendered message and short date taken from the
 * response's Notificacao.
 */
package br.com.welnevia.highlight.Scene.Notificacoes;

import Helpers.FormatHelper;

import Services.API.Aereo.Response.BuscarNotificacaoRS;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class NotificacoesDetalhesAdapter extends SolteNo.Notificacoes.NotificacoesDetalhesAdapter {

	public NotificacoesDetalhesAdapter(Context a_context, BuscarNotificacaoRS a_notificacoesRS, NotificacoesDetalhesDelegate a_notificacaoDelegate) {
		super(a_context, a_notificacoesRS, a_notificacaoDelegate);
	}

	public void InicializarAdapter(Context a_context, BuscarNotificacaoRS a_detalhes) {
		// This inflate call passes no parent, so the root's layout params are dropped. The root
		// must be a LinearLayout or the cast throws.
		view = (LinearLayout) LayoutInflater.from(a_context).inflate(R.layout.activity_notificacoes_selecionado, null, false);

		remetente = (TextView) view.findViewById(R.id.notificacao_detalhes_remetente);
		mensagem = (TextView) view.findViewById(R.id.notificacao_detalhes_mensagem);
		tituloMensagem = (TextView) view.findViewById(R.id.notificacao_detalhes_tituloMensagem);
		data = (TextView) view.findViewById(R.id.notificacao_detalhes_data);
		// a_detalhes.Notificacao must be non-null. The sender appears after a fixed prefix, so a
		// remetente X is shown as "DE: X".
		remetente.setText("DE: " + a_detalhes.Notificacao.Remetente);
		// The message is parsed as HTML, so tags in it show up as formatting rather than as
		// literal text.
		mensagem.setText(Html.fromHtml(a_detalhes.Notificacao.Mensagem));
		tituloMensagem.setText(a_detalhes.Notificacao.Titulo);
		data.setText(FormatHelper.FormatDateToShortDateString(a_detalhes.Notificacao.Data));
		btnOK = (Button) view.findViewById(R.id.notificacao_detalhes_botaoOK);
	}

}
