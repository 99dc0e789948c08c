/*
 * Builds the card for one flight of a reservation. The constructor first lets the subclass bind
 * the view fields through InicializarAdapter, then fills them from the Voo. It then adds a small
 * centred label for every passenger name and every seat code. getView returns the root layout for
 * the caller to place on screen.
 */
package SolteNo.Reserva;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.AssentoConsultar;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Voo;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

public abstract class ReservaVoosAdapter {

    //region Fields
    public TextView viewNomeVoo;
    public TextView viewNomeCompanhia;
    public TextView viewQuantidadeParada;
    public TextView viewEmbarque;
    public TextView viewDataEmbarque;
    public TextView viewDesembarque;
    public TextView viewDataDesembarque;
    public TextView viewFamilia;
    public TextView viewBagagem;
    public LinearLayout viewPassageiroNome;
    public LinearLayout viewPassageiroAssento;
    public LinearLayout convertView;

    /**
     * The pattern gives day.month and the weekday name in the default locale, e.g. "05.03 -
     * Tuesday", to which the formatted flight time is appended.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM - EEEE");
    //endregion

    public abstract void InicializarAdapter(Context context);

    //region Constructor
    public ReservaVoosAdapter(Context context, Voo voo, List<Passageiro> passageiros) {

        // The abstract call runs subclass code before the subclass's own field initialisers and
        // constructor body. It must assign every view field used below, or the setText calls fail
        // with a NullPointerException.
        InicializarAdapter(context);

        viewNomeVoo.setText(voo.Numero);
        viewNomeCompanhia.setText(voo.CiaMandatoria.CodigoIata);
        // The stop count is converted to text because setText(int) would treat the number as a
        // resource id.
        viewQuantidadeParada.setText(Integer.toString(voo.QuantidadeParadas));
        viewEmbarque.setText(voo.Origem.Descricao);
        viewDataEmbarque.setText(dateFormat.format(voo.DataSaida) + " - " + FormatHelper.FormatHoraVoo(voo.HoraSaida));
        viewDesembarque.setText(voo.Destino.Descricao);
        viewDataDesembarque.setText(dateFormat.format(voo.DataChegada) + " - " + FormatHelper.FormatHoraVoo(voo.HoraChegada));
        viewFamilia.setText(voo.dsFamilia());
        viewBagagem.setText(voo.dsBagagem());
        // Each passenger adds one label to the name row and one label per seat to the seat row. A
        // passenger with two seats therefore adds one name label and two seat labels.
        for (Passageiro passageiro : passageiros) {
            TextView nomePassageiro = new TextView(context);
            nomePassageiro.setText(passageiro.Nome);
            nomePassageiro.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            nomePassageiro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            viewPassageiroNome.addView(nomePassageiro);

            if(passageiro.Assentos != null) {
                for (AssentoConsultar assentoConsultar : passageiro.Assentos) {
                    TextView assentoPassageiro = new TextView(context);
                    assentoPassageiro.setText(assentoConsultar.CodAssento);
                    assentoPassageiro.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    assentoPassageiro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    viewPassageiroAssento.addView(assentoPassageiro);
                }

                // The rows are made visible only when a passenger has a seat list, even an empty
                // one. Otherwise they keep the visibility the subclass's layout gave them.
                viewPassageiroNome.setVisibility(View.VISIBLE);
                viewPassageiroAssento.setVisibility(View.VISIBLE);
            }
        }
    }
    //endregion

    //region Get/Set
    public LinearLayout getView() { return convertView; }
    //endregion
}
