/*
 * Builds the filter panel for the reservation list. InicializarFilaDetalhes inflates the filter
 * layout and assigns its two date fields, filter button, environment table, three status
 * checkboxes and header to fields of the base class. The constructor only forwards the context,
 * environment list, view helper and delegate to the base class.
 */
package br.com.welnevia.highlight.Scene.ListagemDeReserva;

import Models.AmbienteItem;

import SolteNo.General.GeneralAbstractView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class ListagemDeReservasFiltrosAdapter extends SolteNo.ListagemDeReserva.ListagemDeReservasFiltrosAdapter {


    public ListagemDeReservasFiltrosAdapter(Context context, List<AmbienteItem> ambientes, GeneralAbstractView AbstractView, ListagemDeReservasFiltroDelegate delegate) {
        super(context, ambientes, AbstractView, delegate);
    }

    @Override
    public void InicializarFilaDetalhes(Context context) {


        // No parent is given, so the root's XML layout parameters are not applied. The cast needs
        // the layout's root element to be a ScrollView, or it throws ClassCastException.
        view = (ScrollView) LayoutInflater.from(context).inflate(R.layout.layout_listagem_de_reservas_filtro, null, false);

        dataEmissao = (TextView) view.findViewById(R.id.listagem_de_reservas_filtro_emissao);
        dataEmbarque = (TextView) view.findViewById(R.id.listagem_de_reservas_filtro_embarque);

        botaoFiltrar = (Button) view.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar);


        // Only the table is looked up here. No rows are added to it in this method.
        tableAmbientes = (TableLayout) view.findViewById(R.id.listagem_de_reservas_filtro_ambientes);


        statusAtivo = (CheckBox) view.findViewById(R.id.listagem_de_reservas_filtro_statusAtivo);
        statusCancelado = (CheckBox) view.findViewById(R.id.listagem_de_reservas_filtro_statusCancelado);
        statusEmitido = (CheckBox) view.findViewById(R.id.listagem_de_reservas_filtro_statusEmitido);

        Header = (TextView) view.findViewById(R.id.listagem_de_reservas_filtro_header);

    }


}
