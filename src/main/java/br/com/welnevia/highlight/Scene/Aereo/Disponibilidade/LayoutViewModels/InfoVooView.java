/*
 * Builds the summary row for one flight in the availability list. It inflates
 * layout_voo_disponibilidade and binds the logo, flight number, origin and destination with date
 * and time, fare class and fare-family widgets to InfoVooAdapter fields. The constructor passes
 * the context, Voo and isFlex flag to the base.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.LayoutViewModels.InfoVooAdapter;

import Services.API.Aereo.Classes.Voo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class InfoVooView extends InfoVooAdapter {

    public InfoVooView(Context context, Voo voo, boolean isFlex) {
        super(context, voo, isFlex);
    }

    @Override
    protected void iniciarElementos(Context context) {
        // The root is stored without a cast, so the layout's top element may be any View type.
        view = LayoutInflater.from(context).inflate(R.layout.layout_voo_disponibilidade, null, false);
        logo = (ImageView) view.findViewById(R.id.disponibilidade_voo_logo);
        numero = (TextView) view.findViewById(R.id.disponibilidade_voo_numero);
        origem = (TextView) view.findViewById(R.id.disponibilidade_voo_origem);
        saida = (TextView) view.findViewById(R.id.disponibilidade_voo_saida);
        saidaHora = (TextView) view.findViewById(R.id.disponibilidade_voo_saida_hora);
        destino = (TextView) view.findViewById(R.id.disponibilidade_voo_destino);
        chegada = (TextView) view.findViewById(R.id.disponibilidade_voo_chegada);
        chegadaHora = (TextView) view.findViewById(R.id.disponibilidade_voo_chegada_hora);
        classe = (TextView) view.findViewById(R.id.disponibilidade_voo_classe);
        // The family area is bound apart from its familia text, so the whole area can be handled
        // as one view.
        areaFamilia = (LinearLayout) view.findViewById(R.id.disponibilidade_voo_area_familia);
        familia = (TextView) view.findViewById(R.id.disponibilidade_voo_familia);
    }
}
