/*
 * Builds one passenger card for the e-ticket detail screen by reusing the reservation passenger
 * layout. It binds the name, ticket-number row, ticket number and open-ticket label to fields
 * inherited from the base adapter, which receives the Passageiro.
 */
package br.com.welnevia.highlight.Scene.ETicketsAbrir;

import Services.API.Aereo.Classes.Passageiro;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class ETicketsAbrirPassageirosAdapter extends SolteNo.ETicketsAbrir.ETicketsAbrirPassageirosAdapter
{


    public ETicketsAbrirPassageirosAdapter(Context context, Passageiro passageiro) {
        super(context, passageiro);

    }

    @Override
    public void InicializarAdapter(Context context)
    {
        // Inflated with a null parent, so the root's own layout params are dropped; the detail
        // screen adds the view to its LinearLayout.
        convertView = LayoutInflater.from(context).inflate(R.layout.activity_reserva_passageiros, null, false);
        viewNomePassageiro = (TextView) convertView.findViewById(R.id._reserva_passageiro_nomeTipo);
        linearPassageiroEticket = (LinearLayout) convertView.findViewById(R.id._reserva_passageiroTicketLinear);
        viewBilhetePassageiro = (TextView) convertView.findViewById(R.id._reserva_passageiro_numeroBilhete);
        // The open-ticket control is a TextView, not a Button.
        ButtonAbrirEticket = (TextView) convertView.findViewById(R.id._reserva_passageiro_abrirBilhete);
    }
}
