/*
 * Builds the full trip-detail screen for an availability result on a ScrollView root. It fills
 * every widget field declared by DetalhesViagemAdapter from layout_detalhes_viagem: route, system,
 * airports, cities, dates, the grand total, the per-passenger-type rows, flight descriptions,
 * buttons and the class selector. It also acts as a factory for the child views the base requests,
 * returning DetalhesVooView, DetalhesTarifaView or DetalhesTarifaPassageiroView. The base receives
 * the detail model, a delegate and the Viagem through the constructor.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalheTarifa;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesTarifaAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesTarifaPassageiroAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesViagemAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesVooAdapter;

import Services.API.Aereo.Classes.Viagem;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.highlight.R;

public class DetalhesViagemView extends DetalhesViagemAdapter{

    protected void iniciarElementosDeTela(Context context){
        // The root is cast to ScrollView, so the layout's top element must be a ScrollView or a
        // ClassCastException is thrown. Every lookup below searches under this root.
        view = (ScrollView) LayoutInflater.from(context).inflate(R.layout.layout_detalhes_viagem, null, false);
        trechoViagem = (TextView) view.findViewById(R.id.detalhes_voos_trecho);
        sistemaViagem = (TextView) view.findViewById(R.id.detalhes_voos_sistema);
        iataOrigem = (TextView) view.findViewById(R.id.detalhes_voo_aeroporto_saida);
        iataDestino = (TextView) view.findViewById(R.id.detalhes_voo_aeroporto_destino);
        cidadeOrigem = (TextView) view.findViewById(R.id.detalhes_voo_cidade_saida);
        cidadeDestino = (TextView) view.findViewById(R.id.detalhes_voo_cidade_destino);
        dataSaida = (TextView) view.findViewById(R.id.detalhes_voo_data_saida);
        dataChegada = (TextView) view.findViewById(R.id.detalhes_voo_data_chegada);
        totalGeral = (TextView) view.findViewById(R.id.detalhes_voo_valor_total);
        // valoresPassageiros and descricaoVoos are LinearLayout containers, not text fields.
        valoresPassageiros = (LinearLayout) view.findViewById(R.id.detalhes_voo_valores_passageiros);
        // Each passenger type, adult, child and infant, gets both a row container and a value
        // text.
        layoutPaxAdulto = (LinearLayout) view.findViewById(R.id.detalhes_voo_layout_pax_adulto);
        layoutPaxCrianca = (LinearLayout) view.findViewById(R.id.detalhes_voo_layout_pax_crianca);
        layoutPaxInfantil = (LinearLayout) view.findViewById(R.id.detalhes_voo_layout_pax_infantil);
        valorPaxAdulto = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_adulto);
        valorPaxCrianca = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_crianca);
        valorPaxInfantil = (TextView) view.findViewById(R.id.detalhes_voo_valor_pax_infantil);
        descricaoVoos = (LinearLayout) view.findViewById(R.id.detalhes_voo_descricao_voos);
        // Close and share are ImageButtons while select is a plain Button, and each cast must
        // match the widget type declared in the layout.
        btnFechar = (ImageButton) view.findViewById(R.id.detalhes_voo_botao_fechar);
        btnCompartilhar = (ImageButton) view.findViewById(R.id.detalhes_voo_botao_compartilhar);
        btnSelecionar = (Button) view.findViewById(R.id.detalhes_voo_botao_selecionar);
        // campoClasse is a Spinner, and areaClasse is bound separately as its own LinearLayout.
        campoClasse = (Spinner) view.findViewById(R.id.detalhes_voo_classe);
        areaClasse = (LinearLayout) view.findViewById(R.id.detalhes_voo_area_classe);
    }

    /**
     * Returning concrete subclasses from these factory methods keeps the base typed only against
     * the abstract adapters. Each child thus inflates its layout from this app's resources.
     */
    protected DetalhesVooAdapter createDetalhesVooView(Context context, DisponibilidadeModels.DetalhesVoo voo) {
        return new DetalhesVooView(context, voo);
    }

    /**
     * Passes the fare and currency through unchanged to the new DetalhesTarifaView.
     */
    protected DetalhesTarifaAdapter createDetalhesTarifaView(Context context, DetalheTarifa tarifa, String moeda) {
        return new DetalhesTarifaView(context, tarifa, moeda);
    }

    /**
     * Creates a per-passenger fare view for one passenger detail.
     */
    protected DetalhesTarifaPassageiroAdapter createDetalhesTarifaPassageiroView(Context context, DisponibilidadeModels.DetalhesTarifaPassageiro passageiro) {
        return new DetalhesTarifaPassageiroView(context, passageiro);
    }

    /**
     * All four arguments go straight to DetalhesViagemAdapter.
     */
    public DetalhesViagemView(Context context, DisponibilidadeModels.DetalhesViagem detalheViagem, DetalhesViagemAdapter.DetalhesViagemViewDelegate delegate, Viagem viagem) {
        super(context, detalheViagem, delegate, viagem);
    }
}
