/*
 * Supplies the per-passenger fare detail view by inflating its layout into the inherited view
 * field of DetalhesTarifaPassageiroAdapter, which gets the context and passenger data through the
 * constructor.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesTarifaPassageiroAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import br.com.highlight.R;

public class DetalhesTarifaPassageiroView extends DetalhesTarifaPassageiroAdapter {
    protected void iniciarElementos(Context context) {
        // Unlike DetalhesTarifaView, this inflates the same layout but looks up no child widgets.
        // A null root with attachToRoot false leaves the view unattached.
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_detalhe_viagem_valor_pax, null, false);
    }

    public DetalhesTarifaPassageiroView(Context context, DisponibilidadeModels.DetalhesTarifaPassageiro passageiro) {
        super(context, passageiro);
    }
}
