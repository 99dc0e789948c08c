/*
 * Android screen for cancelling a reservation, built on the shared ReservaCancelarView base, which
 * calls these overrides. It supplies the base with its repository, router, general view and
 * options menu. InicializarTela inflates the layout, fills the widget fields the base class
 * declares, and only then calls BindTela, so every widget is assigned before binding.
 */
package br.com.welnevia.highlight.Scene.ReservaCancelar;

import SolteNo.General.GeneralAbstractView;
import SolteNo.ReservaCancelar.ReservaCancelarInterfaces;
import SolteNo.ReservaCancelar.ReservaCancelarView;

import Services.Database.Repository;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

public class ReservaCancelarActivity
	extends ReservaCancelarView
	implements
	ReservaCancelarInterfaces.ReservaCancelarViewInput, 
	ReservaCancelarInterfaces.ReservaCancelarPresenterOutput {
	
    @Override
    protected Repository createDatabase() {
        // The repository is built with this activity as its context.
        return new Repository(new DataBaseBuilder(),this);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_voltar, menu);
		
		// The menu is inflated before deferring to the superclass, so its return value decides
		// whether the menu shows.
		return super.onCreateOptionsMenu(menu);

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item navigates. Every other item is still reported as handled by returning
		// true, so nothing else receives the event.
		if (item.getItemId() == R.id.menu_item_home) {
			router.prosseguirParaTelaPrincipal(this);
		}
		return true;
	}

	@Override
	public GeneralAbstractView generalView() {
		// Each call returns a new BaseView.
		return new BaseView();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected SolteNo.ReservaCancelar.ReservaCancelarRouter createRouter() {
		return new ReservaCancelarRouter();
	}

	@Override
	public void InicializarTela() {

		setContentView(R.layout.activity_reserva_cancelar);
		Localizador = (TextView) findViewById(R.id.reserva_cancelar_localizador);
		Motivo = (TextView) findViewById(R.id.reserva_cancelar_motivo);
		Observacao = (TextView) findViewById(R.id.reserva_cancelar_observacao);
		ChaveDeSeguranca = (TextView) findViewById(R.id.reserva_cancelar_chaveDeSeguranca);
		MandarEmail = (CheckBox) findViewById(R.id.reserva_cancelar_receberComprovante);

		botaoSIM = (Button) findViewById(R.id.reserva_cancelar_botaoSIM);
		botaoNAO = (Button) findViewById(R.id.reserva_cancelar_botaoNAO);
		linearChaveDeSeguranca = (LinearLayout) findViewById(R.id.reserva_cancelar_chaveDeSegurancaLayout);

		cancelarBilhete = (CheckBox) findViewById(R.id.reserva_cancelar_bilhete);

		// BindTela must stay last, since it runs after all the fields above have been looked up.
		BindTela();

	}

}
