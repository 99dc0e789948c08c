/*
 * Binds the credit-card form layout to the widget fields declared by CartaoDeCreditoViewAdapter.
 * These include card number, holder, brand, expiry, security code, CPF, the installment search
 * button and options, and the e-mail and phone inputs. The constructor only forwards its
 * arguments, so this class itself never reads the brand options or the installment delegate; it
 * only decides which widget backs each field.
 */
package br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels;

import SolteNo.Emitir.LayoutViewModels.CartaoDeCreditoViewAdapter;
import SolteNo.Emitir.LayoutViewModels.IRecuperarFinanciamentosCartaoDelegate;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Components.MaskedEditText;

import java.util.List;

public class CartaoDeCreditoView extends CartaoDeCreditoViewAdapter{

    @Override
    protected void iniciarElementosDeTela(Context context) {
        // Every lookup below searches this freshly inflated view, so it must be assigned first;
        // with a null root and attachToRoot false the form comes back detached for the caller to
        // place.
        this.view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_cartao_credito, null, false);
        this.numero = (EditText)view.findViewById(R.id.cartao_credito_numero);
        this.titular = (EditText)view.findViewById(R.id.cartao_credito_titular);
        this.bandeira = (TextView)view.findViewById(R.id.cartao_credito_bandeira);
        // The expiry widget must be the project's MaskedEditText in the layout, or this cast
        // throws ClassCastException.
        this.vencimento = (MaskedEditText)view.findViewById(R.id.cartao_credito_vencimento);
        this.codSeguranca = (EditText)view.findViewById(R.id.cartao_credito_cod_seguranca);
        // areaCpf and, further down, area_emailTelefone are the container layouts around the CPF
        // and contact inputs, stored apart from the EditText fields inside them.
        this.areaCpf = (LinearLayout)view.findViewById(R.id.cartao_credito_area_cpf);
        this.cpf = (EditText)view.findViewById(R.id.cartao_credito_cpf);
        this.buscarParcelamentos = (Button)view.findViewById(R.id.cartao_credito_buscar_parcelamentos);
        this.parcelamentos = (LinearLayout) view.findViewById(R.id.cartao_credito_parcelamentos);
        this.opcoesParcelamento = (TextView)view.findViewById(R.id.cartao_credito_opcoes_parcelamentos);
        this.area_emailTelefone = (LinearLayout)view.findViewById(R.id.cartao_credito_area_email_telefone);
        this.email = (EditText)view.findViewById(R.id.cartao_credito_email);
        this.telefone = (EditText)view.findViewById(R.id.cartao_credito_telefone);
    }

    public CartaoDeCreditoView(final Context context,
                               GeneralAbstractView viewdelegate,
                               final List<OpcaoBandeiraCartaoDeCredito> opcoesBandeiraCartao,
                               IRecuperarFinanciamentosCartaoDelegate financiamentosCartaoDelegate) {
        super(context, viewdelegate, opcoesBandeiraCartao, financiamentosCartaoDelegate);
    }
}
