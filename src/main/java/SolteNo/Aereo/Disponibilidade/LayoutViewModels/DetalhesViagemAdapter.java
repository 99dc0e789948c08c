/*
 * Builds the trip detail screen from a DetalhesViagem model and a Viagem. The constructor fills
 * the header texts and counts passengers by type. For flex trips it shows the model's total;
 * otherwise it fills a class picker. It then appends the fare breakdown rows, one view per flight,
 * and button handlers that report to the delegate. Subclasses supply the widgets and the row views
 * through the abstract factory methods. The class picker listener writes the chosen index back
 * into the shared DetalhesViagem and rebuilds the breakdown, and createDetalhes fills in null
 * per-type prices inside viagem.Preco in place.
 */
package SolteNo.Aereo.Disponibilidade.LayoutViewModels;

import Helpers.FormatHelper;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.PassageiroTarifa;
import Services.API.Aereo.Classes.Preco;
import Services.API.Aereo.Classes.Viagem;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.welnevia.travellinkframework.R;

import java.util.ArrayList;
import java.util.List;

public abstract class DetalhesViagemAdapter {
	
	protected ScrollView view;
	
	protected DetalhesViagemViewDelegate viewDelegate;

	protected TextView trechoViagem;
	protected TextView totalGeral;
	protected ImageButton btnFechar;
	protected ImageButton btnCompartilhar;
	
	protected LinearLayout descricaoVoos;
	
	protected TextView sistemaViagem;
	
	protected TextView iataOrigem;
	protected TextView iataDestino;
	
	protected TextView cidadeOrigem;
	protected TextView cidadeDestino;
	
	protected TextView dataSaida;
	protected TextView dataChegada;
	
	protected TextView valorPaxAdulto;
	protected TextView valorPaxCrianca;
	protected TextView valorPaxInfantil;
	
	protected LinearLayout layoutPaxAdulto;
	protected LinearLayout layoutPaxCrianca;
	protected LinearLayout layoutPaxInfantil;
	
	protected Spinner campoClasse;
	
	protected LinearLayout areaClasse;
	
	protected LinearLayout valoresPassageiros;
	
	protected Button btnSelecionar;
	
	/**
	 * Callbacks for the three buttons; iViagem is the value of detalhesViagem.getIndiceViagem().
	 */
	public interface DetalhesViagemViewDelegate {
		void detalhesViagemSelecionar(int iViagem, ClasseBase classeSelecionada);
		void detalhesViagemFechar();
		void detalhesViagemCompartilhar(int iViagem);
	}
	
	public DetalhesViagemAdapter(final Context context, final DisponibilidadeModels.DetalhesViagem detalhesViagem, DetalhesViagemViewDelegate viewDelegate, final Viagem viagem) {
		
		// Must run first, because every widget field used below is assigned by the subclass here.
		iniciarElementosDeTela(context);
		
		ClasseBase classeBase = null;
		
		// iClasseSelecionada must be a valid index into Classes; when Classes is null or empty,
		// classeBase stays null and the price falls back to an empty string.
		if (detalhesViagem.Classes != null && detalhesViagem.Classes.size() > 0) 
			classeBase = detalhesViagem.Classes.get(detalhesViagem.iClasseSelecionada);
		
		this.viewDelegate = viewDelegate;
		
		this.trechoViagem.setText(detalhesViagem.trechoViagem);
		
		this.sistemaViagem.setText(detalhesViagem.sistemaViagem);
		
		this.iataOrigem.setText(detalhesViagem.iataOrigem);
		this.iataDestino.setText(detalhesViagem.iataDestino);
		
		this.cidadeOrigem.setText(detalhesViagem.cidadeOrigem);
		this.cidadeDestino.setText(detalhesViagem.cidadeDestino);
		
		this.dataSaida.setText(detalhesViagem.dataSaida);
		this.dataChegada.setText(detalhesViagem.dataChegada);
		
		int adt = 0;
		int chd = 0;
		int inf = 0;
		
		// If a type appears more than once, the last entry wins; quantidade must parse as an int,
		// or parseInt throws NumberFormatException.
		for(DisponibilidadeModels.DetalhesTarifaPassageiro detalheTarifa : detalhesViagem.tarifasPorPassageiro)
		{
			if (detalheTarifa.tipo.equals("ADT"))
				adt = Integer.parseInt(detalheTarifa.quantidade);
			
			if (detalheTarifa.tipo.equals("CHD"))
				chd = Integer.parseInt(detalheTarifa.quantidade);
			
			if (detalheTarifa.tipo.equals("INF"))
				inf = Integer.parseInt(detalheTarifa.quantidade);			
		}
		
		// A type with a count of 0 is hidden, yet its label is still set, e.g. 2 adults give "2
		// ADT".
		this.layoutPaxAdulto.setVisibility(adt > 0 ? View.VISIBLE : View.GONE);
		this.layoutPaxCrianca.setVisibility(chd > 0 ? View.VISIBLE : View.GONE);
		this.layoutPaxInfantil.setVisibility(inf > 0 ? View.VISIBLE : View.GONE);
		
		this.valorPaxAdulto.setText(adt + " ADT");
		this.valorPaxCrianca.setText(chd + " CHD");
		this.valorPaxInfantil.setText(inf + " INF");
		
		// Stays empty when the trip is not flex and there is no selected class with a price.
		String sTotalGeral = "";
		
		if (detalhesViagem.isFlex())
			sTotalGeral = detalhesViagem.totalGeral;
		
		else if (classeBase != null && classeBase.Preco != null)
			sTotalGeral = FormatHelper.FormatPrice(classeBase.Preco.Moeda, classeBase.Preco.TotalGeral);
		
		this.totalGeral.setText(sTotalGeral);
		
		// Flex trips have no class choice, so the picker area is hidden and no listener is
		// installed.
		if (detalhesViagem.isFlex()) {
			
			areaClasse.setVisibility(View.GONE);
			
		}
		else
		{
			areaClasse.setVisibility(View.VISIBLE);
			
			List<String> listItems = new ArrayList<String>();
			
			// Each label joins class, fare basis, family, baggage flag and price, e.g. Y, YLOW,
			// F1, no bag → "Y-YLOW (F1) - Sem Bagagem - " plus the formatted total; each class
			// needs a non-null Preco.
			for (ClasseBase classe : detalhesViagem.Classes)
				listItems.add(classe.Classe + "-" + classe.BaseTarifaria + " (" + classe.Familia + ") - " + (classe.BagagemInclusa ? "Com Bagagem" : "Sem Bagagem") + " - " + FormatHelper.FormatPrice(classe.Preco.Moeda,classe.Preco.TotalGeral));
				
			// Items keep the order of Classes, so a spinner position is also a Classes index,
			// which the listener and btnSelecionar rely on.
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, listItems);
			
			this.campoClasse.setAdapter(dataAdapter);
			this.campoClasse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			    @Override
			    public void onItemSelected(AdapterView<?> parent,
			        View view, int position, long id) {
			    		// Rebuild the fare breakdown for the newly selected class
			    		detalhesViagem.iClasseSelecionada = position;
			    		// Called after the index is written, so the model sees the new selection.
			    		detalhesViagem.popular(null);
			    		// Cleared first because createDetalhes only appends; without this the
			    		// breakdown would repeat on every change.
			    		valoresPassageiros.removeAllViews();
			    		// The rows come from viagem.Preco; only the total text below reads the
			    		// selected class.
			    		createDetalhes(context, viagem);
			    		ClasseBase classe = detalhesViagem.Classes.get(detalhesViagem.iClasseSelecionada);
			    		totalGeral.setText(FormatHelper.FormatPrice(classe.Preco.Moeda, classe.Preco.TotalGeral));
			    }

			    @Override
			    public void onNothingSelected(AdapterView<?> parent) {}
			});
	
			// If the listener fires for this selection, it clears valoresPassageiros before
			// rebuilding, so the rows added below are replaced rather than doubled.
			this.campoClasse.setSelection(detalhesViagem.iClasseSelecionada);
		}
		
		// Initial breakdown, built into valoresPassageiros.
		createDetalhes(context, viagem);
		
		// One flight view per DetalhesVoo, appended in list order.
		for (DisponibilidadeModels.DetalhesVoo detalhesVoo : detalhesViagem.detalhesVoos)
			this.descricaoVoos.addView(createDetalhesVooView(context, detalhesVoo).getView());
		
		this.btnFechar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DetalhesViagemAdapter.this.viewDelegate.detalhesViagemFechar();
			}
		});
		
		this.btnCompartilhar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DetalhesViagemAdapter.this.viewDelegate.detalhesViagemCompartilhar(detalhesViagem.getIndiceViagem());
			}
		});
		
		this.btnSelecionar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ClasseBase classeSelecionada = null;
				
				// Reads the spinner's current position at click time; flex trips or trips with no
				// classes pass null to the delegate.
				if (!detalhesViagem.isFlex() && detalhesViagem.Classes != null && detalhesViagem.Classes.size() > 0)
					classeSelecionada = detalhesViagem.Classes.get(campoClasse.getSelectedItemPosition());
				
				DetalhesViagemAdapter.this.viewDelegate.detalhesViagemSelecionar(detalhesViagem.getIndiceViagem(), classeSelecionada);
			}
		});
	}
	
	/**
	 * Appends up to six rows to valoresPassageiros: fare, boarding tax, service tax, RAV and FEE
	 * when their trip totals are positive, then a per-type Total; each row's total is unit value
	 * times count summed over types.
	 */
	private void createDetalhes(Context context, Viagem viagem)
	{
		// Replaces missing per-type entries with zeroed ones, so the field reads below never hit
		// null; viagem.Preco itself must be non-null.
		viagem.Preco = iniciarPreco(viagem.Preco);
		
		DetalhesTarifaAdapter paxView = createDetalhesTarifaView(
				context,
				new DetalheTarifa(
					context.getResources().getString(R.string.detalhes_voo_valor_pax_tarifa),
					viagem.Preco.PrecoAdulto.ValorTarifa, 
					viagem.Preco.PrecoCrianca.ValorTarifa, 
					viagem.Preco.PrecoBebe.ValorTarifa, 
					viagem.Preco.PrecoAdulto.Quantidade, 
					viagem.Preco.PrecoCrianca.Quantidade, 
					viagem.Preco.PrecoBebe.Quantidade),
				viagem.Preco.Moeda);
		
		valoresPassageiros.addView(paxView.getView());
		
		paxView = createDetalhesTarifaView(
				context, 
				new DetalheTarifa(
					context.getResources().getString(R.string.detalhes_voo_valor_pax_embarque),
					viagem.Preco.PrecoAdulto.ValorTaxaEmbarque, 
					viagem.Preco.PrecoCrianca.ValorTaxaEmbarque, 
					viagem.Preco.PrecoBebe.ValorTaxaEmbarque, 
					viagem.Preco.PrecoAdulto.Quantidade, 
					viagem.Preco.PrecoCrianca.Quantidade, 
					viagem.Preco.PrecoBebe.Quantidade),
				viagem.Preco.Moeda);
		
		valoresPassageiros.addView(paxView.getView());
		
		paxView = createDetalhesTarifaView(
				context, 
				new DetalheTarifa(
					context.getResources().getString(R.string.detalhes_voo_valor_pax_servico),
					viagem.Preco.PrecoAdulto.ValorTaxaServico, 
					viagem.Preco.PrecoCrianca.ValorTaxaServico, 
					viagem.Preco.PrecoBebe.ValorTaxaServico, 
					viagem.Preco.PrecoAdulto.Quantidade, 
					viagem.Preco.PrecoCrianca.Quantidade, 
					viagem.Preco.PrecoBebe.Quantidade),
				viagem.Preco.Moeda);
		
		valoresPassageiros.addView(paxView.getView());
		
		// Shown only when the trip-level ValorRAV is positive; the per-type ValorRav values are
		// used for the row itself.
		if (viagem.Preco.ValorRAV > 0)
		{
			paxView = createDetalhesTarifaView(
					context, 
					new DetalheTarifa(
						context.getResources().getString(R.string.criar_reserva_valores_rav),
						viagem.Preco.PrecoAdulto.ValorRav, 
						viagem.Preco.PrecoCrianca.ValorRav, 
						viagem.Preco.PrecoBebe.ValorRav, 
						viagem.Preco.PrecoAdulto.Quantidade, 
						viagem.Preco.PrecoCrianca.Quantidade, 
						viagem.Preco.PrecoBebe.Quantidade),
					viagem.Preco.Moeda);
			
			valoresPassageiros.addView(paxView.getView());
		}
		
		// Same rule as RAV, gated on the trip-level ValorFEE.
		if (viagem.Preco.ValorFEE > 0)
		{
			paxView = createDetalhesTarifaView(
					context, 
					new DetalheTarifa(
						context.getResources().getString(R.string.criar_reserva_valores_fee),
						viagem.Preco.PrecoAdulto.ValorFee, 
						viagem.Preco.PrecoCrianca.ValorFee, 
						viagem.Preco.PrecoBebe.ValorFee, 
						viagem.Preco.PrecoAdulto.Quantidade, 
						viagem.Preco.PrecoCrianca.Quantidade, 
						viagem.Preco.PrecoBebe.Quantidade),
					viagem.Preco.Moeda);
			
			valoresPassageiros.addView(paxView.getView());
		}
		
		// Sums all five components per type, including RAV and FEE even when their rows were
		// skipped; e.g. adult 100+20+10+0+0 = 130, and with 2 adults the row total is 260.
		paxView = createDetalhesTarifaView(
				context, 
				new DetalheTarifa(
					"Total",
					viagem.Preco.PrecoAdulto.ValorTarifa + viagem.Preco.PrecoAdulto.ValorTaxaEmbarque + viagem.Preco.PrecoAdulto.ValorTaxaServico + viagem.Preco.PrecoAdulto.ValorRav + viagem.Preco.PrecoAdulto.ValorFee,
					viagem.Preco.PrecoCrianca.ValorTarifa + viagem.Preco.PrecoCrianca.ValorTaxaEmbarque + viagem.Preco.PrecoCrianca.ValorTaxaServico + viagem.Preco.PrecoCrianca.ValorRav + viagem.Preco.PrecoCrianca.ValorFee,
					viagem.Preco.PrecoBebe.ValorTarifa + viagem.Preco.PrecoBebe.ValorTaxaEmbarque + viagem.Preco.PrecoBebe.ValorTaxaServico + viagem.Preco.PrecoBebe.ValorRav + viagem.Preco.PrecoBebe.ValorFee,
					viagem.Preco.PrecoAdulto.Quantidade, 
					viagem.Preco.PrecoCrianca.Quantidade, 
					viagem.Preco.PrecoBebe.Quantidade),
				viagem.Preco.Moeda);
		
		valoresPassageiros.addView(paxView.getView());
	}
		
	/**
	 * Mutates and returns the same Preco, so viagem.Preco keeps the zeroed entries afterwards.
	 */
	private Preco iniciarPreco(Preco preco) {
		preco.PrecoAdulto = iniciarPrecoFaixa(preco.PrecoAdulto);
		preco.PrecoCrianca = iniciarPrecoFaixa(preco.PrecoCrianca);
		preco.PrecoBebe = iniciarPrecoFaixa(preco.PrecoBebe);
		return preco;
	}
	
	// Missing passenger fares become zeroed entries so the breakdown can be summed safely
	private PassageiroTarifa iniciarPrecoFaixa(PassageiroTarifa pf) {
		if (pf == null) {
			pf = new PassageiroTarifa();
			pf.Quantidade = 0;
			pf.ValorTarifa = 0;
			pf.ValorTaxaServico = 0;
			pf.ValorTaxaEmbarque = 0;
			pf.ValorRav = 0;
			pf.ValorFee = 0;
		}
		
		return pf;
	}
	
	/**
	 * Must assign view and every protected widget field the constructor uses.
	 */
	protected abstract void iniciarElementosDeTela(Context context);
	
	/**
	 * Called once per flight; the returned adapter's getView is added to descricaoVoos.
	 */
	protected abstract DetalhesVooAdapter createDetalhesVooView(Context context, DisponibilidadeModels.DetalhesVoo detalheVoo);
	/**
	 * Called once for each breakdown row; the returned view is appended to valoresPassageiros.
	 */
	protected abstract DetalhesTarifaAdapter createDetalhesTarifaView(Context context, DetalheTarifa tarifa, String moeda);
	protected abstract DetalhesTarifaPassageiroAdapter createDetalhesTarifaPassageiroView(Context context, DisponibilidadeModels.DetalhesTarifaPassageiro detalheTarifaPassageiro);
	
	public ScrollView getView() {
		return view;
	}
}
