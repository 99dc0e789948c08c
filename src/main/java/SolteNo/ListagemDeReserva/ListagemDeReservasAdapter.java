/*
 * Binds each ReservaListaItem to a list row. getView fetches the item and lets a subclass build
 * the row and assign the text views and resource ids through InicializarAdapter. It then fills in
 * company, locator, first passenger, a one-letter status, formatted dates, the environment name
 * and the price. The view it returns is the convertView field set by the subclass, not the
 * recycled view passed in.
 */
package SolteNo.ListagemDeReserva;

import Helpers.AmbienteHelper;
import Helpers.FormatHelper;

import Models.AmbienteItem;

import Services.API.Aereo.Classes.ReservaListaItem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListagemDeReservasAdapter extends ArrayAdapter<ReservaListaItem>
{
    /**
     * Row view the subclass builds in InicializarAdapter; getView returns this field.
     */
    public View convertView;

    public TextView viewSistema;
    public TextView viewLocalizador;
    public TextView viewPassageiro;
    public TextView viewPrazo;
    public TextView viewStatus;
    public TextView viewEmbarque;
    public TextView viewValor;
    public TextView viewAmbiente;
    public TextView viewCriacao;

    /**
     * getView reads corLetra as a color resource id and verdeEmitido and vermelhCancelado as
     * drawable ids, so all three must be valid before it runs.
     */
    public int corLetra;
    public int verdeEmitido;
    public int vermelhCancelado;

    public List<AmbienteItem> ambientes;

    public ListagemDeReservasAdapter(Context context, List<ReservaListaItem> reservas)
    {
        super(context , 0, reservas);
    }

    @Override
    public View getView(int posicao, View convertView, ViewGroup parent)
    {
        // The environment table is reloaded for every row, and it must hold at least two entries
        // because get(1) supplies the fallback name.
        this.ambientes = new ArrayList<>();
        AmbienteHelper ambienteHelper = new AmbienteHelper();
        this.ambientes = ambienteHelper.ListarAmbientesTabela();
        ReservaListaItem reservas = getItem(posicao);

        this.InicializarAdapter(parent);

        this.viewSistema.setText(reservas.Companhia);
        this.viewLocalizador.setText(reservas.Localizador);
        this.viewPassageiro.setText(reservas.PrimeiroPassageiro);
        // Codes 1, 2 and 3 show A, E and C. Only 2 and 3 change the background and text color, and
        // any other code leaves the status view as the subclass set it.
        switch(reservas.CodStatus)
        {
            case 1://Ativa
                viewStatus.setText("A");
                break;
            case 2://Emitida
                viewStatus.setText("E");
                viewStatus.setBackground(ContextCompat.getDrawable(getContext(), this.verdeEmitido));
                viewStatus.setTextColor(ContextCompat.getColor(getContext(), this.corLetra));
                break;
            case 3://Cancelada
                viewStatus.setText("C");
                viewStatus.setBackground(ContextCompat.getDrawable(getContext(), this.vermelhCancelado));
                viewStatus.setTextColor(ContextCompat.getColor(getContext(), this.corLetra));
                break;
        }
        this.viewPrazo.setText(String.format("Prazo: %s", FormatHelper.FormatDateHourToLongString(reservas.Prazo)));
        this.viewCriacao.setText(String.format("CRI: %s", FormatHelper.FormatDateYearToShortDateString( reservas.Criacao)));
        this.viewEmbarque.setText(String.format("EMB: %s", FormatHelper.FormatDateYearToShortDateString(reservas.Embarque)));
        String ambiente;
        // Code 14 is shown as Mobile without consulting the table.
        if (reservas.Ambiente == 14)
        {
            ambiente = "Mobile";
        }
        else
        {
            // Looked up by Valor; an unknown code shows FrontOffice
            ambiente = ambientes.get(1).Nome;
            // The last item whose Valor matches wins. For example, Ambiente 3 with an item of
            // Valor 3 named X gives "AMB: X".
            for (AmbienteItem item : ambientes)
                if (item.Valor == reservas.Ambiente)
                    ambiente = item.Nome;
        }
        this.viewAmbiente.setText(String.format("AMB: %s", ambiente));
        this.viewValor.setText(FormatHelper.FormatPrice(reservas.Moeda, reservas.Total));
        return this.convertView;
    }

    public abstract void InicializarAdapter(ViewGroup parent);
}
