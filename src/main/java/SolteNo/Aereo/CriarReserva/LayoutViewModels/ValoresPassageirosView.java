/*
 * Base view holder for the per-passenger fare breakdown. The subclass creates the layout and binds
 * the rows, labels and color. The constructor then hides the RAV and fee rows when the model says
 * not to show them and shades every other visible row. Finally it copies the model's text values
 * into the value widgets.
 */
package SolteNo.Aereo.CriarReserva.LayoutViewModels;

import SolteNo.Aereo.CriarReserva.CriarReservaModels;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ValoresPassageirosView {
    public LinearLayout view;
    public TextView tarifaUnitariaLabel;
    public LinearLayout linhaTaxaEmbarque;
    public LinearLayout linhaTaxaServico;
    public LinearLayout linhaTaxaRav;
    public LinearLayout linhaTaxaFee;
    public LinearLayout linhaTotalTaxas;
    public LinearLayout linhaTotalTarifas;
    public LinearLayout linhaTotal;
    public TextView ravLabel;
    public TextView feeLabel;
    public TextView tarifaUnitaria;
    public TextView taxaEmbarque;
    public TextView taxaDeServico;
    public TextView rav;
    public TextView fee;
    public TextView totalTaxa;
    public TextView totalTarifa;
    public TextView total;
    /**
     * Shading color applied to even-numbered visible rows; the subclass must set it in
     * InicializarValoresPassageirosView, since setOverlay reads it right after that call.
     */
    public int color;

    public ValoresPassageirosView(Context context, CriarReservaModels.DetalhesTarifasPassageiros tarifa) {

        this.InicializarValoresPassageirosView(context);

        // Alternate the background color of visible rows
        int indice = 0;
        // indice counts only visible rows, so shading stays alternating when rows are hidden. With
        // RAV and fee both shown the shaded rows are boarding tax (0), RAV (2), total taxes (4)
        // and total (6). With both hidden they are boarding tax (0), total taxes (2) and total
        // (4).
        setOverlay(context, linhaTaxaEmbarque, indice);
        indice++;
        setOverlay(context, linhaTaxaServico, indice);
        indice++;
        if (tarifa.exibirRav) {
            setOverlay(context, linhaTaxaRav, indice);
            indice++;
        }
        else {
            // A hidden row does not advance indice, yet its text is still set below.
            linhaTaxaRav.setVisibility(View.GONE);
        }
        if (tarifa.exibirFee) {
            setOverlay(context, linhaTaxaFee, indice);
            indice++;
        }
        else {
            linhaTaxaFee.setVisibility(View.GONE);
        }
        setOverlay(context, linhaTotalTaxas, indice);
        indice++;
        setOverlay(context, linhaTotalTarifas, indice);
        indice++;
        setOverlay(context, linhaTotal, indice);

        tarifaUnitariaLabel.setText(tarifa.tarifaUnitarialabel);
        tarifaUnitaria.setText(tarifa.tarifaUnitaria);
        taxaEmbarque.setText(tarifa.taxaEmbarque);
        taxaDeServico.setText(tarifa.taxaDeServico);
        rav.setText(tarifa.rav);
        fee.setText(tarifa.fee);
        totalTaxa.setText(tarifa.totalTaxa);
        totalTarifa.setText(tarifa.totalTarifa);
        total.setText(tarifa.total);
    }

    /**
     * Only sets a color on even indices; odd rows keep whatever background the layout gave them.
     */
    private void setOverlay(Context context, LinearLayout linearLayout, int indice) {
        if (indice % 2 == 0) {
            linearLayout.setBackgroundColor(this.color);
        }
    }

    public abstract void InicializarValoresPassageirosView(Context context);

    public LinearLayout getView() {
        return view;
    }
}
