/*
 * Row adapter for the e-ticket table. For each row it inflates the item layout, then binds the
 * system, ticket, passenger, status, locator, value, issue date, boarding and environment
 * TextViews, plus the colour and status-badge resources, to fields inherited from the base
 * adapter, which receives the VendasListaItem list.
 */
package br.com.welnevia.highlight.Scene.ETickets;

import Services.API.Aereo.Classes.VendasListaItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class ETicketsTableAdapter extends SolteNo.ETickets.ETicketsTableAdapter
{


    public ETicketsTableAdapter(Context context, List<VendasListaItem> etickets) {
        super(context,etickets);
    }

    @Override
    public void InicializarAdapter(ViewGroup parent)
    {
        // Inflating against the parent with attachToRoot false gives the row the ListView's layout
        // params without adding it; the ListView adds it itself.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_etickets_item, parent, false);

        viewSistema = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_sistema);
        viewBilhete = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_bilhete);
        viewPassageiro = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_passageiro);
        viewStatus = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_status);
        viewLocalizador  = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_localizador);
        viewValor = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_valor);
        viewCriacao = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_emissao);
        viewEmbarque = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_embarque);
        viewAmbiente = (TextView) convertView.findViewById(R.id.listagem_eticket_tabela_item_ambiente);

        // These hold resource IDs, not resolved colours or drawables.
        corLetra = R.color.colorSecundary;
        // Drawable IDs for the green issued badge and the red cancelled badge.
        verdeEmitido = R.drawable.roundeshape_status_verde;
        vermelhCancelado = R.drawable.roundedshape_status_vermelho;

    }
}
