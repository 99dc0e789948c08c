/*
 * Supplies the row layout for the reservation list. InicializarAdapter inflates one row view and
 * points the base adapter's fields at its nine TextViews. It also sets one text color and two
 * status backgrounds.
 */
package br.com.welnevia.highlight.Scene.ListagemDeReserva;

import Services.API.Aereo.Classes.ReservaListaItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class ListagemDeReservasAdapter extends SolteNo.ListagemDeReserva.ListagemDeReservasAdapter {

    public ListagemDeReservasAdapter(Context context, List<ReservaListaItem> reservas) {

        super(context, reservas);

    }

    @Override
    public void InicializarAdapter(ViewGroup parent ){


        // attachToRoot is false, so parent only supplies layout parameters and the ListView adds
        // the row itself. Every call inflates a new view.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_listagem_de_reservas_item, parent, false);

        viewSistema = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_sistema);
        viewLocalizador = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_bilhete);

        viewPassageiro = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_passageiro);
        viewStatus = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_status);

        viewValor = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_valor);
        viewCriacao = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_criacao);

        viewPrazo = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_prazo);
        viewEmbarque = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_embarque);

        viewAmbiente = (TextView) convertView.findViewById(R.id.listagem_reserva_tabela_item_ambiente);


        // These three fields hold resource ids, not resolved color or drawable objects.
        corLetra = R.color.colorSecundary;

        verdeEmitido = R.drawable.roundeshape_status_verde;
        vermelhCancelado = R.drawable.roundedshape_status_vermelho;
    }

}
