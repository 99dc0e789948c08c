/*
 * Supplies the Android layouts and view lookups that fill the abstract hooks of
 * BilhetesViewAdapter for a modal listing passengers' tickets. The modal content comes from one
 * layout and each passenger row from a separate item layout. The number and name lookups search
 * inside a row, so they must be given a view built by createPassageiroBilheteView, not the modal
 * itself.
 */
package br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels;

import SolteNo.Emitir.LayoutViewModels.BilhetesViewAdapter;
import SolteNo.Emitir.LayoutViewModels.IBilhetesViewDelegate;

import Services.API.Aereo.Classes.Bilhete;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

import java.util.List;

public class BilhetesView extends BilhetesViewAdapter {
    LayoutInflater inflater;

    public BilhetesView(Context context, List<Bilhete>bilhetes, IBilhetesViewDelegate bilhetesViewDelegate) {
        super(context, bilhetes, bilhetesViewDelegate);
    }

    @Override
    protected int getModalContentView() {
        return R.layout.emissao_etickets_passageiros;
    }

    @Override
    protected LinearLayout getListBilhetesView() {
        // modalBilhetes is an inherited field and must already hold the modal Dialog, otherwise
        // this throws NullPointerException; the cast throws ClassCastException if the id is not a
        // LinearLayout in the layout.
        return  (LinearLayout) modalBilhetes.findViewById(R.id.lista_etickets_passageiros);
    }

    @Override
    protected LinearLayout createPassageiroBilheteView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root returns the row detached and without parent layout params, so
        // whoever receives it must add it to the list container.
        LinearLayout bilheteItemView = (LinearLayout) inflater.inflate(R.layout.emissao_etickets_passageiros_item, null);
        return bilheteItemView;
    }

    @Override
    protected TextView getNumeroBilheteView(LinearLayout bilheteItemView) {
        return (TextView) bilheteItemView.findViewById(R.id.tv_eticket_passageiro_numero);
    }

    @Override
    protected TextView getNomePassageiroView(LinearLayout bilheteItemView) {
        return (TextView) bilheteItemView.findViewById(R.id.tv_eticket_passageiro_nome);
    }

    @Override
    protected Button getBotaoConcluir(Dialog modalBilhetes) {
        return (Button) modalBilhetes.findViewById(R.id.btn_emissao_bilhetes_concluir);
    }
}
