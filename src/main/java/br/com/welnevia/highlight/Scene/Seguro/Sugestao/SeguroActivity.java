/*
 * Presents an insurance suggestion. InicializarTela binds the views, and exibirValores fills them
 * from the first offer in the inherited output's availability: the insurer's logo, the product
 * name, the price in BRL and a benefits list. The benefits adapter comes from the base class, and
 * this class supplies its row layout and the lookups for each row's description and value labels.
 * Navigation is handed to the router created here.
 */
package br.com.welnevia.highlight.Scene.Seguro.Sugestao;

import Helpers.FormatHelper;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Seguro.Sugestao.SeguroInterfaces;
import SolteNo.Seguro.Sugestao.SeguroView;

import Services.API.Seguro.Classes.Seguro;
import Services.API.Seguro.Classes.SeguroDisponibilidade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.highlight.R;

public class SeguroActivity extends SeguroView implements SeguroInterfaces.SeguroViewInput, SeguroInterfaces.SeguroPresenterOutput {

    @Override
    public GeneralAbstractView generalView() { return null; }

    @Override
    public void InicializarTela()
    {
        this.setContentView(R.layout.activity_seguro);
        this.imagemSeguradora = (ImageView) findViewById(R.id.__seguro_imagem_companhia);
        this.nomeSeguro = (TextView) findViewById(R.id.__seguro_nome);
        this.valorSeguro = (TextView) findViewById(R.id.__seguro_valor);
        this.botaoNao = (Button) findViewById(R.id.__seguro_botao_nao);
        this.botaoSim = (Button) findViewById(R.id.__seguro_botao_sim);
        this.listaBeneficios = (ListView) findViewById(R.id.__seguro_beneficios);
    }

    @Override
    protected void exibirValores() {
        // Only the first offer in Seguros is displayed, so the list must not be empty.
        SeguroDisponibilidade disponibilidade = this.output.getSeguro();
        Seguro seguro = disponibilidade.Seguros.get(0);

        // The logo is found by resource name, "sistema_" plus the offer's Sistema value. When no
        // drawable has that name, getIdentifier returns 0, and setBackgroundResource(0) leaves the
        // view without a background.
        int sistemaID = getResources().getIdentifier("sistema_" + seguro.Sistema, "drawable", getPackageName());
        this.imagemSeguradora.setBackgroundResource(sistemaID);
        this.nomeSeguro.setText(seguro.dsProduto);
        this.valorSeguro.setText(FormatHelper.FormatPrice("BRL", seguro.TotalEmReais));

        this.listaBeneficios.setAdapter(createSeguroBeneficiosArrayAdapter());
    }

    @Override
    public SeguroRouter createRouter() { return new SeguroRouter(); }

    @Override
    protected SeguroView.SeguroBeneficiosValoresAdapter createSeguroBeneficiosArrayAdapter() {
        return new SeguroView.SeguroBeneficiosValoresAdapter(this, R.layout.layout_seguro_beneficios);
    }

    @Override
    protected View createBeneficioView(ViewGroup parent) {
        // Inflating with the parent but with attachToRoot false keeps the row's XML layout params
        // and leaves attaching the row to the adapter's list.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_seguro_beneficios, parent, false);
    }

    @Override
    protected TextView getTextViewDescricao(View view) {
        return (TextView) view.findViewById(R.id.__seguro_beneficio_descricao);
    }

    @Override
    protected TextView getTextViewValor(View view) {
        return (TextView) view.findViewById(R.id.__seguro_beneficio_valor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
