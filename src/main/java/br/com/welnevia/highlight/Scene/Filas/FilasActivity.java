/*
 * Provides the Android screen for a list of queues, built on FilasView. InicializarTela sets the
 * content view and binds the filter controls, and FillTableFilas fills a ListView from the
 * output's queues and relies on that content view being set. A row click passes its position to
 * output.selecionarFila, and createFilasDetalhes builds the detail view for a chosen queue. The
 * home menu item returns to the main screen through the router.
 */
package br.com.welnevia.highlight.Scene.Filas;

import SolteNo.Filas.FilasView;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Response.BuscarFilaRS;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

public class FilasActivity extends FilasView {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the items of menu_voltar, then returns the superclass result, which decides whether
        // the menu is shown.
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /* (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Only the home item leads anywhere, yet the method returns true for every item, so no
        // selection is passed on to the superclass.
        if (item.getItemId() == R.id.menu_item_home)
            router.prosseguirParaTelaPrincipal(this);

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
    protected SolteNo.Filas.FilasRouter createRouter() {
        // The returned router's prosseguirParaTelaPrincipal starts MainActivity from this screen.
        return new FilasRouter();
    }


    @Override
    public void InicializarTela() {
        // setContentView must come first: before it, findViewById returns null and every field
        // below would be stored as null.
        setContentView(R.layout.activity_filas);

        this.apenasMinhas  = (Switch) this.findViewById(R.id.listagem_filas_switch_apenasminhas);
        this.apenasAgencia  = (Switch) this.findViewById(R.id.listagem_filas_switch_apenasagencia);
        this.filtrarLocPass = (EditText) this.findViewById(R.id.listagem_filas_edittext_buscar_localizador_passageiro);
        this.filtrarLocPassButton = (ImageButton)this.findViewById(R.id.listagem_filas_edittext_buscar_localizador_passageiroBtn);
        this.filtrarData = (TextView) this.findViewById(R.id.listagem_filas_spinner_data);
        this.filtrarSistema = (TextView) this.findViewById(R.id.listagem_filas_spinner_sistema);
        // BindTela runs only after all six filter fields are assigned, so it can use them.
        this.BindTela();
    }

    @Override
    public void FillTableFilas() {
        // A new adapter is built from output.getFilas() on each call and replaces the previous
        // one, so refreshing the list means calling this method again.
        this.adapt = new FilasTableAdapter(this, this.output.getFilas());

        this.listView = (ListView)findViewById(R.id.listagem_filas_tabela_inside_scrollview);
        this.listView.setAdapter(this.adapt);

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the row index in the adapter, which is the index into the same
                // list returned by getFilas above.
                FilasActivity.this.output.selecionarFila(position);
            }
        });

        this.FillWheelSistemas();
    }

    @Override
    public SolteNo.Filas.FilasDetalhesAdapter createFilasDetalhes(Context context,
                                                    BuscarFilaRS filaItem,
                                                    SolteNo.Filas.FilasDetalhesAdapter.FilasDetalhesDelegate FilasDetalhesAdapterDelegate) {

        // Returns the Android subclass while keeping the SolteNo return type.
        return new FilasDetalhesAdapter(context,filaItem,FilasDetalhesAdapterDelegate);
    }
}
