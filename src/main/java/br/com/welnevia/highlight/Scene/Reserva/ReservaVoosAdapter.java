/*
 * Builds one flight row for a reservation card from activity_reserva_voos. It binds the flight,
 * airline, stop count, boarding, landing, fare family and baggage views, plus two containers for
 * passenger names and seats. Its passenger list comes from pegarPassageirosTrecho, so each
 * passenger carries only the seats on this flight.
 */
package br.com.welnevia.highlight.Scene.Reserva;

import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Voo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class ReservaVoosAdapter extends SolteNo.Reserva.ReservaVoosAdapter
{
    /**
     * The parameter named Viagem is a single Voo.
     */
    public ReservaVoosAdapter(Context context, Voo Viagem, List<Passageiro> passageiros){super(context, Viagem, passageiros);}

    @Override
    public void InicializarAdapter(Context context)
    {
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_reserva_voos, null, false);

        viewNomeVoo = (TextView) convertView.findViewById(R.id._reserva_voo_nomeVoo);
        viewNomeCompanhia = (TextView) convertView.findViewById(R.id._reserva_voo_nomeCompanhia);
        viewQuantidadeParada = (TextView) convertView.findViewById(R.id._reserva_voo_quantidadeParadas);

        viewEmbarque = (TextView) convertView.findViewById(R.id._reserva_voo_embarqueVoo);
        viewDataEmbarque = (TextView) convertView.findViewById(R.id._reserva_voo_dataHoraEmbarqueVoo);

        viewDesembarque = (TextView) convertView.findViewById(R.id._reserva_voo_desembarqueVoo);
        viewDataDesembarque = (TextView) convertView.findViewById(R.id._reserva_voo_dataHoraDesembarqueVoo);

        viewFamilia = (TextView) convertView.findViewById(R.id._reserva_voo_familia);
        viewBagagem = (TextView) convertView.findViewById(R.id._reserva_voo_bagagem);

        // Both are LinearLayout containers rather than TextViews, despite the view prefix.
        viewPassageiroNome = (LinearLayout) convertView.findViewById(R.id._reserva_passageiro_nome_layout);
        viewPassageiroAssento = (LinearLayout) convertView.findViewById(R.id._reserva_passageiro_assento_layout);
    }
}
