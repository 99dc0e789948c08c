/*
 * Binds one flight summary layout to the TextView fields of VoosViewAdapter. The fields are flight
 * name, airline, stop count, departure and arrival places with their date and time, fare family
 * and baggage. The constructor passes the flight info straight to the base class, so this class
 * only chooses the layout and the view behind each field.
 */
package br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels;

import SolteNo.Emitir.EmitirModel;
import SolteNo.Emitir.LayoutViewModels.VoosViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class VoosView extends VoosViewAdapter {
    @Override
    protected void iniciarElementosDeTela(Context context) {
        // Despite the name, convertView is inflated fresh on each call with no parent, so it is a
        // detached view for the caller to attach; all lookups below depend on it being set first.
        this.convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_reserva_voos, null, false);

        this.viewNomeVoo = (TextView) convertView.findViewById(R.id._reserva_voo_nomeVoo);
        this.viewNomeCompanhia = (TextView) convertView.findViewById(R.id._reserva_voo_nomeCompanhia);
        this.viewQuantidadeParada = (TextView) convertView.findViewById(R.id._reserva_voo_quantidadeParadas);
        this.viewEmbarque = (TextView) convertView.findViewById(R.id._reserva_voo_embarqueVoo);
        this.viewDataEmbarque = (TextView) convertView.findViewById(R.id._reserva_voo_dataHoraEmbarqueVoo);
        this.viewDesembarque = (TextView) convertView.findViewById(R.id._reserva_voo_desembarqueVoo);
        this.viewDataDesembarque = (TextView) convertView.findViewById(R.id._reserva_voo_dataHoraDesembarqueVoo);
        this.viewFamilia = (TextView) convertView.findViewById(R.id._reserva_voo_familia);
        this.viewBagagem = (TextView) convertView.findViewById(R.id._reserva_voo_bagagem);
    }

    public VoosView(final Context context, final EmitirModel.InformacaoVoo voo) {
        super(context, voo);
    }
}
