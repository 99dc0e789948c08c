/*
 * Android activity base for the identification screen: subclasses build the widgets, supply the
 * repository and router, and fill the selection lists. This class wires the screen at creation and
 * renders what the presenter sends. onCreate reads the point of sale, hands itself to the
 * configurator, then asks output to apply user settings, which starts the chain that ends in
 * label, field, visibility and progress updates here. Clicking proceed calls
 * output.gerenciarIdentificacao, and the router later moves to the main screen.
 */
package SolteNo.GerenciarIdentificacao;

import BaseComponents.ClearableAutoCompleteTextView;

import SolteNo.General.GeneralActivity;

import Services.Database.Repository;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public abstract class GerenciarIdentificacaoView extends GeneralActivity implements
        GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoViewInput,
        GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoPresenterOutput {

    public GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoViewOutput output;
    public GerenciarIdentificacaoRouter router;

    // UI
    public Button btnProsseguir;

    public TextView txtNomeUsuario;
    public TextView txtNomeUnidade;
    public TextView txtNomeAgencia;
    public TextView txtNomeCliente;

    public ClearableAutoCompleteTextView autoCompleteAgencia;
    public ClearableAutoCompleteTextView autoCompleteCliente;
    public ClearableAutoCompleteTextView autoCompleteUnidade;

    public ProgressBar progressUnidade;
    public ProgressBar progressAgencia;
    public ProgressBar progressCliente;

    public LinearLayout viewsUnidade;
    public LinearLayout viewsAgencia;
    public LinearLayout viewsCliente;
    public ScrollView scrollview;

    /**
     * Stays null when the launching intent has no PONTOVENDA extra.
     */
    String pontoDeVenda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before configuration so the widgets exist before any callback triggered by the
        // settings request can render into them.
        iniciarElementosUI();

        if (getIntent().hasExtra("PONTOVENDA")) {
            pontoDeVenda = getIntent().getStringExtra("PONTOVENDA");
        }

        // Configure must assign output here, since the next line dereferences it.
        GerenciarIdentificacaoConfigurator.Configure(this, this.createDatabase(),
                this.createRouter());

        this.output.aplicarConfiguracoesDeUsuario(pontoDeVenda);
    }

    @Override
    public void onDestroy() {
        // The interactor is told first, then the reference is dropped, and only then does the
        // activity's own teardown run.
        output.onDestroy();
        output = null;
        super.onDestroy();
    }

    //region View
    public abstract void iniciarElementosUI();

    protected abstract Repository createDatabase();

    protected abstract GerenciarIdentificacaoRouter createRouter();

    /**
     * Requires btnProsseguir to be assigned first; each click calls output.gerenciarIdentificacao.
     */
    public void BindElementosUI() {
        btnProsseguir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                output.gerenciarIdentificacao();
            }
        });
    }

    /**
     * Each of the four name labels keeps its previous text when given null or an empty string;
     * otherwise the label gets a prefix, so "X" becomes "Usuário: X".
     */
    public void exibirNomeDoUsuario(String nomeUsuario) {
        if (nomeUsuario != null && !nomeUsuario.isEmpty())
            txtNomeUsuario.setText("Usuário: " + nomeUsuario);
    }

    public void exibirNomeDaUnidade(String nomeUnidade) {
        if (nomeUnidade != null && !nomeUnidade.isEmpty())
            txtNomeUnidade.setText("Unidade: " + nomeUnidade);
    }

    public void exibirNomeDaAgencia(String nomeAgencia) {
        if (nomeAgencia != null && !nomeAgencia.isEmpty())
            txtNomeAgencia.setText("Agência: " + nomeAgencia);
    }

    public void exibirNomeDaCliente(String nomeCliente) {
        if (nomeCliente != null && !nomeCliente.isEmpty())
            txtNomeCliente.setText("Cliente: " + nomeCliente);
    }

    public void exibirUnidadeSelecionada(String nomeUnidade) {
        autoCompleteUnidade.setText(nomeUnidade);
    }

    public void exibirAgenciaSelecionada(String nomeAgencia) {
        autoCompleteAgencia.setText(nomeAgencia);
    }

    public void exibirClienteSelecionado(String nomeCliente) {
        autoCompleteCliente.setText(nomeCliente);
    }

    public void ocultarCamposUnidadeOperacional(Boolean ocultar) {
        // true maps to GONE and false to VISIBLE; the scroll view then jumps to its bottom so a
        // newly shown section is reachable.
        viewsUnidade.setVisibility(ocultar ? View.GONE : View.VISIBLE);
        scrollview.fullScroll(View.FOCUS_DOWN);
    }

    public void ocultarCamposAgencia(Boolean ocultar) {
        viewsAgencia.setVisibility(ocultar ? View.GONE : View.VISIBLE);
        scrollview.fullScroll(View.FOCUS_DOWN);
    }

    public void ocultarCamposCliente(Boolean ocultar) {
        viewsCliente.setVisibility(ocultar ? View.GONE : View.VISIBLE);
        scrollview.fullScroll(View.FOCUS_DOWN);
    }

    public void exibirMensagemDeErro(String... erro) {
        // Joins all messages into one short toast, so ("a", "b") shows "a, b".
        Toast.makeText(this, TextUtils.join(", ", erro), Toast.LENGTH_SHORT).show();
    }

    public void prosseguirParaTelaPrincipal() {
        router.prosseguirParaTelaPrincipal(this);
    }

    @Override
    public void animarRecuperacaoDeUnidades(boolean load) {
        animarProgress(progressUnidade, load);
        autoCompleteUnidade.setFocusable(load);
        autoCompleteUnidade.setFocusableInTouchMode(load);
    }

    @Override
    public void animarRecuperacaoDeAgencias(boolean load) {
        animarProgress(progressAgencia, load);
        autoCompleteAgencia.setFocusable(load);
        autoCompleteAgencia.setFocusableInTouchMode(load);
    }

    @Override
    public void animarRecuperacaoDeClientes(boolean load) {
        animarProgress(progressCliente, load);
        autoCompleteCliente.setFocusable(load);
        autoCompleteCliente.setFocusableInTouchMode(load);
    }

    private void animarProgress(ProgressBar progressBar, boolean load) {
        if (!load) {
            progressBar.setVisibility(View.VISIBLE);

            // Fills the bar from 0 to 85 over 2000 ms.
            ProgressBarAnimation anim = new ProgressBarAnimation(progressBar, 0, 85);
            anim.setDuration(2000);

            progressBar.startAnimation(anim);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public abstract void exibirUnidadesOperacionais();

    public abstract void exibirAgencias();

    public abstract void exibirClientes();

    /**
     * Moves a progress bar linearly between two values as the animation runs. The value is from +
     * (to - from) * interpolatedTime, truncated to int, so going from 0 to 85 at time 0.5 gives
     * 42.5 and sets 42.
     */
    public class ProgressBarAnimation extends Animation {
        private ProgressBar progressBar;
        private float from;
        private float to;

        public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
            super();
            this.progressBar = progressBar;
            this.from = from;
            this.to = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            float value = from + (to - from) * interpolatedTime;
            progressBar.setProgress((int) value);
        }
    }
    //endregion
}
