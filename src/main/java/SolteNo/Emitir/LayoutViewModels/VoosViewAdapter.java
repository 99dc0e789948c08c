/*
 * Fills a flight card's text views from one InformacaoVoo: flight, airline, stops, origin and
 * destination with their times, fare family and baggage. A subclass hook assigns the views before
 * any text is set.
 */
package SolteNo.Emitir.LayoutViewModels;

import SolteNo.Emitir.EmitirModel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract public class VoosViewAdapter {

    protected TextView viewNomeVoo;
    protected TextView viewNomeCompanhia;
    protected TextView viewQuantidadeParada;
    protected TextView viewEmbarque;
    protected TextView viewDataEmbarque;
    protected TextView viewDesembarque;
    protected TextView viewDataDesembarque;
    protected TextView viewFamilia;
    protected TextView viewBagagem;
    protected LinearLayout convertView;

    public VoosViewAdapter(Context context, EmitirModel.InformacaoVoo voo) {
        // Must assign all nine text views and convertView, or the setText calls below fail.
        iniciarElementosDeTela(context);

        viewNomeVoo.setText(voo.Voo);
        viewNomeCompanhia.setText(voo.Cia);
        viewQuantidadeParada.setText(voo.Paradas);
        viewEmbarque.setText(voo.Origem);
        viewDataEmbarque.setText(voo.Saida);
        viewDesembarque.setText(voo.Destino);
        viewDataDesembarque.setText(voo.Chegada);
        viewFamilia.setText(voo.dsFamilia);
        viewBagagem.setText(voo.dsBagagem);
    }

    /**
     * Returns the root that the subclass hook assigned.
     */
    public LinearLayout getView() {
        return convertView;
    }

    protected abstract void iniciarElementosDeTela(Context context);
}
