/*
 * Android screen that confirms a ticket issue, with the screen logic in the EmitirView base class.
 * This subclass supplies the Android side: iniciarElementosTela inflates activity_emitir and
 * caches every section (flights, totals, passengers, corporate data, payment, card charges, RAV
 * and fee removal, tour codes) in inherited fields. The create* factory overrides turn model
 * objects into the concrete layout views of this package, returned as the adapter types the base
 * class works with. generalView supplies a new BaseView on each call, and createDatabase and
 * createRouter supply the repository and the navigation router.
 */
package br.com.welnevia.highlight.Scene.Emitir;

import SolteNo.Emitir.EmitirInterfaces;
import SolteNo.Emitir.EmitirModel;
import SolteNo.Emitir.EmitirView;
import SolteNo.Emitir.LayoutViewModels.BilhetesViewAdapter;
import SolteNo.Emitir.LayoutViewModels.CartaoDeCreditoViewAdapter;
import SolteNo.Emitir.LayoutViewModels.IBilhetesViewDelegate;
import SolteNo.Emitir.LayoutViewModels.IRecuperarFinanciamentosCartaoDelegate;
import SolteNo.Emitir.LayoutViewModels.PassageiroValoresViewAdapter;
import SolteNo.Emitir.LayoutViewModels.PassageiroViewAdapter;
import SolteNo.Emitir.LayoutViewModels.VoosViewAdapter;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.Aereo.Classes.OpcaoDocumento;
import Services.Database.Repository;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels.BilhetesView;
import br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels.CartaoDeCreditoView;
import br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels.PassageiroValoresView;
import br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels.PassageiroView;
import br.com.welnevia.highlight.Scene.Emitir.LayoutViewModels.VoosView;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

import java.util.List;

public class EmitirActivity extends EmitirView implements EmitirInterfaces.EmitirViewInput, EmitirInterfaces.EmitirPresenterOutput {

    // region Ciclo de Vida da View
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected SolteNo.Emitir.EmitirRouter createRouter() {

        // Navigation from this screen goes through this router: back to MainActivity or on to the
        // insurance screen.
        return new EmitirRouter();
    }
    // endregion

    @Override
    public void iniciarElementosTela() {

        // The layout has to be inflated first, because every findViewById below looks inside it
        // and would return null before this.
        setContentView(R.layout.activity_emitir);

        // The casts must match the widget types in activity_emitir; a mismatch throws
        // ClassCastException as soon as the screen starts.
        localizador = (TextView)findViewById(R.id.emitir_localizador);
        voos = (LinearLayout)findViewById(R.id.emitir_voos);
        totalGeral = (TextView)findViewById(R.id.emitir_valores_total_geral);
        valores = (LinearLayout)findViewById(R.id.emitir_valores);
        passageiros = (LinearLayout)findViewById(R.id.emitir_passageiros);
        labelDadosCorporativos = (TextView)findViewById(R.id.emitir_label_dados_corporativos);
        dadosCorporativos = (LinearLayout)findViewById(R.id.emitir_dados_corporativos);
        requisicao = (EditText)findViewById(R.id.emitir_dados_corporativos_requisicao);
        empenho = (EditText)findViewById(R.id.emitir_dados_corporativos_empenho);
        centroDeCusto = (EditText)findViewById(R.id.emitir_dados_corporativos_centro_de_custo);
        formaPagamento = (TextView)findViewById(R.id.emitir_pagamento_forma);
        cartaoCredito = (LinearLayout)findViewById(R.id.emitir_cartao_credito);
        cobrancasMesmoCartaoDeCredito = (LinearLayout)findViewById(R.id.emitir_opcao_mesmo_cartao);
        cartaoCreditoCobrancas = (LinearLayout)findViewById(R.id.emitir_cartao_credito_cobrancas);
        // RAV and fee each get a container, a removal row, a switch and an editable value field,
        // so the two sections are handled the same way.
        rav = (LinearLayout)findViewById(R.id.emitir_rav);
        remocaoRav = (LinearLayout)findViewById(R.id.emitir_rav_remover);
        removerRav = (SwitchCompat)findViewById(R.id.emitir_remover_rav);
        valorRav = (EditText)findViewById(R.id.emitir_valor_rav);
        fee = (LinearLayout)findViewById(R.id.emitir_fee);
        remocaoFee = (LinearLayout)findViewById(R.id.emitir_fee_remover);
        removerFee = (SwitchCompat)findViewById(R.id.emitir_remover_fee);
        valorFee = (EditText)findViewById(R.id.emitir_valor_fee);
        formaPagamentoTaxas = (TextView)findViewById(R.id.emitir_forma_pagamento_taxas);
        // This switch is separate from cobrancasMesmoCartaoDeCredito above, which is the layout
        // that holds the same-card option for the charges.
        usarMesmoCartao = (SwitchCompat)findViewById(R.id.emitir_mesmo_cartao_taxas);
        confirmarEmissao = (Button)findViewById(R.id.emissao_confirmar_emissao);
        emitirgr = (LinearLayout)findViewById(R.id.emitir_gr);
        requisicaogr = (TextView)findViewById(R.id.emitir_requisicao_gr);
        tourcodes = (LinearLayout)findViewById(R.id.emitir_tourcodes);
        // The tour-code block is set to GONE each time the layout is inflated, so it takes no
        // space until some other code makes it visible.
        tourcodes.setVisibility(View.GONE);
        tourcode = (TextView)findViewById(R.id.emitir_tourcode);
        // The plus and minus icons are loaded once here and kept in fields for later use instead
        // of being fetched again.
        icoMais = getResources().getDrawable(R.drawable.ico_mais);
        icoMenos = getResources().getDrawable(R.drawable.ico_menos);
    }

    // region Propriedades / Instâncias das Layout Views
    @Override
    protected VoosViewAdapter createVoosView(Context context, EmitirModel.InformacaoVoo voo)
    {
        // The flight view gets the context it is given, while the other factories below pass this
        // activity.
        return new VoosView(context, voo);
    }

    @Override
    protected PassageiroValoresViewAdapter createPassageiroValoresView(EmitirModel.DescricaoValoresPassageiro passageiroValores)
    {
        // Builds one value-summary view for a single passenger's price breakdown.
        return new PassageiroValoresView(this, passageiroValores);
    }

    @Override
    protected PassageiroViewAdapter cratePassageiroView(InformacoesComplementaresPassageiro passageiro, List<OpcaoDocumento> opcoesDeDocumento)
    {
        // Each passenger view gets a new BaseView from generalView() together with the document
        // options it can offer.
        return new PassageiroView(this, generalView(), passageiro, opcoesDeDocumento);
    }

    @Override
    protected CartaoDeCreditoViewAdapter createCartaoDeCreditoView(final Context context, GeneralAbstractView generalView, final List<OpcaoBandeiraCartaoDeCredito> bandeiras, IRecuperarFinanciamentosCartaoDelegate financiamentosDelegate)
    {
        // The card view is built with the result of generalView() rather than the generalView
        // argument. The financing delegate is passed through so the card view can ask for
        // installment options.
        return new CartaoDeCreditoView(context, generalView(), bandeiras, financiamentosDelegate);
    }

    @Override
    protected BilhetesViewAdapter createBilhetesView(Context context, List<Bilhete> bilhetes, IBilhetesViewDelegate delegate)
    {
        // The delegate is passed to BilhetesView unchanged, so ticket events reach whatever object
        // the base class gave.
        return new BilhetesView(context, bilhetes, delegate);
    }
    // endregion

    @Override
    public GeneralAbstractView generalView()
    {
        // Returns a new BaseView on every call, so callers never share one instance.
        return new BaseView();
    }

    @Override
    protected Repository createDatabase(){
        // Uses the same construction as the cancellation screen: a DataBaseBuilder plus this
        // activity.
        return new Repository(new DataBaseBuilder(), this);
    }
}
