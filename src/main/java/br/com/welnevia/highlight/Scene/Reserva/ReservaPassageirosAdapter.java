/*
 * Builds one passenger row for a reservation card by inflating activity_reserva_passageiros and
 * binding the name, e-ticket container, ticket number and open-ticket views to the inherited
 * fields.
 */
package br.com.welnevia.highlight.Scene.Reserva;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.Passageiro;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.ArrayList;

public class ReservaPassageirosAdapter extends SolteNo.Reserva.ReservaPassageirosAdapter
{
    /**
     * bilhetes is the ticket list shared by every passenger row of the same reservation.
     */
    public ReservaPassageirosAdapter(Context context, Passageiro passageiro, ArrayList<Bilhete> bilhetes, ReservaPassageirosDelegate delegate){super(context, passageiro, bilhetes, delegate);}

    @Override
    public void InicializarAdapter(Context context)
    {
        convertView = LayoutInflater.from(context).inflate(R.layout.activity_reserva_passageiros, null, false);

        viewNomePassageiro = (TextView) convertView.findViewById(R.id._reserva_passageiro_nomeTipo);
        linearPassageiroEticket = (LinearLayout) convertView.findViewById(R.id._reserva_passageiroTicketLinear);
        viewBilhetePassageiro = (TextView) convertView.findViewById(R.id._reserva_passageiro_numeroBilhete);
        // The open-ticket control is bound as a TextView, not a Button.
        ButtonAbrirEticket = (TextView) convertView.findViewById(R.id._reserva_passageiro_abrirBilhete);
    }
}
