/*
 * Flight availability screen. It supplies the base DisponibilidadeView with its layouts, view
 * lookups, adapters and router through overridden factory methods. It adds a menu for marking
 * trips for a quotation, driven by the inherited flags cotarVoosIda, cotarVoosVolta and
 * cotarVoosFlex, which the dialogs set and cotarTodosOsVoos reads. The marked trips are then
 * packed into the Parcelable CotacaoAereo and passed to AereoCotacaoActivity.
 */
package br.com.welnevia.highlight.Scene.Aereo.Disponibilidade;

import SolteNo.Aereo.Disponibilidade.DisponibilidadeModels;
import SolteNo.Aereo.Disponibilidade.DisponibilidadeView;
import SolteNo.Aereo.Disponibilidade.IDisponibilidadeRouter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesViagemAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.FiltrosAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.InfoVooAdapter;
import SolteNo.General.GeneralAbstractView;

import Services.API.Aereo.Classes.CompanhiaAerea;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Aereo.Cotacao.AereoCotacaoActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels.DetalhesViagemView;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels.FiltrosView;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.LayoutViewModels.InfoVooView;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.ArrayList;
import java.util.List;

public class DisponibilidadeActivity extends DisponibilidadeView
{
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_aereo_disponibilidade, menu);
		// The return value comes from the superclass after this screen's items have been added.
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true for every item, ids not matched below included, so no selection is passed on to
	 * the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		switch(id)
		{
			case R.id.__aereo_menu_adicionarTodosOsVoos:
				// Opens the flex dialog or the outbound/return dialog, depending on the search
				// type.
				exibirMenuCotacao();
				break;
			case R.id.menu_item_home:
				router.prosseguirParaTelaPrincipal(this);
				break;
		}

		return true;
	}

	@Override
	public GeneralAbstractView generalView()
	{
		return new BaseView();
	}

	@Override
	protected void iniciarElementosDeTela()
	{
		// setContentView must run before every findViewById below; each lookup returns null for an
		// id that is absent from activity_disponibilidade.
		setContentView(R.layout.activity_disponibilidade);

		listDisponibilidade = (ListView) findViewById(R.id.disponibilidade_lista_viagens);
		iataOrigemText = (TextView) findViewById(R.id.disponbilidade_iata_origem);
		iataCidadeOrigemText = (TextView) findViewById(R.id.disponbilidade_cidade_origem);
		iataDestinoText = (TextView) findViewById(R.id.disponbilidade_iata_destino);
		iataCidadeDestinoText = (TextView) findViewById(R.id.disponbilidade_cidade_destino);
		tipoDePesquisaText = (TextView) findViewById(R.id.disponbilidade_tipo_de_pesquisa);
		passageirosText = (TextView) findViewById(R.id.disponbilidade_passageiros);
		classeText = (TextView) findViewById(R.id.disponbilidade_classe);
		botaoNovaBusca = (Button) findViewById(R.id.disponbilidade_botao_nova_busca);
		botaoFiltrar = (Button) findViewById(R.id.disponbilidade_botao_filtrar);
		botaoOrdenar = (Button) findViewById(R.id.disponbilidade_botao_ordenar);
		botaoCotacaoLabel = (TextView) findViewById(R.id.disponbilidade_botao_cotacaoLabel);
		botaoCotacao = (LinearLayout) findViewById(R.id.disponbilidade_botao_cotacao);
		// The quotation button is always made visible on this screen.
		botaoCotacao.setVisibility(View.VISIBLE);

		tabTrechos = (TabLayout) findViewById(R.id.tab_layout);
		colunaFinalA = (TextView) findViewById(R.id.disponibilidade_coluna_final_a);
		colunaFinalB = (TextView) findViewById(R.id.disponibilidade_coluna_final_b);
	}

	@Override
	protected IDisponibilidadeRouter createRouter()
	{
		return new DisponibilidadeRouter();
	}

	@Override
	protected DisponibilidadeView.DisponibilidadeArrayAdapter createDisponibilidadeArrayAdapter()
	{
		return new DisponibilidadeView.DisponibilidadeArrayAdapter(this, R.layout.layout_viagem_disponibilidade);
	}

	@Override
	protected DetalhesViagemAdapter createDetalhesViagemView(DisponibilidadeModels.DetalhesViagem detalhesViagem, Viagem viagem)
	{
		return new DetalhesViagemView(this, detalhesViagem, this, viagem);
	}

	@Override
	protected FiltrosAdapter createFiltrosAdapter(List<CompanhiaAerea> companhias)
	{
		return new FiltrosView(this, output.getCompanhias(), this);
	}

	@Override
	protected int getDisponbilidadeDialogOrdenacaoStyle()
	{
		return R.style.disponbilidadeDialogOrdenacao;
	}

	@Override
	protected View createViagemView(ViewGroup parent)
	{
		return LayoutInflater.from(this).inflate(R.layout.layout_viagem_disponibilidade, parent, false);
	}

	@Override
	protected LinearLayout getLayoutListaDeVoos(View view)
	{
		return (LinearLayout) view.findViewById(R.id.disponibilidade_voos_lista);
	}

	/**
	 * This getter and the two after it pick the with-baggage or the without-baggage view by
	 * comBagagem, so each trip row layout must contain both variants.
	 */
	@Override
	protected LinearLayout getTextViewValorSelecao(View view, boolean comBagagem)
	{
		return (LinearLayout) view.findViewById(comBagagem ? R.id.disponibilidade_viagem_selecao_comBag : R.id.disponibilidade_viagem_selecao_semBag);
	}

	@Override
	protected TextView getTextViewValorTotal(View view, boolean comBagagem)
	{
		return (TextView) view.findViewById(comBagagem ? R.id.disponibilidade_viagem_total_comBag : R.id.disponibilidade_viagem_total_semBag);
	}

	@Override
	protected TextView getTextViewValorInfoBagagem(View view, boolean comBagagem)
	{
		return (TextView) view.findViewById(comBagagem ? R.id.disponibilidade_viagem_info_comBag : R.id.disponibilidade_viagem_info_semBag);
	}

	@Override
	protected InfoVooAdapter createInfoVooAdapter(Context context, Voo voo, boolean isFlex)
	{
		return new InfoVooView(context, voo, isFlex);
	}

	@Override
	protected void exibirCotacao()
	{
		CotacaoAereo cotacaoAereo = new CotacaoAereo();
		cotacaoAereo.carregarViagensSelecionadas(output.getViagens());
		if(cotacaoAereo.viagens.size() == 0)
		{
			Toast.makeText(getBaseContext(), "Nenhuma viagem selecionada.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent intent = new Intent(getApplicationContext(), AereoCotacaoActivity.class);
			// The receiving activity must read the extra under this exact key.
			intent.putExtra("EXTRA_COTACAO_AEREO", cotacaoAereo);
			startActivity(intent);
		}
	}

	/**
	 * Flex searches get a single "all trips" option. Otherwise there are separate outbound and
	 * return options. The checkboxes start from the current flags, so reopening the dialog shows
	 * the previous choices.
	 */
	protected void exibirMenuCotacao()
	{
		if(output.isFlex())
		{
			exibirMenuCotacaoFlex();
		}
		else
		{
			final String[] items = {"Selecionar viagens de ida", "Selecionar viagens de volta"};
			final boolean[] checkedItems = {cotarVoosIda, cotarVoosVolta};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Sele\u00e7\u00e3o de viagens para cota\u00e7\u00e3o");

			// Flags change on every tick, before OK is pressed. Closing the dialog without OK
			// keeps the changed flags but marks no trips.
			builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener()
			{

				@Override
				public void onClick(DialogInterface dialog, int which, boolean isChecked)
				{
					switch(which)
					{
						// which is the index into items: 0 is outbound, 1 is return.
						case 0:
							cotarVoosIda = isChecked;
							break;
						case 1:
							cotarVoosVolta = isChecked;
							break;
					}
				}
			}).setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					cotarTodosOsVoos();
				}
			});

			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	protected void exibirMenuCotacaoFlex()
	{
		final String[] items = {"Selecionar todas as viagens"};
		final boolean[] checkedItems = {cotarVoosFlex};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Sele\u00e7\u00e3o de viagens para cota\u00e7\u00e3o");

		// The single option's index 0 maps to cotarVoosFlex.
		builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked)
			{
				switch(which)
				{
					case 0:
						cotarVoosFlex = isChecked;
						break;
				}
			}
		}).setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				cotarTodosOsVoos();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	protected void cotarTodosOsVoos()
	{
		List<Viagem> viagens = output.getViagens();
		boolean isFlex = output.isFlex();
		for(Viagem viagem : viagens)
		{
			viagem.Cotar = isFlex ? cotarVoosFlex : viagem.Segmento.equals("I") ? cotarVoosIda : cotarVoosVolta;
		}
		// Redraws the rows so they show the new Cotar state before the list scrolls back to the
		// top.
		disponibilidadeAdapter.notifyDataSetChanged();
		listDisponibilidade.smoothScrollToPosition(0);
		atualizarContadorCotacao();
		// The quotation opens only if at least one flag is set. When trips were just cleared it
		// does not open.
		if(cotarVoosFlex || cotarVoosIda || cotarVoosVolta)
		{
			exibirCotacao();
		}
	}

	/**
	 * Parcelable carrier that holds the selected trips while they pass from this screen to the
	 * quotation activity.
	 */
	public static class CotacaoAereo implements Parcelable
	{
		public List<Viagem> viagens;

		public CotacaoAereo()
		{
		}

		public void carregarViagensSelecionadas(List<Viagem> viagens)
		{
			// Replaces any list loaded earlier and keeps the trips in their input order.
			this.viagens = new ArrayList<Viagem>();
			for(Viagem viagem : viagens)
			{
				if(viagem.Cotar)
				{
					this.viagens.add(viagem);
				}
			}
		}

		/**
		 * Parcelable requires this CREATOR; it rebuilds instances through the Parcel constructor.
		 */
		public static final Creator<CotacaoAereo> CREATOR = new Creator<CotacaoAereo>()
		{
			@Override
			public CotacaoAereo createFromParcel(Parcel in)
			{
				return new CotacaoAereo(in);
			}

			@Override
			public CotacaoAereo[] newArray(int size)
			{
				return new CotacaoAereo[size];
			}
		};

		/**
		 * Reads the list in the same form writeToParcel wrote it, using Viagem's class loader to
		 * recreate the elements.
		 */
		public CotacaoAereo(Parcel in)
		{
			viagens = new ArrayList<Viagem>();
			in.readList(viagens, Viagem.class.getClassLoader());
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			// Parcel.writeList writes each element with writeValue, which needs every Viagem to be
			// a type Parcel supports, for example Parcelable or Serializable.
			dest.writeList(viagens);
		}
	}
}
