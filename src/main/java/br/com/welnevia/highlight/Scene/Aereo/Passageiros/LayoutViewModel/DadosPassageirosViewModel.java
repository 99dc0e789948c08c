/*
 * Supplies this app's own passenger form to a shared passenger view model. The constructor hands
 * everything to the parent, and InicializarElementos builds the form from this app's layout and
 * fills the parent's inherited view fields.
 */
package br.com.welnevia.highlight.Scene.Aereo.Passageiros.LayoutViewModel;

import SolteNo.Aereo.Passageiros.PassageirosModels;
import SolteNo.General.GeneralAbstractView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;

public class DadosPassageirosViewModel extends SolteNo.Aereo.Passageiros.LayoutViewModel.DadosPassageirosViewModel {
    public DadosPassageirosViewModel(Context context, GeneralAbstractView generalView, PassageirosModels.DadosPassageiro passageiro) {
        super(context, generalView, passageiro);
    }

    /**
     * Inflates the layout with no parent, so the LinearLayout it returns is detached and must be
     * added to a container by whoever holds view. Each cast must match the widget type in the
     * layout, or a ClassCastException follows.
     */
    public void InicializarElementos(Context context) {

        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_dados_passageiros, null, false);

        identificacao = (TextView) view.findViewById(R.id.passageiros_identificacao);
        nome = (EditText) view.findViewById(R.id.passageiros_nome);
        sobrenome = (EditText) view.findViewById(R.id.passageiros_sobrenome);
        nomeDoMeio = (EditText) view.findViewById(R.id.passageiros_nome_do_meio);
        generoPassageiro = (TextView) view.findViewById(R.id.passageiros_genero);
        nascimento = (EditText) view.findViewById(R.id.passageiros_data_nascimento);

        // The infant group and its fields are looked up inside the same inflated view, so they
        // live and die with it.
        dadosInfantil = (LinearLayout) view.findViewById(R.id.passageiros_dados_infantil);
        nomeInfantil = (EditText) view.findViewById(R.id.passageiros_infantil_nome);
        sobrenomeInfantil = (EditText) view.findViewById(R.id.passageiros_infantil_sobrenome);
        nascimentoInfantil = (EditText) view.findViewById(R.id.passageiros_infantil_nascimento);
        generoInfantil = (TextView) view.findViewById(R.id.passageiros_infantil_genero);
    }
}
