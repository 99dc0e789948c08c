/*
 * Renders one passenger's identification and total, followed by one row per charge showing its
 * description and value. Rows at even positions get the overlay color, giving alternating stripes.
 * Views come from subclass hooks, which run before any text is set.
 */
package SolteNo.Emitir.LayoutViewModels;

import SolteNo.Emitir.EmitirModel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract public class PassageiroValoresViewAdapter {

    protected TextView identificacao;
    protected TextView valor;

    protected LinearLayout valoresPassageiro;
    protected LinearLayout view;

    public PassageiroValoresViewAdapter(Context context, EmitirModel.DescricaoValoresPassageiro valorPassageiro) {
        iniciarElementosDeTela(context);
        identificacao.setText(valorPassageiro.Identificacao);
        valor.setText(valorPassageiro.Valor);

        // Position counter for striping. With three charges, the first and third rows (positions 0
        // and 2) are shaded and the second is not.
        int i = 0;
        for (EmitirModel.DescricaoValorDeEmissao valor : valorPassageiro.Valores) {
            LinearLayout valorView = createValorView(context, valor);
            if (i % 2 == 0)
                valorView.setBackgroundColor(getBlackOverlayColor(context));

            valoresPassageiro.addView(valorView);
            i++;
        }
    }

    /**
     * The row layout comes from the hook, and its title and value views are looked up inside that
     * row before they are filled.
     */
    private LinearLayout createValorView(Context context, EmitirModel.DescricaoValorDeEmissao valorPassageiro) {
        LinearLayout view = createLayoutValorPassageiro(context);

        TextView titulo = getTituloValorPassageiro(view);
        TextView valor = getValorPassageiro(view);

        titulo.setText(valorPassageiro.Descricao);
        valor.setText(valorPassageiro.Valor);

        return view;
    }

    protected abstract LinearLayout createLayoutValorPassageiro(Context context);

    public LinearLayout getView() {
        return view;
    }

    protected abstract int getBlackOverlayColor(Context context);

    protected abstract void iniciarElementosDeTela(Context context);

    protected abstract TextView getTituloValorPassageiro(LinearLayout valorView);

    protected abstract TextView getValorPassageiro(LinearLayout valorView);
}
