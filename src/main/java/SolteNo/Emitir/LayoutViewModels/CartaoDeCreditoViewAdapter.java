/*
 * Drives a credit-card entry form whose views are assigned by a subclass hook. The user picks a
 * card brand from a wheel dialog and fills the fields; the search button sends the card, read at
 * that moment, to the delegate. The caller answers by passing the options to
 * preencherFinanciamentos, which stores them and reveals the installment section. Tapping the
 * installment label opens a second wheel over that stored list and reports the pick back to the
 * delegate. The chosen brand and the financing list are the state the dialogs and
 * recuperarDadosCartao share.
 */
package SolteNo.Emitir.LayoutViewModels;

import BaseComponents.AbstractMaskedEditText;
import BaseComponents.BaseWheelView;

import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.CartaoDeCredito;
import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

abstract public class CartaoDeCreditoViewAdapter {

    protected TextView bandeira;
    protected EditText numero;
    protected EditText titular;
    protected AbstractMaskedEditText vencimento;
    protected EditText codSeguranca;
    protected LinearLayout parcelamentos;
    protected TextView opcoesParcelamento;
    protected LinearLayout view;
    protected LinearLayout areaCpf;
    protected EditText cpf;
    protected LinearLayout area_emailTelefone;
    protected EditText email;
    protected EditText telefone;

    protected Button buscarParcelamentos;

    GeneralAbstractView generalView;
    /**
     * Null until a brand is picked; until then recuperarDadosCartao leaves Bandeira unset.
     */
    OpcaoBandeiraCartaoDeCredito bandeiraCartaoDeCredito;
    /**
     * Set only by preencherFinanciamentos; exibirFinanciamentos reads this list.
     */
    List<FormaDeFinanciamento> financiamentos;

    IRecuperarFinanciamentosCartaoDelegate delegate;

    public CartaoDeCreditoViewAdapter(final Context context, GeneralAbstractView generalView, final List<OpcaoBandeiraCartaoDeCredito> bandeiras, IRecuperarFinanciamentosCartaoDelegate financiamentosDelegate) {
        // Runs first so that every protected view is assigned before listeners are attached; a
        // view left null fails on the lines below.
        iniciarElementosDeTela(context);

        this.generalView = generalView;
        delegate = financiamentosDelegate;

        // Expiry entry as two-digit month and four-digit year.
        vencimento.setMask("##/####");

        bandeira.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fecharTeclado(context, v);
                exibirOpcoesDeBandeira(context, bandeiras);
            }
        });

        buscarParcelamentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is read from the fields at the moment of the tap, not at construction.
                delegate.recuperarFinanciamentos(recuperarDadosCartao());
            }
        });

        opcoesParcelamento.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fecharTeclado(context, v);
                exibirFinanciamentos(context);
            }
        });

    }

    private void exibirOpcoesDeBandeira(Context context, final List<OpcaoBandeiraCartaoDeCredito> bandeiras) {
        View outerView = generalView.createWheelView(context);
        final BaseWheelView baseWheelView = generalView.getWheelView(outerView);
        baseWheelView.setOffset(2);
        baseWheelView.setSeletion(0);
        baseWheelView.setItems(bandeiras);

        AlertDialog modal = new AlertDialog.Builder(context)
                .setTitle("Bandeira:")
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cast relies on the wheel returning one of the objects given to setItems.
                bandeiraCartaoDeCredito = (OpcaoBandeiraCartaoDeCredito) baseWheelView.getSeletedItem();
                bandeira.setText(bandeiraCartaoDeCredito.Nome);
            }
        });

        modal.show();
    }

    public void exibirCpf() {
        areaCpf.setVisibility(View.VISIBLE);
    }

    public void exibirEmailTelefone() {
        area_emailTelefone.setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the list and shows the section; the options appear when the user taps
     * opcoesParcelamento.
     */
    public void preencherFinanciamentos(List<FormaDeFinanciamento> financiamentos) {
        parcelamentos.setVisibility(View.VISIBLE);
        this.financiamentos = financiamentos;
    }

    public void exibirFinanciamentos(Context context) {
        View outerView = generalView.createWheelView(context);
        final BaseWheelView baseWheelView = generalView.getWheelView(outerView);
        baseWheelView.setTextSize(14);
        baseWheelView.setOffset(2);
        baseWheelView.setSeletion(0);
        baseWheelView.setItems(financiamentos);

        AlertDialog modal = new AlertDialog.Builder(context)
                .setTitle("Financiamentos:")
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The option's toString becomes the label text, and the same object goes to the
                // delegate.
                FormaDeFinanciamento financiamento = (FormaDeFinanciamento) baseWheelView.getSeletedItem();
                opcoesParcelamento.setText(financiamento.toString());
                delegate.selecionarFormaDeFinanciamento(financiamento);
            }
        });

        modal.show();
    }

    /**
     * Builds a new card on each call from the current text. Number, holder, expiry and code are
     * always set. CPF is copied whenever its area exists and is not GONE, so INVISIBLE also
     * counts. Email and phone are copied whenever their views exist, even if their area is still
     * hidden.
     */
    public CartaoDeCredito recuperarDadosCartao() {
        CartaoDeCredito cartao = new CartaoDeCredito();
        cartao.Numero = numero.getText().toString();
        cartao.TitularNome = titular.getText().toString();
        cartao.Validade = vencimento.getText().toString();
        cartao.CodigoDeSeguranca = codSeguranca.getText().toString();

        if (areaCpf != null && areaCpf.getVisibility() != View.GONE)
            cartao.TitularCPF = cpf.getText().toString();

        if (bandeiraCartaoDeCredito != null)
            cartao.Bandeira = bandeiraCartaoDeCredito.Id;

        if (email != null)
            cartao.TitularEmail = email.getText().toString();

        if (telefone != null)
            cartao.TitularTelefone = telefone.getText().toString();

        return cartao;
    }

    public LinearLayout getView() {
        return view;
    }

    /**
     * Hides the soft keyboard for the window that holds the tapped view.
     */
    public void fecharTeclado(Context contex, View view) {
        InputMethodManager imm = (InputMethodManager) contex.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Must assign every protected view, including view, which getView returns.
     */
    protected abstract void iniciarElementosDeTela(Context context);
}
