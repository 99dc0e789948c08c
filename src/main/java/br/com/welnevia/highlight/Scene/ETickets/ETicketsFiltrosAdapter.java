/*
 * Adapter for the e-ticket filter panel. It reuses the reservation-listing filter layout and binds
 * its date labels, environment table, status checkboxes, header and filter button to fields
 * inherited from the base adapter, which is built with the AmbienteItem list and the delegate.
 */
package br.com.welnevia.highlight.Scene.ETickets;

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

public class ETicketsFiltrosAdapter extends SolteNo.ETickets.ETicketsFiltrosAdapter
{

  public ETicketsFiltrosAdapter(Context context,
                                List<AmbienteItem> objects,
                                GeneralAbstractView AbstractView,
                                ETicketsFiltroDelegate delegate) {
    super(context, objects, AbstractView, delegate);
  }

  @Override
  public void InicializarFilaDetalhes(Context context)
  {

    // The layout's root must be a ScrollView or this cast throws. Inflating with a null parent and
    // attachToRoot false returns a detached view tree that the caller places itself.
    view = (ScrollView) LayoutInflater.from(context).inflate(R.layout.layout_listagem_de_reservas_filtro, null, false);

    dataEmissao = (TextView) view.findViewById(R.id.listagem_de_reservas_filtro_emissao);
    dataEmbarque = (TextView ) view.findViewById(R.id.listagem_de_reservas_filtro_embarque);
    
    botaoFiltrar = (Button) view.findViewById(R.id.listagem_de_reservas_filtro_botaoFiltrar);
    tableAmbientes = (TableLayout) view.findViewById(R.id.listagem_de_reservas_filtro_ambientes);

    // The three checkboxes hold the active, cancelled and issued status choices.
    statusAtivo = (CheckBox) view.findViewById(R.id.listagem_de_reservas_filtro_statusAtivo);
    statusCancelado = (CheckBox) view.findViewById(R.id.listagem_de_reservas_filtro_statusCancelado);
    statusEmitido = (CheckBox) view.findViewById(R.id.listagem_de_reservas_filtro_statusEmitido);
    Header = (TextView) view.findViewById(R.id.listagem_de_reservas_filtro_header);

  }

}
