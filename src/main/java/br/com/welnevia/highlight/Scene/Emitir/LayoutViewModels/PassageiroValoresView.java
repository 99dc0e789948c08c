/*
 * Gives PassageiroValoresViewAdapter the Android pieces for a passenger's price breakdown. One
 * container layout holds an identification line, a total and a values area, and a separate row
 * layout holds a title and a value. createLayoutValorPassageiro builds each row, and the two
 * getters then search that row, so they expect a view from that method rather than the container.
 */
package br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels;

import SolteNo.Emitir.EmitirModel;
import SolteNo.Emitir.LayoutViewModels.PassageiroValoresViewAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class PassageiroValoresView extends PassageiroValoresViewAdapter{
    public PassageiroValoresView (Context context, final EmitirModel.DescricaoValoresPassageiro passageiro){
        super(context, passageiro);
    }

    @Override
    protected int getBlackOverlayColor(Context context) {
        // Returns a resolved ARGB color int read through the context's current resources, not the
        // resource id itself.
        return context.getResources().getColor(R.color.black_overlay_emitir);
    }

    @Override
    public LinearLayout createLayoutValorPassageiro(Context context) {
        return (LinearLayout) LayoutInflater.from
                (context).inflate(R.layout.layout_emissao_passageiro_valor, null, false);
    }

    @Override
    public TextView getTituloValorPassageiro(LinearLayout valorPassageiroView) {
        return (TextView) valorPassageiroView.findViewById(R.id.passageiro_descricao_valores_titulo);
    }

    @Override
    public TextView getValorPassageiro(LinearLayout valorPassageiroView) {
        return (TextView) valorPassageiroView.findViewById(R.id.passageiro_descricao_valores_valor);
    }

    @Override
    protected void iniciarElementosDeTela(Context context) {
        // The three lookups below search this container layout, which is a different layout from
        // the per-row one inflated in createLayoutValorPassageiro.
        this.view = (LinearLayout) LayoutInflater.from
                (context).inflate(R.layout.layout_emissao_passageiro_valores, null, false);

        this.identificacao = (TextView) view.findViewById(R.id.passageiro_valores_identificacao);
        this.valor = (TextView) view.findViewById(R.id.passageiro_valores_identificacao_valor);
        this.valoresPassageiro = (LinearLayout) view.findViewById(R.id.passageiro_valores_identificacao_valores);
    }
}
