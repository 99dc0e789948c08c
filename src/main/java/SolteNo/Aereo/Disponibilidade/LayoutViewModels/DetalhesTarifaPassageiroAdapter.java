/*
 * Shows one passenger type's fare summary (type, count, unit fare, taxes and total) by copying the
 * model's values into widgets the subclass creates in iniciarElementos, then exposes the root
 * through getView.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DetalhesTarifaPassageiroAdapter {
	
	protected LinearLayout view;
	protected TextView tipo;
	protected TextView quantidade;
	protected TextView tarifaUnitaria;
	protected TextView taxas;
	protected TextView total;
	
	public DetalhesTarifaPassageiroAdapter(Context context, DisponibilidadeModels.DetalhesTarifaPassageiro detalhesTarifaPassageiro)
	{
		// Must assign view and all five text fields, because the setText calls below dereference
		// them right away.
		iniciarElementos(context);
		
		this.tipo.setText(detalhesTarifaPassageiro.tipo);
		this.quantidade.setText(detalhesTarifaPassageiro.quantidade);
		this.tarifaUnitaria.setText(detalhesTarifaPassageiro.tarifaUnitaria);
		this.taxas.setText(detalhesTarifaPassageiro.taxas);
		this.total.setText(detalhesTarifaPassageiro.total);
	}
	
	protected abstract void iniciarElementos(Context context);
	
	public LinearLayout getView() {
		return view;
	}
}
