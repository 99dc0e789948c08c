/*
 * Shows one passenger's name and type, an infant line when both infant names are present, a button
 * that expands an info panel, and a document-type picker. The constructor fills the text and wires
 * the listeners after the subclass hook assigns the views. recuperarInformacoesDoPassageiro
 * returns the same object passed in, with a document attached only when a type was picked and a
 * number was typed.
 */
package SolteNo.Emitir.LayoutViewModels;

import BaseComponents.BaseWheelView;

import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.Documento;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoDocumento;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

abstract public class PassageiroViewAdapter {

    protected TextView nome;
    protected TextView infantil;
    protected TextView tipoDocumento;
    protected EditText numeroDocumento;
    protected LinearLayout view;
    protected LinearLayout btnInfo;
    protected Drawable icoUsuario;
    protected Drawable icoMais;
    protected Drawable icoMenos;
    protected LinearLayout painelInfo;
    /**
     * Null until the picker's Selecionar button is pressed.
     */
    OpcaoDocumento tipoDoDocumento = null;
    GeneralAbstractView generalView;
    /**
     * The passed-in object itself is updated and returned, not a copy.
     */
    InformacoesComplementaresPassageiro informacoes;

    public PassageiroViewAdapter(final Context context, GeneralAbstractView generalView, InformacoesComplementaresPassageiro passageiro, final List<OpcaoDocumento> opcoesDeDocumento) {
        iniciarElementosDeTela(context);
        informacoes = passageiro;
        this.generalView = generalView;

        // Renders as "Nome Sobrenome (Tipo)".
        nome.setText(String.format("%s %s (%s)", passageiro.Nome, passageiro.Sobrenome, passageiro.Tipo));

        // Both infant fields must be non-null; if either is empty, the infant line is hidden.
        if (passageiro.InfantilNome.isEmpty() || passageiro.InfantilSobrenome.isEmpty())
            infantil.setVisibility(View.GONE);
        else
            infantil.setText(String.format("%s %s (INF)", passageiro.InfantilNome, passageiro.InfantilSobrenome));

        btnInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Visibility is read before the toggle, so the end icon becomes plus when the
                // panel closes and minus when it opens.
                Boolean visible = painelInfo.getVisibility() == View.VISIBLE;
                painelInfo.setVisibility(visible ? View.GONE : View.VISIBLE);
                nome.setCompoundDrawablesWithIntrinsicBounds(
                        icoUsuario,
                        null,
                        visible ? icoMais : icoMenos,
                        null
                );
            }
        });

        tipoDocumento.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fecharTeclado(context, v);
                // This call opens the document-type wheel.
                exibirFinanciamentos(context, opcoesDeDocumento);
            }
        });

    }

    /**
     * When no document can be built, any Documento already on the object is left as it is.
     */
    public InformacoesComplementaresPassageiro recuperarInformacoesDoPassageiro() {
        Documento documento = recuperarDocumento();
        if (documento != null)
            informacoes.Documento = documento;

        return informacoes;
    }

    private Documento recuperarDocumento() {
        Documento documento = null;

        // A type and a non-empty number are both required; a number made only of spaces still
        // counts as non-empty.
        if (tipoDoDocumento != null && !numeroDocumento.getText().toString().isEmpty()) {
            documento = new Documento();
            documento.Numero = numeroDocumento.getText().toString();
            documento.Tipo = tipoDoDocumento.Tipo;
        }

        return documento;
    }

    protected abstract void iniciarElementosDeTela(Context context);

    public void exibirFinanciamentos(Context context, final List<OpcaoDocumento> opcoesDocumento) {
        View outerView = generalView.createWheelView(context);
        final BaseWheelView baseWheelView = generalView.getWheelView(outerView);
        baseWheelView.setOffset(2);
        baseWheelView.setSeletion(0);
        baseWheelView.setItems(opcoesDocumento);

        AlertDialog modal = new AlertDialog.Builder(context)
                .setTitle("Tipo de documento:")
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The selection is stored for recuperarDocumento, and its description becomes the
                // label.
                tipoDoDocumento = (OpcaoDocumento) baseWheelView.getSeletedItem();
                tipoDocumento.setText(tipoDoDocumento.Descricao);
            }
        });

        modal.show();

    }

    public LinearLayout getView() {
        return view;
    }

    public void fecharTeclado(Context contex, View view) {
        InputMethodManager imm = (InputMethodManager) contex.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
