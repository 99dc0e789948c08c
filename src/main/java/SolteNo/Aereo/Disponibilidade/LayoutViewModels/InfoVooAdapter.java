/*
 * Fills a flight-detail card from a Voo: carrier logo, flight number, origin and destination with
 * dates and times, and fare class. Subclasses bind the widgets in iniciarElementos, which must run
 * before the constructor writes to them. For flexible fares it also shows a fare-family and
 * baggage line built by formatarClasse.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.Voo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InfoVooAdapter
{
    protected View view;
    protected ImageView logo;
    protected TextView numero;
    protected TextView classe;
    protected TextView origem;
    protected TextView destino;
    protected TextView saida;
    protected TextView chegada;
    protected TextView saidaHora;
    protected TextView chegadaHora;
    protected LinearLayout areaFamilia;
    protected TextView familia;
    protected TextView duracao;

    public InfoVooAdapter(final Context context, Voo voo, boolean isFlex)
    {
        iniciarElementos(context);

        // The operating carrier's code overrides the marketing carrier's code when present, and it
        // drives both the logo and the flight number.
        String iataVoo = voo.CiaMandatoria.CodigoIata;
        if (voo.CiaOperacional != null) {
            iataVoo = voo.CiaOperacional.CodigoIata;
        }

        // Resolves the drawable named "iata_" plus the lowercased code, and returns 0 when no such
        // resource exists.
        int id = context
                .getResources()
                .getIdentifier(String.format("iata_%s", iataVoo).toLowerCase(), "drawable", context.getPackageName());

        logo.setImageResource(id);
        numero.setText(String.format("%s %s", iataVoo, voo.Numero));

        origem.setText(voo.Origem.CodigoIata);
        saida.setText(String.format("%s", FormatHelper.FormatDateToShortDateString(voo.DataSaida)));
        saidaHora.setText(String.format("%s", FormatHelper.FormatHoraVoo(voo.HoraSaida)));

        destino.setText(voo.Destino.CodigoIata);
        chegada.setText(String.format("%s", FormatHelper.FormatDateToShortDateString(voo.DataChegada)));
        chegadaHora.setText(String.format("%s", FormatHelper.FormatHoraVoo(voo.HoraChegada)));

        classe.setText("Classe: " + voo.Classe);

        // When isFlex is false, areaFamilia keeps whatever visibility the subclass gave it.
        if (isFlex){
            familia.setText(formatarClasse(voo));
            areaFamilia.setVisibility(View.VISIBLE);
        }
    }

    abstract protected void iniciarElementos(Context context);

    /**
     * Example: family "LIGHT", 1 bag of 23 kg gives "LIGHT - 1 BAG. 23KG". With 0 bags and 23 kg
     * it gives "LIGHT -  23KG Total". With no family and no weight it gives "--- -  ?".
     */
    protected String formatarClasse(Voo voo){
        String familia;
        if (voo.FamiliaCodigo != null && !voo.FamiliaCodigo.isEmpty()){
            familia = voo.FamiliaCodigo;
        } else {
            familia = "---";
        }

        String bagagem;
        if (voo.BagagemQuantidade > 0){
            bagagem = voo.BagagemQuantidade + " BAG.";
        } else {
            bagagem = "";
        }

        return familia + " - " + bagagem + " " + (voo.BagagemPeso > 0 ? voo.BagagemPeso + "KG" + (voo.BagagemQuantidade > 0 ? "" : " Total") : "?");
    }

    public View getView(){
        return view;
    }
}
