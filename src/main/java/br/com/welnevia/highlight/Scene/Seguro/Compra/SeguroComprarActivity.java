/*
 * Screen for buying travel insurance, built on SeguroComprarView, whose base code calls these
 * overrides for layout, widgets and factories. inicializarElementosDeTela draws everything from
 * output's availability data: contact fields, the optional no-payment switch, payment choices, a
 * RecyclerView of insured people and a price summary for the first insurance offer. The
 * per-insured getters take a row view and search inside it, so they resolve widgets in rows made
 * by getAsseguradosViewHolder. Summary getters search the whole activity. The payment spinner
 * lists titles in the same order as FormasDePagamento, which lets selecionarFormaDePagamento use
 * the spinner position as a list index.
 */
package br.com.welnevia.highlight.Scene.Seguro.Compra;

import Helpers.FormatHelper;

import SolteNo.Emitir.LayoutViewModels.CartaoDeCreditoViewAdapter;
import SolteNo.Emitir.LayoutViewModels.IRecuperarFinanciamentosCartaoDelegate;
import SolteNo.General.GeneralAbstractView;
import SolteNo.Seguro.Compra.SeguroComprarView;

import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.Seguro.Classes.FormaDePagamento;
import Services.API.Seguro.Classes.ListReserva;
import Services.API.Seguro.Classes.Seguro;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Seguro.Response.PesquisarSugestaoPagamentoRS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels.CartaoDeCreditoView;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.List;

public class SeguroComprarActivity
        extends
        SeguroComprarView {

    @Override
    protected void inicializarElementosDeTela() {
        //
        // XML
        //

        setContentView(R.layout.activity_seguro_comprar);
        // output must already be set here. Only the first entry of Seguros is shown, and an empty
        // list throws.
        SeguroDisponibilidade seguroDisponibilidade = output.getSeguroDisponibilidade();
        Seguro seguro = seguroDisponibilidade.Seguros.get(0);

        //
        // Elementos
        //

        contatoNome = (EditText) findViewById(R.id.__seguro_comprar_contato_nome);
        contatoTelefone = (EditText) findViewById(R.id.__seguro_comprar_contato_telefone);
        contatoEmail = (EditText) findViewById(R.id.__seguro_comprar_contato_email);
        Confirmar = (Button) findViewById(R.id.__seguro_comprar_confirmar);
        // The switch lets a reservation be created without payment. Its area is hidden below when
        // the payment data does not allow that.
        CriarSemPagamento = (SwitchCompat) findViewById(R.id.__seguro_comprar_criar_sem_pagamento);
        PagamentoForma = (Spinner) findViewById(R.id.__seguro_comprar_pagamento_forma);

        // Container for the credit-card form, distinct from the payment-method spinner.
        cartaoCredito = (LinearLayout) findViewById(R.id.__seguro_comprar_area_cartao);

        //
        // Permitir? não
        //

        if (!seguroDisponibilidade.Pagamento.PermitirCriarReservaSemFormaDePagamento)
            findViewById(R.id.__seguro_comprar_area_sem_pagamento).setVisibility(View.GONE);

        //
        // Opções de pgto
        //

        PesquisarSugestaoPagamentoRS pagamento = seguroDisponibilidade.Pagamento;
        // With a null or empty list, the spinner gets no adapter at all.
        if ((pagamento.FormasDePagamento != null) && pagamento.FormasDePagamento.size() > 0) {

            // Index i of this array matches index i of FormasDePagamento. For example, the titles
            // of methods A and B land at spinner positions 0 and 1.
            String[] opcoesDePagamento = new String[pagamento.FormasDePagamento.size()];

            for (int i = 0; i < pagamento.FormasDePagamento.size(); i++)
                opcoesDePagamento[i] = pagamento.FormasDePagamento.get(i).Titulo;

            PagamentoForma.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                    opcoesDePagamento));
        }

        //
        // Assegurados
        //

        assegurados = (RecyclerView) findViewById(R.id.__seguro_comprar_segurados);
        assegurados.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from the overridable factory below, which reads the insured list from
        // output.
        assegurados.setAdapter(createSeguroComprarAsseguradosAdapter());

        //
        // Exibir seguro
        //

        String simboloMoeda;

        // Comparing from the literal keeps a null currency from throwing. "BRL" displays as "R$",
        // while any other code such as "USD" is shown as the code itself.
        if ("BRL".equals(seguro.MoedaDeVenda))
            simboloMoeda = "R$";
        else
            simboloMoeda = seguro.MoedaDeVenda;

        getSeguroNome().setText("VALORES - " + seguro.dsProduto);
        getSeguroValidade().setText(seguro.dsDataInicial + " a " + seguro.dsDataFinal);
        // Concatenating with an empty string turns the day count into text for setText.
        getSeguroDias().setText(seguro.QtdDias + "");
        getSeguroValorIndividual().setText(FormatHelper.FormatPrice(simboloMoeda, seguro.ValorPorPassageiro));
        getSeguroTotal().setText(FormatHelper.FormatPrice(simboloMoeda, seguro.ValorTotal));
        // Exchange rate and real-denominated totals are formatted with "BRL" regardless of the
        // sale currency; only the two values above use simboloMoeda.
        getSeguroCambio().setText(FormatHelper.FormatPrice("BRL", seguro.Cambio));
        getSeguroValorIndividualReais().setText(FormatHelper.FormatPrice("BRL", seguro.TotalEmReaisPorPassageiro));
        getSeguroTotalGeral().setText(FormatHelper.FormatPrice("BRL", seguro.TotalEmReais));
    }

    @Override
    public void selecionarFormaDePagamento(int posicao) {

        SeguroDisponibilidade disponibilidade = output.getSeguroDisponibilidade();

        if ((disponibilidade.Pagamento.FormasDePagamento != null) && disponibilidade.Pagamento.FormasDePagamento.size() > 0) {
            FormaDePagamento forma = disponibilidade.Pagamento.FormasDePagamento.get(posicao);
            // The method's Id and its card data are handed to the base class to decide which
            // payment fields to show.
            exibirFormaDePagamento(forma.Id, forma.Cartao);
        }
    }

    @Override
    public void exibirErro(String mensagem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Erro").setMessage(mensagem);
        // The empty listener means "Ok" only dismisses the dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    protected ListReserva[] getReserva() { return output.getReserva(); }

    @Override
    protected SeguroComprarRouter createRouter() {
        return new SeguroComprarRouter();
    }

    @Override
    protected SeguroComprarAsseguradosAdapter createSeguroComprarAsseguradosAdapter() {
        return new SeguroComprarAsseguradosAdapter(output.getAssegurados());
    }

    @Override
    protected TextView getSeguradoTituloIdade(View view) {
        // Each per-insured getter searches only within the given row view, so the same ids resolve
        // separately in every RecyclerView row.
        return (TextView) view.findViewById(R.id.__seguro_comprar_segurados_idade);
    }

    @Override
    protected EditText getSeguradoNome(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_nome);
    }

    @Override
    protected EditText getSeguradoSobrenome(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_sobrenome);
    }

    @Override
    protected Spinner getSeguradoSexo(View view) {
        return (Spinner) view.findViewById(R.id.__seguro_comprar_segurados_sexo);
    }

    @Override
    protected EditText getSeguradoNascimento(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_nascimento);
    }

    @Override
    protected Spinner getSeguradoDocTipo(View view) {
        return (Spinner) view.findViewById(R.id.__seguro_comprar_segurados_doc_tipo);
    }

    @Override
    protected EditText getSeguradoDocNumero(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_doc_numero);
    }

    @Override
    protected EditText getSeguradoCep(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_cep);
    }

    @Override
    protected EditText getSeguradoEndereco(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_endereco);
    }

    @Override
    protected EditText getSeguradoCidade(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_cidade);
    }

    @Override
    protected EditText getSeguradoUf(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_uf);
    }

    @Override
    protected EditText getSeguradoTelefone(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_telefone);
    }

    @Override
    protected EditText getSeguradoEmail(View view) {
        return (EditText) view.findViewById(R.id.__seguro_comprar_segurados_email);
    }

    @Override
    protected TextView getSeguroNome() { return (TextView) findViewById(R.id.__seguro_comprar_seguro_nome); }

    @Override
    protected TextView getSeguroValidade() { return (TextView) findViewById(R.id.__seguro_comprar_validade); }

    @Override
    protected TextView getSeguroDias() { return (TextView) findViewById(R.id.__seguro_comprar_dias); }

    @Override
    protected TextView getSeguroValorIndividual() { return (TextView) findViewById(R.id.__seguro_comprar_valor_individual); }

    @Override
    protected TextView getSeguroTotal() { return (TextView) findViewById(R.id.__seguro_comprar_total); }

    @Override
    protected TextView getSeguroCambio() { return (TextView) findViewById(R.id.__seguro_comprar_cambio); }

    @Override
    protected TextView getSeguroValorIndividualReais() { return (TextView) findViewById(R.id.__seguro_comprar_valor_individual_reais); }

    @Override
    protected TextView getSeguroTotalGeral() { return (TextView) findViewById(R.id.__seguro_comprar_total_geral); }

    @Override
    protected View getAsseguradosViewHolder(ViewGroup parent) {
        // Inflating with a null parent discards the layout's root params, so the row gets explicit
        // full-width, wrap-height RecyclerView params below.
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_seguro_comprar_assegurados, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(lp);
        return rootView;
    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    protected CartaoDeCreditoViewAdapter createCartaoDeCreditoView(Context context, GeneralAbstractView generalAbstractView, List<OpcaoBandeiraCartaoDeCredito> bandeiras, IRecuperarFinanciamentosCartaoDelegate listener) {
        // The card view receives the BaseView from generalView(), plus the given context, card
        // brands and listener.
        return new CartaoDeCreditoView(context, generalView(), bandeiras, listener);
    }
}
