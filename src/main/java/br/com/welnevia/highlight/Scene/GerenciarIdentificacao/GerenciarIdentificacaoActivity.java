/*
 * Screen where the user picks an operational unit, an agency and a client through three
 * autocomplete fields before moving on. It gives its base class this app's view helper, router and
 * database, binds the layout widgets in iniciarElementosUI, and fills each autocomplete from lists
 * held by the presenter output. Choosing a suggestion hands that option back to the output and
 * closes the keyboard. iniciarElementosUI has to run before the exibir methods, since they use the
 * autocomplete fields it assigns.
 */
package br.com.welnevia.highlight.Scene.GerenciarIdentificacao;

import SolteNo.General.GeneralAbstractView;
import SolteNo.GerenciarIdentificacao.GerenciarIdentificacaoView;

import Services.API.Aereo.Classes.Opcao;
import Services.API.Aereo.Classes.OpcaoAgencia;
import Services.Database.Repository;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Components.ClearableAutoCompleteTextView;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

public class GerenciarIdentificacaoActivity extends GerenciarIdentificacaoView {

    @Override
    public GeneralAbstractView generalView() {
        // Returns a fresh BaseView on each call, giving the base class this app's wheel and
        // error-modal layouts.
        return new BaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SolteNo.GerenciarIdentificacao.GerenciarIdentificacaoRouter createRouter() {
        // Fully qualified names tell the base router type apart from this package's class, which
        // has the same simple name.
        return new br.com.welnevia.highlight.Scene.GerenciarIdentificacao.GerenciarIdentificacaoRouter();
    }

    @Override
    protected Repository createDatabase() {
        // Repository built from the app's DataBaseBuilder, with this activity as its context.
        return new Repository(new DataBaseBuilder(), this);
    }

    @Override
    public void exibirUnidadesOperacionais() {
        // Starts as an empty adapter using the autocomplete row layout; the options are added one
        // at a time below.
        ArrayAdapter<Opcao> adapter = new ArrayAdapter<Opcao>(this, R.layout.layout_autocomplete_identificacao);

        // Copies the presenter's unit list as it is now; calling this again builds a new adapter
        // from the list at that moment.
        for (Opcao opcao : output.getUnidades()) {
            adapter.add(opcao);
        }

        autoCompleteUnidade.setAdapter(adapter);

        autoCompleteUnidade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item is read from the clicked adapter view, which holds the filtered
                // suggestions, not the full list: if typing narrows three units to one, position 0
                // is that remaining unit.
                Opcao unidadeSelecionada = (Opcao)adapterView.getItemAtPosition(position);

                output.selecionarUnidadeOperacional(unidadeSelecionada);
                fecharTeclado(autoCompleteUnidade);
            }
        });
    }

    @Override
    public void exibirAgencias() {
        ArrayAdapter<OpcaoAgencia> adapter = new ArrayAdapter<OpcaoAgencia>(this, R.layout.layout_autocomplete_identificacao);

        // Same pattern as the unit field, but typed to OpcaoAgencia and fed from the agency list.
        for (OpcaoAgencia opcao : output.getAgencias()) {
            adapter.add(opcao);
        }

        autoCompleteAgencia.setAdapter(adapter);

        autoCompleteAgencia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                OpcaoAgencia agenciaSelecionada = (OpcaoAgencia)adapterView.getItemAtPosition(position);

                // Hands the chosen agency to the presenter output, then hides the keyboard for
                // that field.
                output.selecionarAgencia(agenciaSelecionada);
                fecharTeclado(autoCompleteAgencia);
            }
        });
    }

    @Override
    public void exibirClientes() {
        ArrayAdapter<Opcao> adapter = new ArrayAdapter<Opcao>(this, R.layout.layout_autocomplete_identificacao);

        // Same pattern again, for clients, from the client list.
        for (Opcao opcao : output.getClientes()) {
            adapter.add(opcao);
        }

        autoCompleteCliente.setAdapter(adapter);

        autoCompleteCliente.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Opcao clienteSelecionado = (Opcao)adapterView.getItemAtPosition(position);

                output.selecionarCliente(clienteSelecionado);
                fecharTeclado(autoCompleteCliente);
            }
        });
    }

    @Override
    public void iniciarElementosUI() {
        // The layout has to be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_gerenciar_identificacao);

        txtNomeUsuario = (TextView) findViewById(R.id.identificacao_nome_usuario);
        txtNomeUnidade = (TextView) findViewById(R.id.identificacao_nome_unidade);
        txtNomeAgencia = (TextView) findViewById(R.id.identificacao_nome_agencia);
        txtNomeCliente = (TextView) findViewById(R.id.identificacao_nome_cliente);

        viewsUnidade = (LinearLayout) findViewById(R.id.identificacao_views_unidade);
        viewsAgencia = (LinearLayout) findViewById(R.id.identificacao_views_agencia);
        viewsCliente = (LinearLayout) findViewById(R.id.identificacao_views_cliente);

        autoCompleteUnidade = (ClearableAutoCompleteTextView) findViewById(R.id.identificacao_autocomplete_unidade);
        autoCompleteAgencia = (ClearableAutoCompleteTextView) findViewById(R.id.identificacao_autocomplete_agencia);
        autoCompleteCliente = (ClearableAutoCompleteTextView) findViewById(R.id.identificacao_autocomplete_cliente);

        progressUnidade = (ProgressBar) findViewById(R.id.identificacao_progresso_unidade);
        progressAgencia = (ProgressBar) findViewById(R.id.identificacao_progresso_agencia);
        progressCliente = (ProgressBar) findViewById(R.id.identificacao_progresso_cliente);

        scrollview = (ScrollView) findViewById(R.id.identificacao_scrollview);

        btnProsseguir = (Button) findViewById(R.id.identificacao_botao_prosseguir);

        // Called only after every widget field above is assigned, so the binding in the base class
        // sees them set.
        BindElementosUI();
    }
}
