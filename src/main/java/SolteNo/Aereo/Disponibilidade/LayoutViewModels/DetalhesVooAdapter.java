/*
 * Renders one flight leg: carrier, flight, class and duration, departure and arrival airports with
 * city and time, and a list of stops. Subclasses build the widgets in iniciarElementosDeTela and
 * supply each stop's TextView through createTextViewEscala; the constructor only fills and
 * arranges them.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DetalhesVooAdapter {
	
	protected LinearLayout view;
	
	protected TextView informacoesGeraisCia;
	protected TextView informacoesGeraisVoo;
	protected TextView informacoesGeraisClasse;
	protected TextView informacoesGeraisDuracao;
	
	protected TextView aeroportoSaida;
	protected TextView cidadeHorarioSaida;
	
	protected TextView aeroportoDestino;
	protected TextView cidadeHorarioDestino;
	
	protected LinearLayout viewEscalas;
	
	public DetalhesVooAdapter(Context context, DisponibilidadeModels.DetalhesVoo detalheVoo)
	{
		// Must assign every field, including viewEscalas and view, before they are used below.
		iniciarElementosDeTela(context);
		
		this.informacoesGeraisCia.setText(detalheVoo.informacoesGeraisCia);
		this.informacoesGeraisVoo.setText(detalheVoo.informacoesGeraisVoo);
		this.informacoesGeraisClasse.setText(detalheVoo.informacoesGeraisClasse);
		this.informacoesGeraisDuracao.setText(detalheVoo.informacoesGeraisDuracao);
		
		this.aeroportoSaida.setText(detalheVoo.aeroportoSaida);
		this.cidadeHorarioSaida.setText(detalheVoo.cidadeHorarioSaida);
		
		this.aeroportoDestino.setText(detalheVoo.aeroportoDestino);
		this.cidadeHorarioDestino.setText(detalheVoo.cidadeHorarioDestino);
		
		// A null or empty stop list hides the stop area; otherwise one row per stop is appended in
		// list order.
		if (detalheVoo.informacosDeEscala != null && detalheVoo.informacosDeEscala.size() > 0)
		{
			this.viewEscalas.setVisibility(View.VISIBLE);
			
			for (String escala : detalheVoo.informacosDeEscala)
			{
				TextView tvEscala = createTextViewEscala(context);
				// Stop rows get start-aligned, vertically centred text with a 10-pixel gap to any
				// compound drawable the subclass set.
				tvEscala.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				tvEscala.setCompoundDrawablePadding(10);
				tvEscala.setText(escala);
				
				this.viewEscalas.addView(tvEscala);
			}
		}
		else
			this.viewEscalas.setVisibility(View.GONE);
	}
	
	protected abstract void iniciarElementosDeTela(Context context);
	
	/**
	 * Returns a new TextView for each stop, since each one is added to viewEscalas as a separate
	 * child.
	 */
	protected abstract TextView createTextViewEscala(Context context);
	
	public View getView() {
		return view;
	}
}
