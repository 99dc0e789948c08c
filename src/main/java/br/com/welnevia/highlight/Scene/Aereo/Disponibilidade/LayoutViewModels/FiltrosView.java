/*
 * Builds the filter panel for flight availability. It inflates layout_disponbilidade_filtros and
 * binds the direct-flights checkbox, departure-time range seek bar, airline table, baggage
 * checkboxes and apply button into fields of FiltrosAdapter. FiltrosAdapter receives the airline
 * list and delegate through the constructor.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels;

import BaseComponents.RangeSeekBar;

import SolteNo.Aereo.Disponibilidade.LayoutViewModels.FiltrosAdapter;

import Services.API.Aereo.Classes.CompanhiaAerea;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import br.com.highlight.R;

import java.util.List;

public class FiltrosView extends FiltrosAdapter {
    @Override
    protected void iniciarElementos(Context context) {
        filtrosView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_disponbilidade_filtros, null, false);
        apenasVoosDiretos = (CheckBox) filtrosView.findViewById(R.id.disponbilidade_filtrar_apenas_minhas);
        // RangeSeekBar is the project's own widget, so the cast requires that same class in the
        // layout.
        horarioSaida = (RangeSeekBar) filtrosView.findViewById(R.id.disponbilidade_filtrar_horario_saida);
        // The airline table is only looked up here; no rows are created in this class.
        tabelaCias = (TableLayout) filtrosView.findViewById(R.id.disponbilidade_filtrar_cias);
        botaoEfetuarFiltro = (Button) filtrosView.findViewById(R.id.disponbilidade_botao_efetuar_filtro);
        // With-bag and without-bag are two independent checkboxes, so either, both or neither may
        // be checked as far as this view goes.
        campoSemBagagem = (CheckBox) filtrosView.findViewById(R.id.disponbilidade_filtrar_semBag);
        campoComBagagem = (CheckBox) filtrosView.findViewById(R.id.disponbilidade_filtrar_comBag);
    }

    public FiltrosView(Context context, List<CompanhiaAerea> Companhias, FiltrosAdapter.FiltrosViewDelegate delegate) {
        super(context, Companhias, delegate);
    }
}
