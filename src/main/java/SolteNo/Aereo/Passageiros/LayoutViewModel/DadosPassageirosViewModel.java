/*
 * Binds one passenger's data to a form row. The constructor copies a DadosPassageiro into the text
 * fields, the gender labels and the optional infant block, and recuperarDadosPassageiros writes
 * the edited values back into that same object. Gender is picked in a wheel dialog, separately for
 * the passenger and the infant. Each pick is kept as a Genero and turned back into its Tipo code
 * on read-back. Subclasses supply the layout by assigning every widget field in
 * InicializarElementos, which the constructor calls before it touches any widget.
 */
package SolteNo.Aereo.Passageiros.LayoutViewModel;

import BaseComponents.BaseWheelView;
import BaseComponents.DateTextWatcher;

import SolteNo.Aereo.Passageiros.PassageirosModels;
import SolteNo.General.GeneralAbstractView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class DadosPassageirosViewModel {
    public LinearLayout view;
    public EditText nome;
    public EditText sobrenome;
    public EditText nomeDoMeio;
    public EditText nascimento;
    public TextView generoInfantil;
    public TextView generoPassageiro;
    public EditText nomeInfantil;
    public EditText sobrenomeInfantil;
    public EditText nascimentoInfantil;
    public LinearLayout dadosInfantil;
    public TextView identificacao;

    public PassageirosModels.DadosPassageiro passageiro;
    public GeneralAbstractView abstractView;
    /**
     * Shared by both gender pickers, so it holds whichever dialog was opened last.
     */
    public AlertDialog modalGenero;
    /**
     * Null means no gender chosen; recuperarDadosPassageiros then stores a null code.
     */
    public PassageirosModels.Genero generoSelecionadoPassageiro = null;
    public PassageirosModels.Genero generoSelecionadoInfantil = null;

    public abstract void InicializarElementos(Context context);

    /**
     * Options shown in both wheels, added in the constructor in the order Masculino, Feminino.
     */
    public List<PassageirosModels.Genero> generos = new ArrayList<>();

    public DadosPassageirosViewModel(Context context, GeneralAbstractView AbstractView, PassageirosModels.DadosPassageiro passageiro) {
        // Must run first, because every widget used below is assigned there; abstractView and
        // passageiro are still unset while it runs.
        InicializarElementos(context);
        this.abstractView = AbstractView;
        this.passageiro = passageiro;

        generos.add(PassageirosModels.Genero.Masculino);
        generos.add(PassageirosModels.Genero.Feminino);

        identificacao.setText(passageiro.Identificacao);
        nome.setText(passageiro.Nome);
        sobrenome.setText(passageiro.Sobrenome);
        nomeDoMeio.setText(passageiro.NomeDoMeio);

        generoSelecionadoPassageiro = null;
        generoSelecionadoInfantil = null;

        // "M" maps to Masculino and "F" to Feminino; any other code leaves the selection null and
        // the label empty.
        if(passageiro.Genero.equals("M")) generoSelecionadoPassageiro = PassageirosModels.Genero.Masculino;
        else if(passageiro.Genero.equals("F")) generoSelecionadoPassageiro = PassageirosModels.Genero.Feminino;
        if(generoSelecionadoPassageiro != null) generoPassageiro.setText(generoSelecionadoPassageiro.Descricao);
        else generoPassageiro.setText("" );

        // The infant selection starts from the stored SexoInfantil code.
        if("M".equals(passageiro.SexoInfantil)) generoSelecionadoInfantil = PassageirosModels.Genero.Masculino;
        else if("F".equals(passageiro.SexoInfantil)) generoSelecionadoInfantil = PassageirosModels.Genero.Feminino;
        if(generoSelecionadoInfantil != null) generoInfantil.setText(generoSelecionadoInfantil.Descricao);
        else generoInfantil.setText("" );

        // The listener keeps the constructor's context and uses it to build the dialog on each
        // tap.
        generoInfantil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exibirSelecaoDeGeneroInfantil(context);
            }
        });

        generoPassageiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exibirSelecaoDeGeneroPassageiro(context);
            }
        });

        // The stored date is set before the watcher is attached, so this initial value is not
        // passed through it.
        nascimento.setText(passageiro.Nascimento);

        // The delegate lets the watcher write its formatted text and cursor position back into the
        // same field.
        DateTextWatcher textWatcher = new DateTextWatcher(new DateTextWatcher.DateTextWatcherDelegate() {
            @Override
            public void setText(String text) {
                nascimento.setText(text);
            }

            @Override
            public void setSelection(int index) {
                nascimento.setSelection(index);
            }
        });
        nascimento.addTextChangedListener(textWatcher);

        // A null flag becomes false and is stored back, so the boolean checks here and in
        // recuperarDadosPassageiros can unbox it.
        passageiro.PossuiInfantil = passageiro.PossuiInfantil == null ? false : passageiro.PossuiInfantil;
        dadosInfantil.setVisibility(passageiro.PossuiInfantil ? View.VISIBLE : View.GONE);

        // Infant fields are filled, and their date watcher attached, only when the flag is true;
        // otherwise the block is hidden and left untouched.
        if(passageiro.PossuiInfantil) {
            nomeInfantil.setText(passageiro.NomeInfantil);
            sobrenomeInfantil.setText(passageiro.SobrenomeInfantil);
            nascimentoInfantil.setText(passageiro.NascimentoInfantil);

            DateTextWatcher textWatcherInfantil = new DateTextWatcher(new DateTextWatcher.DateTextWatcherDelegate() {
                @Override
                public void setText(String text) {
                    nascimentoInfantil.setText(text);
                }

                @Override
                public void setSelection(int index) {
                    nascimentoInfantil.setSelection(index);
                }
            });
            nascimentoInfantil.addTextChangedListener(textWatcherInfantil);
        }
    }

    /**
     * Overwrites the bound object rather than building a new one. Infant values are copied only
     * when PossuiInfantil is true, so a hidden infant block never replaces the stored infant data.
     */
    public PassageirosModels.DadosPassageiro recuperarDadosPassageiros() {
        passageiro.Nome = nome.getText().toString();
        passageiro.Sobrenome = sobrenome.getText().toString();
        passageiro.NomeDoMeio = nomeDoMeio.getText().toString();
        passageiro.Genero = generoSelecionadoPassageiro != null ? generoSelecionadoPassageiro.Tipo : null;
        passageiro.Nascimento = nascimento.getText().toString();

        if(passageiro.PossuiInfantil) {
            passageiro.NomeInfantil = nomeInfantil.getText().toString();
            passageiro.SobrenomeInfantil = sobrenomeInfantil.getText().toString();
            passageiro.NascimentoInfantil = nascimentoInfantil.getText().toString();
            passageiro.SexoInfantil = generoSelecionadoInfantil != null ? generoSelecionadoInfantil.Tipo : null;
        }

        return passageiro;
    }



    /**
     * Builds a new wheel and dialog on each call. The selection changes only when "Selecionar" is
     * pressed; closing the dialog any other way keeps the previous choice.
     */
    public void exibirSelecaoDeGeneroPassageiro(Context context) {
        View outerView =  abstractView.createWheelView(context);
        final BaseWheelView wheelView = abstractView.getWheelView(outerView);

        wheelView.setItems(generos);


        modalGenero = new AlertDialog.Builder(context)
                .setTitle("Gênero:")
                .setView(outerView)
                .create();

        modalGenero.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cast holds because the wheel was given the generos list.
                generoSelecionadoPassageiro = (PassageirosModels.Genero) wheelView.getSeletedItem();
                generoPassageiro.setText(generoSelecionadoPassageiro.Descricao);
                generoPassageiro.clearFocus();
            }
        });
        modalGenero.show();

        // Attached after show(), and runs on every dismissal, including the one after
        // "Selecionar", moving focus to the birth date field.
        modalGenero.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                modalGenero.dismiss();
                nascimento.requestFocus();
            }
        });
    }

    /**
     * Same flow as the passenger picker, but it updates the infant selection and label and focuses
     * the infant birth date.
     */
    public void exibirSelecaoDeGeneroInfantil(Context context) {
        View outerView =  abstractView.createWheelView(context);
        final BaseWheelView wheelView = abstractView.getWheelView(outerView);

        wheelView.setItems(generos);


        modalGenero = new AlertDialog.Builder(context)
                .setTitle("Gênero:")
                .setView(outerView)
                .create();

        modalGenero.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                generoSelecionadoInfantil = (PassageirosModels.Genero) wheelView.getSeletedItem();
                generoInfantil.setText(generoSelecionadoInfantil.Descricao);
                generoInfantil.clearFocus();
            }
        });
        modalGenero.show();

        modalGenero.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                modalGenero.dismiss();
                nascimentoInfantil.requestFocus();
            }
        });
    }

    public LinearLayout getView() {
        return view;
    }

}
