/*
 * Drives the flight availability screen as the view half of a view/presenter pair. Subclasses
 * supply layouts and widgets through the abstract factory and getter methods, while data reads and
 * most user actions go to `output`, which onCreate wires through DisponibilidadeConfigurator
 * together with the router from createRouter. The presenter calls back through the output-side
 * methods to fill header texts, refresh the list, switch the outbound/return tab or open dialogs.
 * The list adapter reads trips from output.getViagensTrecho() on every call, so the presenter's
 * list is the only source of rows. Long-pressing a row toggles its Cotar flag for quotation, and
 * the last applied filter, kept in filtroTes, decides which baggage price columns a row shows.
 */
package SolteNo.Aereo.Disponibilidade;

import BaseComponents.BaseWheelView;

import Helpers.FormatHelper;

import Models.PesquisaAerea;

import SolteNo.Aereo.Disponibilidade.LayoutViewModels.DetalhesViagemAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.FiltrosAdapter;
import SolteNo.Aereo.Disponibilidade.LayoutViewModels.InfoVooAdapter;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.CompanhiaAerea;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;
import Services.API.Aereo.Response.TarifaRS;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DisponibilidadeView extends GeneralActivity implements DisponibilidadeInterfaces.DisponibilidadeViewInput, DisponibilidadeInterfaces.DisponibilidadePresenterOutput, FiltrosAdapter.FiltrosViewDelegate, DetalhesViagemAdapter.DetalhesViagemViewDelegate {
    /**
     * Navigation target for prosseguirParaCriacaoDeReserva; onCreate hands the instance built by
     * createRouter to DisponibilidadeConfigurator.Configure along with this activity.
     */
    public IDisponibilidadeRouter router;
    /**
     * ATTRIBUTES
     */
    //UI Elements
    protected Toolbar toolbar;


    /**
     * Header labels that exibirDisponibilidade fills from the search; like the other widgets they
     * must be bound by iniciarElementosDeTela, which onCreate runs before any listener or text is
     * set.
     */
    protected TextView iataOrigemText, iataCidadeOrigemText;
    protected TextView iataDestinoText, iataCidadeDestinoText;
    protected TextView tipoDePesquisaText;
    protected TextView passageirosText;
    protected TextView classeText;
    protected Button botaoNovaBusca;
    protected Button botaoFiltrar;
    protected Button botaoOrdenar;
    /**
     * Optional: iniciarEventos and atualizarContadorCotacao both check for null, so a subclass
     * layout may leave the quotation button and its counter out.
     */
    protected LinearLayout botaoCotacao;
    protected TextView botaoCotacaoLabel;
    /**
     * Created once in onCreate; its content is set only on the first exibirFiltros call, and
     * aplicarFiltro dismisses it.
     */
    protected Dialog dialogFiltros;
    protected ListView listDisponibilidade;
    protected TabLayout tabTrechos;
    /**
     * Replaced by a new dialog on each exibirDetalhesViagem, so detalhesViagemFechar dismisses
     * only the most recent one.
     */
    protected Dialog dialogDetalhesViagem;
    /**
     * Headers of the two last list columns, set by iniciarColunaFinal according to flex mode.
     */
    protected TextView colunaFinalA, colunaFinalB;

    protected boolean cotarVoosFlex;
    protected boolean cotarVoosIda;
    protected boolean cotarVoosVolta;

    //Input
    public DisponibilidadeInterfaces.DisponibilidadeViewOutput output;

    /**
     * Last filter passed to aplicarFiltro; null means no filter, in which case getView fills both
     * baggage columns. It is reset to null on a leg change.
     */
    DisponibilidadeModels.Filtro filtroTes = null;

    //Views
    protected DisponibilidadeArrayAdapter disponibilidadeAdapter;
    /**
     * Built lazily on the first filter tap and then reused, so the dialog keeps its choices until
     * limparFiltrar clears them.
     */
    protected FiltrosAdapter filtrosView;
    protected DetalhesViagemAdapter detalhesViagemView;

    /**
     * LIFECYCLE
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before iniciarEventos and recuperarDisponibilidade, because both dereference
        // output.
        DisponibilidadeConfigurator.Configure(this, createRouter());

        // Widgets are bound first because iniciarEventos attaches listeners to them.
        iniciarElementosDeTela();
        iniciarEventos();

        // Created before any filter tap can reach exibirFiltros or aplicarFiltro, which both use
        // it.
        dialogFiltros = new Dialog(this);
        // Asks the presenter for the availability; exibirDisponibilidade is the callback that
        // builds the list adapter.
        output.recuperarDisponibilidade();

        // Placed after configuration because it depends on output.isFlex().
        iniciarColunaFinal();

        // Client for App Indexing; it must exist before onStart connects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    /**
     * Sets the last two column headers: in flex mode, family/baggage and total; otherwise, the
     * without-baggage and with-baggage price columns that getView fills.
     */
    protected void iniciarColunaFinal(){
        if(output.isFlex()) {
            colunaFinalA.setText("FAMÍLIA/BAGAGEM");
            colunaFinalA.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            colunaFinalB.setText("TOTAL");
        }
        else{
            colunaFinalA.setText("SEM BAGAGEM");
            colunaFinalA.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            colunaFinalB.setText("COM BAGAGEM");
        }
    }
    /**
     * PROTECTED
     */
    //Criar Views
    protected abstract void iniciarElementosDeTela();

    /**
     * Called once, in onCreate, before the presenter is configured.
     */
    protected abstract IDisponibilidadeRouter createRouter();

    /**
     * Builds a fresh row view; getView calls it for every row it shows.
     */
    protected abstract View createViagemView(ViewGroup parent);

    protected abstract DetalhesViagemAdapter createDetalhesViagemView(DisponibilidadeModels.DetalhesViagem detalhes, Viagem viagem);

    protected abstract DisponibilidadeArrayAdapter createDisponibilidadeArrayAdapter();

    /**
     * Called at most once, on the first filter tap, with the airlines from output.getCompanhias().
     */
    protected abstract FiltrosAdapter createFiltrosAdapter(List<CompanhiaAerea> companhias);

    protected abstract InfoVooAdapter createInfoVooAdapter(Context context, Voo vo, boolean flex);

    /**
     * Theme resource id passed to the AlertDialog.Builder of the sort picker.
     */
    protected abstract int getDisponbilidadeDialogOrdenacaoStyle();

    //Adapter
    protected abstract LinearLayout getTextViewValorSelecao(View view, boolean hasBagagem);

    protected abstract TextView getTextViewValorTotal(View view, boolean hasBagagem);

    protected abstract TextView getTextViewValorInfoBagagem(View view, boolean hasBagagem);

    protected abstract LinearLayout getLayoutListaDeVoos(View view);

    protected abstract void cotarTodosOsVoos();

    //Partial Screen
    protected abstract void exibirCotacao();
    //Output
    @Override
    public void exibirDisponibilidade(DisponibilidadeModels.InformacoesPesquisa informacoes) {
        /**
         * Adapter
         */
        disponibilidadeAdapter = createDisponibilidadeArrayAdapter();
        // Each call replaces any earlier adapter; the adapter itself holds no copy of the data.
        listDisponibilidade.setAdapter(disponibilidadeAdapter);

        //InfoAdapter
        iataOrigemText.setText(informacoes.origem.Iata);
        iataCidadeOrigemText.setText(informacoes.origem.NomeCidade);
        iataDestinoText.setText(informacoes.destino.Iata);
        iataCidadeDestinoText.setText(informacoes.destino.NomeCidade);
        tipoDePesquisaText.setText(informacoes.tipoDePesquisa);
        passageirosText.setText(informacoes.passageiros);
        classeText.setText(informacoes.classe);
        //trechos
        tabTrechos.setVisibility(informacoes.exibirTrechos ? View.VISIBLE : View.GONE);

    }

    @Override
    public void atualizarDisponibilidade(String messageFilter) {
        // The toast shows only when the presenter passes a message; the list is refreshed either
        // way. This must follow exibirDisponibilidade, which creates the adapter.
        if (messageFilter != null)
            Toast.makeText(this, messageFilter, Toast.LENGTH_SHORT).show();
        disponibilidadeAdapter.notifyDataSetChanged();
        // Returns to the top so a reordered or filtered list is seen from its first trip.
        listDisponibilidade.smoothScrollToPosition(0);
    }

    @Override
    public void exibirDetalhesViagem(DisponibilidadeModels.DetalhesViagem detalhes, Viagem viagem) {
        // A new details view and dialog are built on every call; nothing from a previous trip is
        // reused.
        detalhesViagemView = createDetalhesViagemView(detalhes,viagem);

        dialogDetalhesViagem = new Dialog(this);
        dialogDetalhesViagem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDetalhesViagem.setContentView(detalhesViagemView.getView());
        dialogDetalhesViagem.show();
    }

    @Override
    public void compartilharViagem(String conteudo) {
        // Shares plain text through the system chooser titled "Compartilhar".
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, conteudo);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Compartilhar"));
    }

    @Override
    public void exibirTrechoSelecionado(DisponibilidadeModels.Trecho trecho) {
        // Ida maps to tab 0 and any other leg to tab 1, the same mapping onTabSelected uses in
        // reverse.
        TabLayout.Tab tab = tabTrechos.getTabAt(trecho == DisponibilidadeModels.Trecho.Ida ? 0 : 1);
        tab.select();

        // Filter dialog choices, and the baggage columns they chose, are reset on a leg change so
        // they do not carry over to the other leg.
        limparFiltrar();
        filtroTes = null;
    }

    @Override
    public void prosseguirParaCriacaoDeReserva(PesquisaAerea pesquisa, TarifaRS tarifa) {
        // Navigation is delegated to the router, with this activity as the origin.
        router.prosseguirParaCriacaoDeReserva(this, pesquisa, tarifa);
    }

    @Override
    public void aplicarFiltro(DisponibilidadeModels.Filtro filtro) {
        // Stored before forwarding so that rows rebuilt after the presenter refreshes see the new
        // filter in getView.
        filtroTes = filtro;
        output.aplicarFiltro(filtro);
        dialogFiltros.dismiss();


    }

    @Override
    public void detalhesViagemFechar() {
        dialogDetalhesViagem.dismiss();
    }

    @Override
    public void detalhesViagemCompartilhar(int idViagem) {
        output.compartilharViagem(idViagem);
    }

    @Override
    public void detalhesViagemSelecionar(int idViagem, ClasseBase classe) {
        // Selection is forwarded first; the details dialog is then closed.
        output.selecionarViagem(idViagem, classe);
        detalhesViagemFechar();
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified and the reference dropped before the activity is torn down.
        output.onDestroy();
        output = null;

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the screen launched with DISPONIBILIDADE_INTENT_CODE returns OK, its result and
        // data pass to this activity's caller and this screen closes as well.
        if (requestCode == IDisponibilidadeRouter.DISPONIBILIDADE_INTENT_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * INTERNAL
     */
    void selecionarViagemParaCotacao(int posicao, View view) {
        // posicao indexes the current leg's list, the same list the adapter shows. Each long press
        // flips Cotar, so two presses on the same row leave it unmarked with a white background.
        Viagem item = output.getViagensTrecho().get(posicao);
        item.Cotar = !item.Cotar;
        view.setBackgroundColor(Color.parseColor(item.Cotar ? "#e7e525" : "#FFFFFF"));

        atualizarContadorCotacao();
    }

    /**
     * Counts marked trips over output.getViagens(), not the leg list used for toggling. For
     * example, two marked trips set the label to "2".
     */
    protected void atualizarContadorCotacao() {
        List<Viagem> vs = output.getViagens();
        int contCotacao = 0;
        for (Viagem v : vs)
            if (v.Cotar)
                contCotacao++;
        String sCont = "" + contCotacao;
        if (botaoCotacaoLabel != null)
            botaoCotacaoLabel.setText(sCont);
    }

    /**
     * Returns the Id of each trip with Cotar set, in output.getViagens() order, or an empty list
     * if none are marked.
     */
    List<Integer> obterViagensCotacao() {
        List<Viagem> vs = output.getViagens();
        List<Integer> idViagensCotacao = new ArrayList<>();
        for (Viagem v : vs)
            if (v.Cotar)
                idViagensCotacao.add(v.Id);
        return idViagensCotacao;
    }

    //Actions
    void iniciarEventos() {
        // Returning true consumes the long press, so no item click also fires for it.
        listDisponibilidade.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selecionarViagemParaCotacao(position, view);
                return true;
            }
        });

        // A click on a whole row opens the trip only in flex mode; in the other mode, getView
        // gives each price column its own click listener.
        if(output.isFlex()) {
            listDisponibilidade.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    output.exibirViagem(position);
                }
            });
        }

        // Closes this screen so the user can search again from the previous one.
        botaoNovaBusca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        botaoFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirFiltros();
            }
        });

        botaoOrdenar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirSelecaoDeOrdencao();
            }
        });

        if (botaoCotacao != null)
            botaoCotacao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exibirCotacao();
                }
            });

        tabTrechos.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 means outbound (Ida); any other position means return (Volta).
                DisponibilidadeModels.Trecho trecho = tab.getPosition() == 0 ? DisponibilidadeModels.Trecho.Ida : DisponibilidadeModels.Trecho.Volta;
                output.selecionarTrecho(trecho);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void exibirFiltros() {
        // The content is set only once because requestWindowFeature must come before
        // setContentView on an Android dialog.
        if (filtrosView == null) {
            filtrosView = createFiltrosAdapter(output.getCompanhias());
            dialogFiltros.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFiltros.setContentView(filtrosView.Get());
        }
        dialogFiltros.show();
    }

    /**
     * No-op if the filter dialog has never been opened.
     */
    private void limparFiltrar() {
        if (filtrosView != null) {
            filtrosView.limparFiltros();
        }
    }

    private void exibirSelecaoDeOrdencao() {
        // Offers every Ordenacao value in declaration order and preselects the one the presenter
        // reports as active.
        final List<DisponibilidadeModels.Ordenacao> ordenacoes = Arrays.asList(DisponibilidadeModels.Ordenacao.values());

        // outerView becomes the dialog content, and wheelView is the picker inside it.
        final View outerView = this.generalView().createWheelView(this);
        final BaseWheelView wheelView = this.generalView().getWheelView(outerView);
        wheelView.setOffset(1);// 偏移量（需要在最前面和最后面显示的项目数量）
        wheelView.setItems(ordenacoes);
        // 设置原始数据
        wheelView.setSeletion(ordenacoes.indexOf(output.getOrdenacaoAtiva()));
        // 可选，设置默认选中项


        final AlertDialog modal = new AlertDialog.Builder(this, getDisponbilidadeDialogOrdenacaoStyle()).setTitle("Ordenar por: ").setView(outerView).create();

        wheelView.setOnWheelViewListener(new BaseWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, Object item) {
                // The chosen item is read back from the wheel, sent to the presenter, and the
                // dialog closes.
                DisponibilidadeModels.Ordenacao ordenar = ((DisponibilidadeModels.Ordenacao) wheelView.getSeletedItem());
                output.ordenar(ordenar);
                modal.dismiss();
            }
        });

        modal.show();
    }

    /**
     * getItem and getCount read output.getViagensTrecho() on each call, so changes the presenter
     * makes to that list appear after notifyDataSetChanged.
     */
    protected class DisponibilidadeArrayAdapter extends ArrayAdapter<Viagem> {

        /**
         * These fields hold the widgets of the row that getView built most recently and are
         * reassigned on every call.
         */
        private LinearLayout listaDeVoos;
        private LinearLayout selecaoSemBag;
        private TextView valorTotalSemBag;
        private TextView infoSemBag;


        private LinearLayout selecaoComBag;
        private TextView valorTotalComBag;
        private TextView infoComBag;

        public DisponibilidadeArrayAdapter(Context context, int resource) {
            super(context, resource, output.getViagensTrecho());
        }

        @Override
        public Viagem getItem(int position) {
            return output.getViagensTrecho().get(position);
        }

        @Override
        public int getCount() {
            return output.getViagensTrecho().size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is built on every call, so its flight list starts empty before the loop
            // below fills it.
            final View view = createViagemView(parent);

            listaDeVoos = getLayoutListaDeVoos(view);
            selecaoSemBag = getTextViewValorSelecao(view, false);
            valorTotalSemBag = getTextViewValorTotal(view, false);
            infoSemBag = getTextViewValorInfoBagagem(view, false);
            selecaoComBag = getTextViewValorSelecao(view, true);
            valorTotalComBag = getTextViewValorTotal(view, true);
            infoComBag = getTextViewValorInfoBagagem(view, true);

            final Viagem viagem = getItem(position);
            if (viagem.Cotar)
                view.setBackgroundColor(Color.parseColor("#e7e525"));

            // All texts are cleared first, so a column with no fare, or one the filter hides,
            // stays blank.
            valorTotalSemBag.setText("");
            valorTotalComBag.setText("");
            infoSemBag.setText("");
            infoComBag.setText("");

            // In flex mode, the without-baggage column is hidden and the trip total goes in the
            // with-baggage column, under the "TOTAL" header.
            if (output.isFlex()) {
                selecaoSemBag.setVisibility(View.GONE);

                valorTotalComBag.setText(FormatHelper.FormatPrice(viagem.Preco.Moeda, viagem.Preco.TotalGeral));

            } else {
                // A column is filled and made clickable only if its class exists and either no
                // filter is set or the filter's flag for that column is on. For example, a filter
                // with semBagagem true and comBagagem false shows only the without-baggage price.
                final ClasseBase classeSemBagagem = viagem.ObterClasse(false);

                if (classeSemBagagem != null) {

                    if(filtroTes==null) {
                        valorTotalSemBag.setText(classeSemBagagem == null ? "" : FormatHelper.FormatPrice(classeSemBagagem.Preco.Moeda, classeSemBagagem.Preco.TotalGeral));
                        infoSemBag.setText(classeSemBagagem == null ? "" : "Sem Bagagem");

                        selecaoSemBag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click passes both the row position and the chosen fare class
                                // to the presenter.
                                output.exibirViagem(position, classeSemBagagem);
                            }
                        });
                    }
                    else if(filtroTes!=null && filtroTes.semBagagem) {
                        valorTotalSemBag.setText(classeSemBagagem == null ? "" : FormatHelper.FormatPrice(classeSemBagagem.Preco.Moeda, classeSemBagagem.Preco.TotalGeral));
                        infoSemBag.setText(classeSemBagagem == null ? "" : "Sem Bagagem");

                        selecaoSemBag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                output.exibirViagem(position, classeSemBagagem);
                            }
                        });
                    }
                }

                final ClasseBase classeComBagagem = viagem.ObterClasse(true);
                if (classeComBagagem != null) {

                    if(filtroTes==null) {
                        valorTotalComBag.setText(classeComBagagem == null ? "" : FormatHelper.FormatPrice(classeComBagagem.Preco.Moeda, classeComBagagem.Preco.TotalGeral));
                        infoComBag.setText(formatarClasseComBagagem(classeComBagagem));
                        selecaoComBag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                output.exibirViagem(position, classeComBagagem);
                            }
                        });
                    }
                    else if(filtroTes!=null && filtroTes.comBagagem) {
                        valorTotalComBag.setText(classeComBagagem == null ? "" : FormatHelper.FormatPrice(classeComBagagem.Preco.Moeda, classeComBagagem.Preco.TotalGeral));
                        infoComBag.setText(formatarClasseComBagagem(classeComBagagem));
                        selecaoComBag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                output.exibirViagem(position, classeComBagagem);
                            }
                        });
                    }
                }
            }

            // Adds one flight view per Voo of the trip, in order.
            for (Voo voo : viagem.Voos) {
                InfoVooAdapter infoVoo = createInfoVooAdapter(getContext(), voo, output.isFlex());
                listaDeVoos.addView(infoVoo.getView());
            }

            return view;
        }

        /**
         * For example, family "ABC" with quantity 1 and weight 23 gives "ABC - 1 BAG. 23KG".
         * Quantity 0 with weight 23 gives "ABC -  23KG Total". A null or empty family code becomes
         * "---".
         */
        protected String formatarClasseComBagagem(ClasseBase classe) {
            String familia = classe.FamiliaCodigo != null && !classe.FamiliaCodigo.isEmpty() ? classe.FamiliaCodigo : "---";
            String bagagemQuantidade = classe.BagagemQuantidade > 0 ? classe.BagagemQuantidade + " BAG." : "";
            String bagagemPeso = classe.BagagemPeso > 0 ? classe.BagagemPeso + "KG" + (classe.BagagemQuantidade > 0 ? "" : " Total") : "";

            return familia + " - " + bagagemQuantidade + " " + bagagemPeso;
        }
    }

    /**
     * App Indexing
     */
    private GoogleApiClient client;


    /**
     * Builds a completed VIEW action about a Thing named "DisponibilidadeView Page"; a fresh
     * action is built for both start and end.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("DisponibilidadeView Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects before starting the indexing call; onStop undoes the two steps in reverse
        // order.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

}
