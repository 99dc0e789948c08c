/*
 * Renders each sale as a list row. A subclass's InicializarAdapter inflates the row and fills the
 * public view fields. getView then writes the sale's airline, locator, passenger, status badge,
 * dates, environment label, ticket number and formatted price into those views. It returns
 * convertView.
 */
package SolteNo.ETickets;

import Helpers.AmbienteHelper;
import Helpers.FormatHelper;

import Models.AmbienteItem;

import Services.API.Aereo.Classes.VendasListaItem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ETicketsTableAdapter extends ArrayAdapter<VendasListaItem> {
    public ETicketsTableAdapter(Context context, List<VendasListaItem> vendas) { super(context, 0, vendas); }

    public TextView viewLocalizador;
    public TextView viewPassageiro;
    public TextView viewStatus;
    public TextView viewCriacao;
    public TextView viewEmbarque;
    public TextView viewAmbiente;
    public TextView viewBilhete;
    public TextView viewSistema;
    public TextView viewValor;
    public View convertView;
    public List<AmbienteItem> ambientes;
    /**
     * Drawable and color resource ids, read through ContextCompat when the status badge is drawn.
     */
    public int verdeEmitido;
    public int vermelhCancelado;
    public int corLetra;

    @Override
    public View getView(int posicao, View convert, ViewGroup parent) {
        // The environment list is rebuilt for every row; the first assignment is overwritten at
        // once.
        ambientes = new ArrayList<AmbienteItem>();
        ambientes = new AmbienteHelper().ListarAmbientesTabela();
        VendasListaItem venda = getItem(posicao);
        // Must set convertView and every view field before they are written below; the recycled
        // convert argument is not used here.
        InicializarAdapter(parent);

        this.viewSistema.setText(venda.Companhia);
        this.viewLocalizador.setText(venda.Localizador);
        this.viewPassageiro.setText(venda.Passageiro);

        // Status 1 gets an "E" badge on verdeEmitido, 2 gets a "C" badge on vermelhCancelado;
        // other codes leave the status view as the subclass set it.
        switch (venda.CodStatus)
        {
            case 1:
                this.viewStatus.setText("E");
                this.viewStatus.setBackground(ContextCompat.getDrawable(getContext(), verdeEmitido));
                this.viewStatus.setTextColor(ContextCompat.getColor(getContext(), corLetra));
                break;

            case 2:
                this.viewStatus.setText("C");
                this.viewStatus.setBackground(ContextCompat.getDrawable(getContext(), vermelhCancelado));
                this.viewStatus.setTextColor(ContextCompat.getColor(getContext(), corLetra));
                break;

            default:
                break;
        }

        this.viewBilhete.setText(venda.Eticket);
        this.viewCriacao.setText(String.format("CRI: %s", FormatHelper.FormatDateYearToShortDateString(venda.Criacao)));
        this.viewEmbarque.setText(String.format("EMB: %s", FormatHelper.FormatDateYearToShortDateString(venda.Embarque)));
        // Ambiente is a code: the label is the entry with that Valor, the second entry when none has it
        String nomeAmbiente = ambientes.get(1).Nome;
        for (AmbienteItem ambiente : ambientes) if (ambiente.Valor == venda.Ambiente) nomeAmbiente = ambiente.Nome;
        this.viewAmbiente.setText(String.format("AMB: %s", nomeAmbiente));
        this.viewValor.setText(FormatHelper.FormatPrice(venda.Moeda, venda.Total));


        return convertView;
    }

    public abstract void InicializarAdapter(ViewGroup parent);
}
