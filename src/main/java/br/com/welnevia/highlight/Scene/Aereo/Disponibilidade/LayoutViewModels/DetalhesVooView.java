/*
 * Builds one flight's detail block for the trip screen. It inflates layout_detalhes_voo and binds
 * the airline, flight, class and duration texts and the departure and arrival airport and time
 * texts into DetalhesVooAdapter fields. It also builds styled layover TextViews on request, and
 * getView returns the inflated LinearLayout.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesVooAdapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class DetalhesVooView extends DetalhesVooAdapter {
    @Override
    protected void iniciarElementosDeTela(Context context) {
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_detalhes_voo, null, false);
        // viewEscalas is a container for stops, not a text field.
        viewEscalas = (LinearLayout) view.findViewById(R.id.detalhes_voo_escala);
        informacoesGeraisCia = (TextView) view.findViewById(R.id.detalhes_voo_informacoes_gerais_cia);
        informacoesGeraisVoo = (TextView) view.findViewById(R.id.detalhes_voo_informacoes_gerais_voo);
        informacoesGeraisClasse = (TextView) view.findViewById(R.id.detalhes_voo_informacoes_gerais_classe);
        informacoesGeraisDuracao = (TextView) view.findViewById(R.id.detalhes_voo_informacoes_gerais_duracao);
        aeroportoSaida = (TextView) view.findViewById(R.id.detalhes_voo_aeroporto_saida);
        cidadeHorarioSaida = (TextView) view.findViewById(R.id.detalhes_voo_horario_saida);
        aeroportoDestino = (TextView) view.findViewById(R.id.detalhes_voo_aeroporto_chegada);
        cidadeHorarioDestino = (TextView) view.findViewById(R.id.detalhes_voo_horario_chegada);
    }

    /**
     * Returns a new TextView that is not attached to anything; it only appears once added to a
     * parent.
     */
    protected TextView createTextViewEscala(Context context) {
        TextView tvEscala = new TextView(context);
        // setTextAppearance(int) exists only from API 23, so older devices use the deprecated
        // overload that takes a Context. Both apply the same style.
        if (Build.VERSION.SDK_INT < 23){
            tvEscala.setTextAppearance(context, R.style.detalhesVooEscala);
        }else{
            tvEscala.setTextAppearance(R.style.detalhesVooEscala);
        }
        // Places the clock icon on the left edge at its intrinsic size, with no drawable on the
        // other three sides.
        tvEscala.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ico_relogio), null, null, null);
        return tvEscala;
    }

    public DetalhesVooView(Context context, DisponibilidadeModels.DetalhesVoo voo) {
        super(context, voo);
    }

    /**
     * Narrows the return type to LinearLayout, matching the type of the inflated root.
     */
    @Override
    public LinearLayout getView() {
        return view;
    }
}
