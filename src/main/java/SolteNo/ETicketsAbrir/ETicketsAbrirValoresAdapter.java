/*
 * Builds the price breakdown for one passenger fare type, with every amount formatted in the given
 * currency by FormatHelper. The subclass's InicializarAdapter must assign every view field before
 * the constructor fills them. RAV and FEE rows are hidden when zero, and the visible rows then get
 * alternating shading.
 */
package SolteNo.ETicketsAbrir;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.PassageiroTarifa;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ETicketsAbrirValoresAdapter {
    public LinearLayout linearPaiValores;

    public TextView viewTituloTarifaUnitaria;
    public TextView viewTituloTarifaUnitariaValor;
    public TextView viewTaxaEmbarqueValor;

    public LinearLayout linearTxEmbarque;
    public TextView viewTaxaServicoValor;
    public LinearLayout linearTxServico;
    public TextView viewTaxaFEEValor;
    public LinearLayout linearValorFEE;

    public TextView viewTaxaRAVValor;
    public LinearLayout linearValorRAV;

    public LinearLayout linearTotalTaxa;
    public TextView viewTotalTaxaValor;

    public LinearLayout linearTotalTarifa;
    public TextView viewTotalTarifaValor;

    public LinearLayout linearTotal;
    public TextView viewTotalGeralValor;

    public LinearLayout convertView;

    public ETicketsAbrirValoresAdapter(Context context, PassageiroTarifa PassTarifa, String moeda) {
        InicializarAdapter(context);

        // For example, FaixaEtaria "INF" gives "1 INF- Tarifa Unitária".
        viewTituloTarifaUnitaria.setText("1 " + PassTarifa.FaixaEtaria + "- Tarifa Unitária");

        viewTituloTarifaUnitariaValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorTarifa));

        viewTaxaEmbarqueValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorTaxaEmbarque));

        viewTaxaServicoValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorTaxaServico));

        // MARK: - Verificando Taxa RAV
        if (PassTarifa.ValorRav == 0) {
            linearValorRAV.setVisibility(View.GONE);
        } else {
            viewTaxaRAVValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorRav));
        }

        // MARK: - Verificando Taxa FEE
        if (PassTarifa.ValorFee == 0) {
            linearValorFEE.setVisibility(View.GONE);
        } else {
            viewTaxaFEEValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorFee));
        }

        // MARK: - Total Taxa
        viewTotalTaxaValor.setText(FormatHelper.FormatPrice(moeda, (PassTarifa.ValorTaxaEmbarque + PassTarifa.ValorTaxaServico)));

        // MARK: - Total Tarifa
        viewTotalTarifaValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorTarifa));

        // MARK: - Total Geral
        viewTotalGeralValor.setText(FormatHelper.FormatPrice(moeda, PassTarifa.ValorTaxaEmbarque + PassTarifa.ValorTaxaServico + PassTarifa.ValorTarifa + PassTarifa.ValorFee + PassTarifa.ValorRav));

        LinearLayout[] lineares = new LinearLayout[] {
                linearTxEmbarque,
                linearTxServico,
                linearValorRAV,
                linearValorFEE,
                linearTotalTaxa,
                linearTotalTarifa,
                linearTotal
        };

        // Alternate background shading across the visible rows
        int i = 0;
        // i counts only visible rows, so the 1st, 3rd, 5th and so on get the overlay. With RAV and
        // FEE hidden, boarding, total taxa and total geral are shaded, while service and total
        // tarifa are not.
        for (LinearLayout linear : lineares)
        {
            if (linear.getVisibility() == View.VISIBLE)
            {
                // Unshaded rows keep whatever background the layout gave them.
                if(i%2 == 0)
                    linear.setBackgroundColor(getBlackOverlayColor(context));
                i++;
            }
        }
    }

    public abstract void InicializarAdapter(Context context);

    /**
     * Supplies the overlay color used for the shaded rows.
     */
    protected abstract int getBlackOverlayColor(Context context);

    public LinearLayout getView() {
        return convertView;
    }
}
