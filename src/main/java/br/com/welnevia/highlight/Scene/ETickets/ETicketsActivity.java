/*
 * Android screen that lists e-tickets in a ListView and offers a filter panel, a search field and
 * sort, filter and clear buttons. The base view drives the flow, and this subclass supplies the
 * layout, the views, the router and the adapters through overrides. InicializarTela sets the
 * layout and fills the view fields before BindTela runs. listarTableEtickets rebuilds the table
 * from output.getEtickets(), and a tapped row goes back to output by its position.
 */
package br.com.welnevia.highlight.Scene.ETickets;

import Helpers.AmbienteHelper;

import SolteNo.ETickets.ETicketsInterfaces;
import SolteNo.ETickets.ETicketsView;
import SolteNo.General.GeneralAbstractView;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Switch;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

public class ETicketsActivity extends ETicketsView
        implements ETicketsInterfaces.ETicketsViewInput,
        ETicketsInterfaces.ETicketsPresenterOutput {

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar, menu);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Returns true for every item, so every menu selection counts as handled here; only the home
     * item triggers navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_item_home) {
            router.prosseguirParaTelaPrincipal(this);
        }

        return true;
    }

    @Override
    public GeneralAbstractView generalView() {
        // A new BaseView is built on every call, so callers such as createFiltrosAdapter each get
        // their own instance.
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected SolteNo.ETickets.ETicketsRouter createRouter() {return new ETicketsRouter();}

    @Override
    protected SolteNo.ETickets.ETicketsFiltrosAdapter createFiltrosAdapter() {
        // This activity serves as both the Context and the filter delegate, and the filter list
        // comes from AmbienteHelper.
        return new ETicketsFiltrosAdapter(this, new AmbienteHelper().ListarAmbientesFiltros(), generalView(),this);
    }

    @Override
    public void InicializarTela() {

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_etickets);

        apenasMinhas = (Switch) findViewById(R.id.listagem_etickets_switch_somenteMinha);
        filtrarETicketPass = (EditText) findViewById(R.id.listagem_etickets_texto_buscar_eticket_passageiro);
        filtrarETicketPassBtn = (ImageButton) findViewById(R.id.listagem_etickets_texto_buscar_eticket_passageiroBtn);

        botaoOrdenar = (Button) findViewById(R.id.listagem_etickets_tabela_ordenarpor);
        botaoFiltrar = (Button) findViewById(R.id.listagem_etickets_tabela_filtrar);
        botaoLimparFiltros = (Button) findViewById(R.id.listagem_etickets_tabela_limpar);

        BindTela();
    }

    @Override
    public void listarTableEtickets()
    {
        // A new adapter is built on each call, so calling this again shows the current contents of
        // output.getEtickets().
        adapt = new ETicketsTableAdapter(this, output.getEtickets());

        listView = (ListView) findViewById(R.id.listagem_etickets_tabela_inside_scrollview);

        listView.setAdapter(adapt);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position goes straight to output, so rows must stay in the same order as
                // the list given to the adapter.
                output.selecionarEticket(position);

            }
        });

    }

}
