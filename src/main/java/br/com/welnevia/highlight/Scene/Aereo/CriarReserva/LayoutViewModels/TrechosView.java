/*
 * Inflates the reservation screen's layout for one flight segment and binds its text views:
 * segment, passengers, duration, stops, and origin and destination codes, cities and times. The
 * constructor hands the context and segment details to the parent class, and this override fills
 * the inherited view fields.
 */
package br.com.welnevia.highlight.Scene.Aereo.CriarReserva.LayoutViewModels;

import SolteNo.Aereo.CriarReserva.CriarReservaModels;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class TrechosView extends SolteNo.Aereo.CriarReserva.LayoutViewModels.TrechosView
{
	public TrechosView(Context activity, CriarReservaModels.DetalhesTrecho trecho)
	{
		super(activity, trecho);
	}

	@Override
	public void InicializarTrechosView(Context activity)
	{
		// A null root with attachToRoot false returns a detached LinearLayout, so the root layout
		// params are not applied and some other code must add the view to a parent.
		view = (LinearLayout)  LayoutInflater.from(activity).inflate(R.layout.layout_reservar_trechos, null, false);

		// All of these fields are inherited. Each cast assumes the id sits on a TextView in
		// layout_reservar_trechos; an id missing from the layout leaves the field null.
		segmento = (TextView) view.findViewById(R.id.criar_reserva_trecho);
		passageiros = (TextView) view.findViewById(R.id.criar_reserva_trecho_passageiros);

		duracao = (TextView) view.findViewById(R.id.criar_reserva_trecho_duracao);
		paradas = (TextView) view.findViewById(R.id.criar_reserva_trecho_paradas);

		// origem
		iataOrigem = (TextView) view.findViewById(R.id.criar_reserva_trecho_origem_iata);
		cidadeOrigem = (TextView) view.findViewById(R.id.criar_reserva_trecho_origem_cidade);
		saidaOrigem = (TextView) view.findViewById(R.id.criar_reserva_trecho_origem_saida);

		// destino
		iataDestino = (TextView) view.findViewById(R.id.criar_reserva_trecho_destino_iata);
		cidadeDestino = (TextView) view.findViewById(R.id.criar_reserva_trecho_destino_cidade);
		chegadaDestino = (TextView) view.findViewById(R.id.criar_reserva_trecho_destino_chegada);
	}
}
