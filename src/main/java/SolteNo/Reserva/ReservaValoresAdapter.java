/*
 * Builds the price block for one fare group, after the subclass's InicializarAdapter has created
 * the views. The constructor writes the unit fare and each charge multiplied by the passenger
 * count. It hides the RAV and FEE rows when they are zero. It then shades every other visible row
 * with the subclass's overlay colour.
 */
package SolteNo.Reserva;

import Helpers.FormatHelper;

import Services.API.Aereo.Classes.PassageiroTarifa;
import Services.API.Aereo.Classes.Preco;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ReservaValoresAdapter {

    public LinearLayout convertView;

    public TextView viewTituloTarifaUnitaria;
    public TextView viewTituloTarifaUnitariaValor;

    public TextView viewTaxaEmbarqueValor;
    public TextView viewTaxaServicoValor;

    public TextView viewTaxaRAVValor;
    public TextView viewTaxaFEEValor;

    public TextView viewTotalTaxaValor;
    public TextView viewTotalTarifaValor;
    public TextView viewTotalGeralValor;

    public LinearLayout linearTxEmbarque;
    public LinearLayout linearTxServico;
    public LinearLayout linearValorRAV;
    public LinearLayout linearValorFEE;

    public LinearLayout linearTotalTaxa;
    public LinearLayout linearTotalTarifa;
    public LinearLayout linearTotal;

    public abstract void InicializarAdapter(Context context);

    public ReservaValoresAdapter(Context context, Preco preco, PassageiroTarifa PassTarifa) {

        InicializarAdapter(context);

        // The unit line shows ValorTarifa for one passenger, while every value written below it is
        // multiplied by Quantidade.
        viewTituloTarifaUnitaria.setText(PassTarifa.Quantidade + " " +  PassTarifa.FaixaEtaria + "- Tarifa Unitária");
        viewTituloTarifaUnitariaValor.setText(FormatHelper.FormatPrice(preco.Moeda, PassTarifa.ValorTarifa));

        viewTaxaEmbarqueValor.setText(FormatHelper.FormatPrice(preco.Moeda, PassTarifa.ValorTaxaEmbarque * PassTarifa.Quantidade));
        viewTaxaServicoValor.setText(FormatHelper.FormatPrice(preco.Moeda, PassTarifa.ValorTaxaServico * PassTarifa.Quantidade));

        // Only an exact zero hides the row; a nonzero RAV is counted in both totals, and a zero
        // one adds nothing to them.
        if(PassTarifa.ValorRav == 0.0f) {
            linearValorRAV.setVisibility(View.GONE);
        } else {
            viewTaxaRAVValor.setText(FormatHelper.FormatPrice(preco.Moeda, PassTarifa.ValorRav * PassTarifa.Quantidade));
        }

        if(PassTarifa.ValorFee == 0.0f) {
            linearValorFEE.setVisibility(View.GONE);
        } else {
            viewTaxaFEEValor.setText(FormatHelper.FormatPrice(preco.Moeda, PassTarifa.ValorFee * PassTarifa.Quantidade));
        }

        // Worked example: with Quantidade 2, embarque 30, servico 10, RAV 0 and FEE 5, the taxes
        // are (30+10+0+5)*2 = 90. With a tarifa of 200, the fare total is 400 and the grand total
        // is (200+45)*2 = 490.
        viewTotalTaxaValor.setText(FormatHelper.FormatPrice(preco.Moeda,
                (PassTarifa.ValorTaxaEmbarque +
                        PassTarifa.ValorTaxaServico +
                        PassTarifa.ValorRav +
                        PassTarifa.ValorFee) * PassTarifa.Quantidade));

        viewTotalTarifaValor.setText(FormatHelper.FormatPrice(preco.Moeda, PassTarifa.ValorTarifa * PassTarifa.Quantidade));

        viewTotalGeralValor.setText(FormatHelper.FormatPrice(preco.Moeda,
                (PassTarifa.ValorTarifa +
                        PassTarifa.ValorTaxaEmbarque +
                        PassTarifa.ValorTaxaServico +
                        PassTarifa.ValorRav +
                        PassTarifa.ValorFee) * PassTarifa.Quantidade));

        // Rows are striped by their position among visible rows, which is why this runs after the
        // hiding above. For example, with RAV hidden, embarque, FEE and total tarifa fall on even
        // positions and are shaded.
        int counter = 0;
        LinearLayout[] lineares = new LinearLayout[]{
                linearTxEmbarque,
                linearTxServico,
                linearValorRAV,
                linearValorFEE,
                linearTotalTaxa,
                linearTotalTarifa,
                linearTotal};

        for(LinearLayout linear : lineares) {

            if(linear.getVisibility() == View.VISIBLE) {

                if(counter % 2 == 0) {

                    linear.setBackgroundColor(getBlackOverlayColor(context));
                }

                counter++;
            }
        }
    }

    public LinearLayout getView() {
        return convertView;
    }

    /**
     * Gives the colour laid over rows at even visible positions; it is called once for each shaded
     * row.
     */
    protected abstract int getBlackOverlayColor(Context context);
}
