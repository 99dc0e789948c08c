/*
 * Builds one price row for a single fare type inside a reservation card. It inflates
 * layout_reservar_valores_passageiros and binds the views for the unit fare, the fees and the
 * totals, together with a container for each line. ReservaLayoutAdapter creates one row for each
 * non-null fare, passing the trip's whole Preco along with the chosen PassageiroTarifa.
 */
package br.com.welnevia.highlight.Scene.Reserva;

import Services.API.Aereo.Classes.PassageiroTarifa;
import Services.API.Aereo.Classes.Preco;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class ReservaValoresAdapter extends SolteNo.Reserva.ReservaValoresAdapter
{
    @Override
    protected int getBlackOverlayColor(Context context)
    {
        // Supplies the black_overlay color from the app's resources through this override.
        return context.getResources().getColor(R.color.black_overlay);
    }

    /**
     * precos holds every fare of the trip, and PassTarifa is the one fare this row is built for.
     */
    public ReservaValoresAdapter(Context context, Preco precos, PassageiroTarifa PassTarifa){super(context, precos, PassTarifa);}
    @Override
    public void InicializarAdapter(Context context)
    {
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_reservar_valores_passageiros, null, false);

        viewTituloTarifaUnitaria = (TextView) convertView.findViewById(R.id.criar_reserva_valores_tarifa_unitaria);
        viewTituloTarifaUnitariaValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_tarifa_unitaria_valor);
        viewTaxaEmbarqueValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_taxa_embarque_valor);
        viewTaxaServicoValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_taxa_servico_valor);
        viewTaxaRAVValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_rav_valor);
        viewTaxaFEEValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_fee_valor);
        viewTotalTaxaValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_total_taxa_valor);
        viewTotalTarifaValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_total_tarifa_valor);
        viewTotalGeralValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_total_valor);

        // These are containers for whole lines, held separately from the value TextViews above.
        linearValorRAV = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_rav);
        linearValorFEE = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_fee);
        linearTxEmbarque = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_taxa_embarque);
        linearTxServico = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_taxa_servico);
        linearTotalTaxa = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_total_taxas);
        linearTotalTarifa = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_total_tarifa);
        linearTotal = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_total);
    }
}
