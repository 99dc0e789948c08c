/*
 * Builds the price breakdown for one passenger fare on the reservation screen. It inflates the
 * fare layout and binds inherited fields in three groups: whole rows, label text views and value
 * text views. It also resolves a colour once. The parent constructor receives the context and the
 * fare details; this override only prepares the views.
 */
package br.com.welnevia.highlight.Scene.Aereo.CriarReserva.LayoutViewModels;

import SolteNo.Aereo.CriarReserva.CriarReservaModels;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class ValoresPassageirosView extends SolteNo.Aereo.CriarReserva.LayoutViewModels.ValoresPassageirosView
{
	public ValoresPassageirosView(Context context, CriarReservaModels.DetalhesTarifasPassageiros tarifa)
	{
		super(context, tarifa);
	}

	@Override
	public void InicializarValoresPassageirosView(Context context)
	{
		view = (LinearLayout)  LayoutInflater.from(context).inflate(R.layout.layout_reservar_valores_passageiros, null, false);

		// Row containers for boarding tax, service fee, RAV, fee and the totals are bound apart
		// from their value texts. Each cast needs the id to belong to a LinearLayout in the
		// layout, or a ClassCastException is thrown.
		linhaTaxaEmbarque = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_taxa_embarque);
		linhaTaxaServico = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_taxa_servico);
		linhaTaxaRav = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_rav);
		linhaTaxaFee = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_fee);
		linhaTotalTaxas = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_total_taxas);
		linhaTotalTarifas = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_total_tarifa);
		linhaTotal = (LinearLayout) view.findViewById(R.id.criar_reserva_valores_linha_total);
		// Label text views, kept separate from the value text views bound below.
		tarifaUnitariaLabel = (TextView) view.findViewById(R.id.criar_reserva_valores_tarifa_unitaria);
		ravLabel = (TextView) view.findViewById(R.id.criar_reserva_valores_rav);
		feeLabel = (TextView) view.findViewById(R.id.criar_reserva_valores_fee);

		tarifaUnitaria = (TextView) view.findViewById(R.id.criar_reserva_valores_tarifa_unitaria_valor);
		taxaEmbarque = (TextView) view.findViewById(R.id.criar_reserva_valores_taxa_embarque_valor);
		taxaDeServico = (TextView) view.findViewById(R.id.criar_reserva_valores_taxa_servico_valor);
		rav = (TextView) view.findViewById(R.id.criar_reserva_valores_rav_valor);
		fee = (TextView) view.findViewById(R.id.criar_reserva_valores_fee_valor);
		totalTaxa = (TextView) view.findViewById(R.id.criar_reserva_valores_total_taxa_valor);
		totalTarifa = (TextView) view.findViewById(R.id.criar_reserva_valores_total_tarifa_valor);
		total = (TextView) view.findViewById(R.id.criar_reserva_valores_total_valor);

		// The colour resource is resolved here to a plain int in the inherited field, so later
		// code needs no Context to use it.
		color = context.getResources().getColor(R.color.black_overlay);
	}
}
