/*
 * Concrete fare-detail view: it inflates the passenger value layout and binds widgets to fields
 * inherited from DetalhesTarifaAdapter. These are the rate label, the adult, child and infant
 * values, the total, and the three per-type row containers. The constructor passes the context,
 * fare and currency string straight to the base.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalheTarifa;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesTarifaAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class DetalhesTarifaView extends DetalhesTarifaAdapter {

    protected void iniciarElementos(Context context) {
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_detalhe_viagem_valor_pax, null, false);
        // Every lookup searches the freshly inflated root, so view must be assigned first. An id
        // missing from the layout yields null, and casting null does not throw.
        rate = (TextView) view.findViewById(R.id.detalhes_voo_name_pax_rate);
        valueAdt = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_adt);
        valueChd = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_chd);
        valueInf = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_inf);
        valueTotal = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_total);
        // Row containers are stored alongside their value texts, so a whole adult, child or infant
        // row can be handled as one view.
        layoutVooValorPaxAdt = (LinearLayout) view.findViewById(R.id.layout_voo_valor_pax_adt);
        layoutVooValorPaxChd = (LinearLayout) view.findViewById(R.id.layout_voo_valor_pax_chd);
        layoutVooValorPaxInf = (LinearLayout) view.findViewById(R.id.layout_voo_valor_pax_inf);
    }

    public DetalhesTarifaView(Context context, DetalheTarifa tarifa, String moeda) {
        super(context, tarifa, moeda);
    }
}
