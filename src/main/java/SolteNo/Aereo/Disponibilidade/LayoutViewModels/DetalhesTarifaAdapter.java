/*
 * Fills a row layout that a subclass builds with one DetalheTarifa: its label, the three unit
 * prices and the total, each formatted in the given currency, while rows for passenger types with
 * a zero count are hidden. Subclasses create the widgets in iniciarElementos, and callers then
 * take the root through getView.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import Helpers.FormatHelper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DetalhesTarifaAdapter {
	
	protected LinearLayout view;
	protected TextView rate;
	
	protected TextView valueAdt;
	protected TextView valueChd;
	protected TextView valueInf;
	protected TextView valueTotal;
	
	protected LinearLayout layoutVooValorPaxAdt;
	protected LinearLayout layoutVooValorPaxChd;
	protected LinearLayout layoutVooValorPaxInf;
	
	public DetalhesTarifaAdapter(Context context, DetalheTarifa tarifa, String moeda)
	{
		// Runs before anything else, so the subclass must assign every widget field here; values
		// set in subclass field initializers are not yet applied at this point.
		iniciarElementos(context);
		
		this.rate.setText(tarifa.tipo);
		
		// Hidden rows still get their price text below, so a count of 0 only affects visibility.
		this.layoutVooValorPaxAdt.setVisibility(tarifa.qtdAdt > 0 ? View.VISIBLE : View.GONE);
		this.layoutVooValorPaxChd.setVisibility(tarifa.qtdChd > 0 ? View.VISIBLE : View.GONE);
		this.layoutVooValorPaxInf.setVisibility(tarifa.qtdInf > 0 ? View.VISIBLE : View.GONE);
		
		this.valueAdt.setText(FormatHelper.FormatPrice(moeda, tarifa.adulto));
		this.valueChd.setText(FormatHelper.FormatPrice(moeda, tarifa.crianca));
		this.valueInf.setText(FormatHelper.FormatPrice(moeda, tarifa.infantil));
		this.valueTotal.setText(FormatHelper.FormatPrice(moeda, tarifa.total));
	}
	
	protected abstract void iniciarElementos(Context context);
	
	public LinearLayout getView() {
		return view;
	}
}
