/*
 * Concrete Android screen for creating a booking. It supplies the platform-specific pieces to the
 * shared CriarReservaView base: the router, the database repository, the layout and its views, and
 * the row views for legs and passenger fares. onCreate adds nothing beyond the base behaviour.
 */
package br.com.welnevia.highlight.Scene.Aereo.CriarReserva;

import SolteNo.Aereo.CriarReserva.CriarReservaInterfaces;
import SolteNo.Aereo.CriarReserva.CriarReservaModels;
import SolteNo.Aereo.CriarReserva.CriarReservaView;
import SolteNo.Aereo.CriarReserva.LayoutViewModels.TrechosView;
import SolteNo.Aereo.CriarReserva.LayoutViewModels.ValoresPassageirosView;
import SolteNo.General.GeneralAbstractView;

import Services.Database.Repository;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

public class CriarReservaActivity
        extends CriarReservaView
        implements CriarReservaInterfaces.CriarReservaViewInput, CriarReservaInterfaces.CriarReservaPresenterOutput {

    public CriarReservaInterfaces.CriarReservaViewOutput output;

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item navigates, but true is returned for every item, so no menu selection
        // reaches the default handling.
        if(item.getItemId() == R.id.menu_item_home){
            router.prosseguirParaTelaPrincipal(this);
        }
        return true;
    }

    @Override
    public SolteNo.Aereo.CriarReserva.CriarReservaRouter createRouter() {
        return new CriarReservaRouter();
    }

    @Override
    protected Repository createDatabase() {
        // Builds the repository from this package's DataBaseBuilder and passes this activity along
        // with it.
        return new Repository(new DataBaseBuilder(), this);
    }

    @Override
    public void iniciarElementosTela() {
        // The content view is set here rather than in onCreate, so the views exist only after this
        // method has run. The fields assigned below are inherited and must be set before
        // bindElementosTela uses them.
        setContentView(R.layout.activity_criar_reserva);

        trechosLayout = (LinearLayout) findViewById(R.id.criar_reserva_trechos);
        valoresLayout = (LinearLayout) findViewById(R.id.criar_reserva_valores_passageiros);
        btnDadosPassageiros = (Button) findViewById(R.id.criar_reserva_botao_dados_passageiros);
        btnReserva = (Button) findViewById(R.id.criar_reserva_botao_reservar);
        valorTotalText = (TextView) findViewById(R.id.criar_reserva_valores_total_valor);

        bindElementosTela();
    }

    @Override
    public ValoresPassageirosView createValoresPassageirosView(Context context, CriarReservaModels.DetalhesTarifasPassageiros detalhesTarifasPassageiros) {
        // Fully qualified because the return type is the imported SolteNo class with the same
        // simple name; this package's subtype is returned in its place.
        return new br.com.welnevia.highlight.Scene.Aereo.CriarReserva.LayoutViewModels.ValoresPassageirosView(context, detalhesTarifasPassageiros);
    }

    @Override
    public TrechosView createTrechosView(Context context, CriarReservaModels.DetalhesTrecho detalhesTrecho) {
        return new br.com.welnevia.highlight.Scene.Aereo.CriarReserva.LayoutViewModels.TrechosView(context, detalhesTrecho);
    }
}
