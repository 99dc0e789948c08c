/*
 * Fare-breakdown view for one passenger's PassageiroTarifa and currency, shown on the e-ticket
 * detail screen. It reuses the reservation values layout and binds the value TextViews and their
 * row containers (RAV, FEE, boarding tax, service tax, tax total, fare total, grand total) to
 * fields inherited from the base adapter. It also resolves the black overlay colour for that base
 * class.
 */
package br.com.welnevia.highlight.Scene.ETicketsAbrir;

import Services.API.Aereo.Classes.PassageiroTarifa;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class ETicketsAbrirValoresAdapter extends SolteNo.ETicketsAbrir.ETicketsAbrirValoresAdapter
{

    public ETicketsAbrirValoresAdapter(Context context, PassageiroTarifa PassTarifa, String moeda) {
        super(context, PassTarifa, moeda);
    }

    @Override
    protected int getBlackOverlayColor(Context context)
    {
        // Returns the resolved ARGB int from resources, not the resource ID.
        return context.getResources().getColor(R.color.black_overlay);
    }

    @Override
    public void InicializarAdapter(Context context)
    {
        // The layout root must be a LinearLayout or this cast throws, and the null parent leaves
        // the view detached for the caller to add.
        convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_reservar_valores_passageiros, null, false);

        // Label for the unit fare; the next field holds its value.
        viewTituloTarifaUnitaria = (TextView) convertView.findViewById(R.id.criar_reserva_valores_tarifa_unitaria);
        viewTituloTarifaUnitariaValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_tarifa_unitaria_valor);
        viewTaxaEmbarqueValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_taxa_embarque_valor);
        viewTaxaServicoValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_taxa_servico_valor);
        viewTaxaRAVValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_rav_valor);
        viewTaxaFEEValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_fee_valor);
        viewTotalTaxaValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_total_taxa_valor);
        viewTotalTarifaValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_total_tarifa_valor);
        viewTotalGeralValor = (TextView) convertView.findViewById(R.id.criar_reserva_valores_total_valor);

        // Row containers are kept beside the value TextViews, so a whole row can be shown or
        // hidden apart from its text.
        linearValorRAV = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_rav);
        linearValorFEE = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_fee);
        linearTxEmbarque = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_taxa_embarque);
        linearTxServico = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_taxa_servico);
        linearTotalTaxa = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_total_taxas);
        linearTotalTarifa = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_total_tarifa);
        linearTotal = (LinearLayout) convertView.findViewById(R.id.criar_reserva_valores_linha_total);
    }
}
