/*
 * Builds the reservation list screen: InicializarTela binds the layout's controls, the create
 * methods supply the filter adapter and router, and listarTableReservas fills the list from
 * output.getReservas(). A tap on a row goes back to output as a position. The home menu item goes
 * through router to the main screen.
 */
package br.com.welnevia.highlight.Scene.ListagemDeReserva;

import Helpers.AmbienteHelper;

import SolteNo.General.GeneralAbstractView;
import SolteNo.ListagemDeReserva.ListagemDeReservasInterfaces;
import SolteNo.ListagemDeReserva.ListagemDeReservasView;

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

public class ListagemDeReservasActivity extends ListagemDeReservasView implements
        ListagemDeReservasInterfaces.IListagemDeReservasViewInput,
        ListagemDeReservasInterfaces.IListagemDeReservasPresenterOutput {


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_item_home) {
            router.prosseguirParaTelaPrincipal(this);
        }

        // Every item returns true, home or not, so any menu selection is treated as handled here
        // and is not passed on.
        return true;
    }

    @Override
    public GeneralAbstractView generalView() {
        // Each call creates a new BaseView, so createFiltrosAdapter gets its own instance and not
        // a shared one.
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void InicializarTela() {
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_listagem_de_reservas);

        apenasMinhas = (Switch) findViewById(R.id.listagem_reserva_switch);

        filtrarLocPass = (EditText) findViewById(R.id.listagem_reserva_texto_buscar_localizador_passageiro);
        filtrarLocPassBtn = (ImageButton) findViewById(R.id.listagem_reserva_texto_buscar_localizador_passageiroBtn);

        botaoOrdenar = (Button) findViewById(R.id.listagem_de_reservas_botao_ordenar);

        botaoFiltrar = (Button) findViewById(R.id.listagem_de_reservas_botao_filtrar);

        botaoLimparFiltros = (Button) findViewById(R.id.listagem_de_reservas_botao_limparFiltros);


        // BindTela runs last, so every control field above is already assigned when it is called.
        BindTela();

    }

    @Override
    protected SolteNo.ListagemDeReserva.ListagemDeReservasFiltrosAdapter createFiltrosAdapter() {
        // This activity is passed both as the Context and as the filter delegate, together with
        // the list from ListarAmbientesFiltros.
        return new ListagemDeReservasFiltrosAdapter(this, new AmbienteHelper().ListarAmbientesFiltros(), generalView(), this);
    }

    @Override
    protected ListagemDeReservasRouter createRouter() {
        return new ListagemDeReservasRouter();
    }

    @Override
    public void listarTableReservas() {
        // Each call builds a fresh adapter over the current reservas list. It replaces the
        // ListView's previous adapter and click listener.
        adapt = new ListagemDeReservasAdapter(this, output.getReservas());
        listView = (ListView) findViewById(R.id.listagem_reserva_tabela_inside_scrollview);
        listView.setAdapter(adapt);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed straight through, so the presenter must index the
                // same list that was handed to the adapter above.
                output.selecionarReserva(position);

            }
        });
    }


}
