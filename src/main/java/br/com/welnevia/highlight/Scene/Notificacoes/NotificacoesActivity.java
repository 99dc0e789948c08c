/*
 * Notifications screen built on NotificacoesView: it sets up the layout and title/sender filter,
 * fills a list from the notifications output holds, and forwards taps on a row to output by
 * position. It also supplies the router and detail adapter the base class asks for. The list
 * adapter is created in FillTableNotificacoes and reused by updateTableNotificacoes, so the fill
 * must happen before any update. A menu item leads back to the main screen.
 */
package br.com.welnevia.highlight.Scene.Notificacoes;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Notificacoes.NotificacoesView;

import Services.API.Aereo.Response.BuscarNotificacaoRS;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

public class NotificacoesActivity extends NotificacoesView {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_voltar, menu);

        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item navigates. Returning true for every item marks each selection as
        // handled, so none reaches the base class.
        if (item.getItemId() == R.id.menu_item_home) {
            this.router.prosseguirParaTelaPrincipal(this);
        }

        return true;
    }


    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SolteNo.Notificacoes.NotificacoesRouter createRouter() {
        return new NotificacoesRouter();
    }

    @Override
    public void InicializarTela() {

        // The layout is set before the lookups so findViewById can find the filter field and
        // button. BindTela runs last, after those fields are filled.
        setContentView(R.layout.activity_notificacoes);

        filtrarTituloRemetente = (EditText) findViewById(R.id.notificacoes_edittext_buscarTituloRemetente);
        filtrarTituloRemetenteBtn = (ImageButton) findViewById(R.id.notificacoes_edittext_buscarTituloRemetenteBtn);

        BindTela();
    }

    @Override
    public void FillTableNotificacoes() {

        // A new adapter wraps the list from output on every call, replacing any earlier one.
        adapt = new NotificacoesTableAdapter(this, output.getNotificacoes());

        listView = (ListView) findViewById(R.id.notificacoes_inside_scrollview);

        listView.setAdapter(adapt);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a_parent, View a_view, int a_position, long a_id) {
                // The row position is passed unchanged, so it indexes the same list the adapter
                // was built from.
                output.setarNotificacaoSelecionada(a_position);
            }
        });
    }

    @Override
    public void updateTableNotificacoes() {
        adapt.notifyDataSetChanged();
    }

    @Override
    public NotificacoesDetalhesAdapter createNotificacaoDetalhesAdapter(Context a_context, BuscarNotificacaoRS a_notificacoesRS, NotificacoesDetalhesAdapter.NotificacoesDetalhesDelegate a_notificacaoDelegate) {
        return new NotificacoesDetalhesAdapter(a_context, a_notificacoesRS, a_notificacaoDelegate);
    }
}
