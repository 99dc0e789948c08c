/*
 * Drives the ticket-issuing screen: it builds its widgets through abstract factory hooks, hands
 * user actions to the output presenter and renders what the presenter sends back. In onCreate,
 * widgets are built, listeners are attached, wiring runs, and then authentication, insurance
 * lookup and issue-data loading are requested. exibirDadosEmissao fills flights, fares and
 * passenger forms and keeps the passenger adapters. efetuarEmissao later reads those adapters back
 * into the issue request. Card panels are created lazily once and then only shown or hidden. Two
 * dialogs, the token prompt and the wheel pickers, collect input before calling back into the
 * presenter.
 */
package SolteNo.Emitir;

import BaseComponents.BaseWheelView;

import SolteNo.Emitir.LayoutViewModels.BilhetesViewAdapter;
import SolteNo.Emitir.LayoutViewModels.CartaoDeCreditoViewAdapter;
import SolteNo.Emitir.LayoutViewModels.IBilhetesViewDelegate;
import SolteNo.Emitir.LayoutViewModels.IRecuperarFinanciamentosCartaoDelegate;
import SolteNo.Emitir.LayoutViewModels.PassageiroValoresViewAdapter;
import SolteNo.Emitir.LayoutViewModels.PassageiroViewAdapter;
import SolteNo.Emitir.LayoutViewModels.VoosViewAdapter;
import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.CartaoDeCredito;
import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.Aereo.Classes.OpcaoDePagamento;
import Services.API.Aereo.Classes.OpcaoDocumento;
import Services.API.Aereo.Classes.OpcaoTourcode;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.Database.Repository;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class EmitirView extends GeneralActivity implements EmitirInterfaces.EmitirViewInput, EmitirInterfaces.EmitirPresenterOutput {

    /**
     * Presenter that receives every user action; onCreate calls it right after configuration, so
     * the configuration step must assign it, and onDestroy sets it back to null.
     */
    public EmitirInterfaces.EmitirViewOutput output;
    /**
     * Opens the insurance dialog; used after tickets are confirmed.
     */
    public EmitirRouter router;

    protected LinearLayout passageiros;
    protected LinearLayout voos;
    protected LinearLayout valores;
    protected TextView localizador;
    protected SwitchCompat removerRav;
    protected SwitchCompat removerFee;
    protected EditText valorRav;
    protected EditText valorFee;
    protected TextView totalGeral;
    protected LinearLayout rav;
    protected LinearLayout fee;


    protected EditText requisicao;
    protected EditText centroDeCusto;
    protected EditText empenho;

    protected TextView formaPagamento;
    protected LinearLayout cartaoCredito;

    protected SwitchCompat usarMesmoCartao;
    protected TextView formaPagamentoTaxas;
    protected LinearLayout cartaoCreditoCobrancas;
    protected LinearLayout cobrancasMesmoCartaoDeCredito;

    protected TextView tourcode;
    protected LinearLayout tourcodes;
    protected LinearLayout dadosCorporativos;

    protected LinearLayout remocaoRav;
    protected LinearLayout remocaoFee;
    protected TextView labelDadosCorporativos;
    protected Button confirmarEmissao;

    /**
     * Plus and minus icons swapped on the corporate-data label to show whether that section is
     * collapsed or expanded.
     */
    protected Drawable icoMais;
    protected Drawable icoMenos;

    //Gr
    protected LinearLayout emitirgr;
    protected TextView requisicaogr;

    /**
     * Optional security-key field: efetuarEmissao checks it for null, so a screen may leave it
     * unassigned.
     */
    protected EditText chaveDeSeguranca;

    /**
     * Card panels for the main payment and for the charges; each starts null and
     * exibirCartaoDeCredito or exibirCartaoDeCreditoCobrancas builds it on first display.
     */
    protected CartaoDeCreditoViewAdapter viewCartaoDeCredito;
    protected CartaoDeCreditoViewAdapter viewCartaoDeCreditoCobrancas;

    /**
     * Text written into the RAV or FEE field when its remove switch is checked; it uses a comma as
     * the decimal separator, matching the dot-to-comma rewrite in the text watchers.
     */
    protected final String valorZero = "0,00";
    /**
     * Values last received from the presenter, restored when a remove switch is turned back off;
     * they hold "0,00" until exibirDadosEmissao runs.
     */
    protected String valorOriginalRav = valorZero;
    protected String valorOriginalFee = valorZero;

    /**
     * Passenger form adapters in display order; efetuarEmissao reads each one back to build the
     * request, so only forms added here are sent.
     */
    protected List<PassageiroViewAdapter> viewsPassageiros;

    /**
     * Airline system name taken from the starting intent; it is passed to the payment selection
     * and decides whether the card panel shows email and phone fields.
     */
    protected String sistema;

    /**
     * Subclasses supply the layout: this hook must assign the widget fields, because
     * iniciarEventos attaches listeners to them right afterwards.
     */
    protected abstract void iniciarElementosTela();
    protected abstract EmitirRouter createRouter();
    protected abstract Repository createDatabase();

    /**
     * Factory hooks for the row and panel adapters the presenter callbacks place into the
     * containers.
     */
    protected abstract VoosViewAdapter createVoosView(Context context, EmitirModel.InformacaoVoo voo);
    protected abstract PassageiroValoresViewAdapter createPassageiroValoresView(EmitirModel.DescricaoValoresPassageiro valores);
    protected abstract PassageiroViewAdapter cratePassageiroView(InformacoesComplementaresPassageiro informacoes, List<OpcaoDocumento> opcoes);
    protected abstract CartaoDeCreditoViewAdapter createCartaoDeCreditoView(Context context, GeneralAbstractView baseView, List<OpcaoBandeiraCartaoDeCredito> bandeiras, IRecuperarFinanciamentosCartaoDelegate delegate);
    protected abstract BilhetesViewAdapter createBilhetesView(Context context, List<Bilhete> bilhetes, IBilhetesViewDelegate delegate);

    public EmitirView() {
        viewsPassageiros = new ArrayList<>();
    }

    //region Overriders

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: widgets must exist before listeners are attached, and both must be ready
        // before the presenter is configured and starts pushing data back.
        iniciarElementosTela();
        iniciarEventos();
        sistema=getIntent().getStringExtra("SISTEMA");

        // Wires presenter and router to this view; the three output calls below need output to be
        // non-null by this point.
        EmitirConfigurator.Configure(this, createRouter(), createDatabase());
        output.AutenticarUsuario();
        output.buscaSeguros();
        output.recuperarDadosEmissao();       
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown, and the field is cleared so
        // later callbacks cannot reach it through this view.
        output.onDestroy();
        output = null;
        super.onDestroy();
    }

    //endregion

    //region Presenter Output-----------------------------------------------------------------------

    @Override
    public void exibirDadosEmissao(EmitirModel.DadosEmissao dadosEmissao) {
        // Each loop appends to its container without clearing it, so a second call would add a
        // second set of rows.
        localizador.setText(dadosEmissao.Localizador);

        for (EmitirModel.InformacaoVoo voo :  dadosEmissao.Voos) {
            VoosViewAdapter view = createVoosView(this, voo);
            voos.addView(view.getView());
        }

        for (EmitirModel.DescricaoValoresPassageiro valor : dadosEmissao.Valores) {
            PassageiroValoresViewAdapter view = createPassageiroValoresView(valor);
            valores.addView(view.getView());
        }

        for (InformacoesComplementaresPassageiro passageiro :  dadosEmissao.Passageiros) {
            PassageiroViewAdapter view = cratePassageiroView(passageiro, dadosEmissao.OpcoesDeDocumento);
            passageiros.addView(view.getView());

            // The adapter is kept so its filled-in data can be collected when the issue is
            // confirmed.
            viewsPassageiros.add(view);
        }
        totalGeral.setText(dadosEmissao.TotalGeral);

        rav.setVisibility(dadosEmissao.ExibirRAV ? View.VISIBLE : View.GONE);
        // Enabled state follows permission; remocaoRav, which holds the remove switch, is hidden
        // when changes are not allowed.
        valorRav.setEnabled(dadosEmissao.PermitirAlterarRAV);
        remocaoRav.setVisibility(dadosEmissao.PermitirAlterarRAV ? View.VISIBLE : View.GONE);
        valorRav.setText(dadosEmissao.ValorRAV);
        // Stored so that unchecking removerRav restores this server value instead of the zero.
        valorOriginalRav = dadosEmissao.ValorRAV;

        fee.setVisibility(dadosEmissao.ExibirFEE ? View.VISIBLE : View.GONE);
        remocaoFee.setVisibility(dadosEmissao.PermitirAlterarFEE ? View.VISIBLE : View.GONE);
        valorFee.setEnabled(dadosEmissao.PermitirAlterarFEE);
        valorFee.setText(dadosEmissao.ValorFEE);
        valorOriginalFee = dadosEmissao.ValorFEE;


        // Numeric keyboard with a decimal point; the key listener set in iniciarEventos further
        // limits keys to digits and the locale separator.
        valorRav.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        valorRav.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        valorRav.addTextChangedListener(new TextWatcher() {
            // Guard against re-entry: setText inside afterTextChanged fires this watcher again,
            // and the flag makes that nested call do nothing.
            boolean mEditing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEditing) {
                    mEditing = true;

                    // Any dot becomes a comma, so "12.50" is rewritten as "12,50" to match the
                    // comma format used by valorZero.
                    String digits = s.toString().contains(".")?s.toString().replace(".", ","):s.toString();
                    valorRav.setText(digits);
                    // setText moves the cursor, so it is placed back at the end to keep typing
                    // appending.
                    valorRav.setSelection(valorRav.getText().toString().length());

                    mEditing = false;
                }
            }
        });

        valorFee.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        valorFee.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        valorFee.addTextChangedListener(new TextWatcher() {
            boolean mEditing;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEditing) {
                    mEditing = true;

                    // Same dot-to-comma rewrite and re-entry guard as the RAV field, applied to
                    // the FEE value.
                    String digits = s.toString().contains(".")?s.toString().replace(".", ","):s.toString();
                    valorFee.setText(digits);
                    valorFee.setSelection(valorFee.getText().toString().length());

                    mEditing = false;
                }
            }
        });
    }

    @Override
    public void exibirFormaDePagamento(String descricao, boolean exibirCartao,String sistema) {
        formaPagamento.setText(descricao);
        // Shows or hides the main card panel; the panel is created only on the first show.
        if (exibirCartao) {
            exibirCartaoDeCredito(sistema);
        }
        else {
            ocultarCartaoDeCredito();
        }

        // Exact, case-sensitive match: only the description "GR" reveals the GR block holding the
        // extra requisition field.
        if (descricao.equals("GR")){
            exibirGR();
        }else{
            ocultarGR();
        }
    }
    private void exibirGR(){
        this.emitirgr.setVisibility(View.VISIBLE);
    }
    private void ocultarGR(){
        this.emitirgr.setVisibility(View.GONE);
    }

    @Override
    public void exibirFormaDePagamentoCobrancas(String descricao, boolean exibirCartao) {
        formaPagamentoTaxas.setText(descricao);
        if (exibirCartao) {
            // Same lazy panel handling as the main payment, using the presenter's separate charge
            // brands and financing calls.
            exibirCartaoDeCreditoCobrancas();
        }
        else {
            ocultarCartaoDeCreditoCobrancas();
        }
    }

    @Override
    public void exibirOpcaoDeMesmoCartao(boolean exibir) {
        // Shows the row with the switch that lets charges reuse the main card.
        cobrancasMesmoCartaoDeCredito.setVisibility(exibir ? View.VISIBLE : View.GONE);
    }

    @Override
    public void exibirTourcodes(boolean exibir) {
        tourcodes.setVisibility(exibir ? View.VISIBLE : View.GONE);
    }

    @Override
    public void exibirTourcodeSelecionado(OpcaoTourcode opcao) {
        tourcode.setText(opcao.Descricao);
    }

    @Override
    public void apresentarBilhetes(final List<Bilhete> bilhetes)
    {
        // Once the user concludes on the ticket list, the tickets are returned to the calling
        // activity as RESULT_OK, the screen finishes, and then the insurance dialog is requested.
        BilhetesViewAdapter bilhetesViewAdapter = createBilhetesView(this, bilhetes, new IBilhetesViewDelegate() {
            @Override
            public void concluir() {
                Intent returnIntent = EmitirIntentResult.Create(bilhetes);
                setResult(RESULT_OK,returnIntent);
                EmitirView.this.finish();
                mostrarDialogSeguro();
            }
        });
        bilhetesViewAdapter.show();
    }

    @Override
    public void mostrarDialogSeguro() {
        // The router gets this activity as the context for the dialog.
        this.router.abrirDialogSeguros(this);
    }

    //endregion

    //region Eventos

    private void iniciarEventos() {
        formaPagamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fecharTeclado(v);

                // Opens the picker only when the presenter has options, preselecting the first
                // one; an empty list shows a toast instead.
                if (output.getOpcoesPagamento().size() > 0) {
                    exibirFormaDeFormasDePagamento(output.getOpcoesPagamento(),0, new FormaDePagamentoSelecionadaCallBack<OpcaoDePagamento>() {
                        @Override
                        public void call(OpcaoDePagamento opcao) {
                            // The chosen option is passed along with the system read in onCreate,
                            // so the presenter can decide on the card panel.
                            output.selecionarOpcaoDePagamento(opcao,sistema);
                        }
                    });
                }
                else {
                    Toast.makeText(getApplicationContext(),"Não ha formas de pagamentos cadastrados",Toast.LENGTH_SHORT).show();
                }
            }
        });

        formaPagamentoTaxas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fecharTeclado(v);

                if (output.getOpcoesPagamentoCobrancas().size() > 0){
                    exibirFormaDeFormasDePagamento(output.getOpcoesPagamentoCobrancas(),0, new FormaDePagamentoSelecionadaCallBack<OpcaoDePagamento>() {

                        @Override
                        public void call(OpcaoDePagamento opcao) {
                            // Charge payment choices go to a separate presenter method and do not
                            // touch the main payment.
                            output.selecionarOpcaoDePagamentoParaCobranca(opcao);
                        }
                    });
                }
                else {
                    Toast.makeText(getApplicationContext(),"Não ha formas de pagamentos cadastrados",Toast.LENGTH_SHORT).show();
                }
            }
        });

        labelDadosCorporativos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the corporate-data section and swaps the label icon: minus while open,
                // plus while collapsed.
                boolean visible = dadosCorporativos.getVisibility() == View.VISIBLE;
                dadosCorporativos.setVisibility(visible ? View.GONE : View.VISIBLE);
                labelDadosCorporativos.setCompoundDrawablesWithIntrinsicBounds(null, null, visible ? icoMais : icoMenos, null);
            }
        });

        removerRav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked puts "0,00" in the field and locks it; unchecked restores the original
                // value and unlocks it. The setText also runs the field's text watcher.
                valorRav.setText(isChecked ? valorZero : valorOriginalRav);
                valorRav.setEnabled(!isChecked);
            }
        });

        removerFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                valorFee.setText(isChecked ? valorZero : valorOriginalFee);
                valorFee.setEnabled(!isChecked);
            }
        });

        usarMesmoCartao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // The flag is inverted before it reaches the presenter: checking the switch sends
               // false, and unchecking it sends true.
               output.utilizarMesmoCartaoParaCobrancas(!isChecked);
            }
        });

        // The locale's decimal separator is added to the allowed keys, so on a dot locale the
        // keyboard accepts "." and the text watcher then turns it into ",".
        DecimalFormatSymbols d = DecimalFormatSymbols.getInstance(Locale.getDefault());

        // A 9,2 filter limits the digit count before and after the separator; see
        // DecimalDigitsInputFilter for how the current text is checked.
        valorRav.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(9,2)});
        valorRav.setKeyListener(DigitsKeyListener.getInstance("0123456789" + d.getDecimalSeparator()));

        valorFee.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(9,2)});
        valorFee.setKeyListener(DigitsKeyListener.getInstance("0123456789" + d.getDecimalSeparator()));

        tourcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the tourcode wheel only when options exist; otherwise a toast reports that
                // none are registered.
                if (output.getOpcoesTourcode().size() > 0) {
                    exibirSelecaoDeTourcode(output.getOpcoesTourcode());
                }
                else {
                    Toast.makeText(getApplicationContext(),"Não ha tourcodes cadastrados",Toast.LENGTH_SHORT).show();
                }

            }
        });

        confirmarEmissao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same path runs again after a successful token check, so the token branch
                // inside efetuarEmissao decides whether a prompt appears first.
                efetuarEmissao();
            }
        });

    }

    /**
     * Prompts for a numeric token, has the presenter validate it, and on success clears the token
     * requirement and retries the issue.
     */
    public void ValidarSegurancaToken(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final EditText campoTokenDeSeguranca = new EditText(this);
        campoTokenDeSeguranca.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        String s1;

        // A positive position is shown in the prompt; for example 2 gives "Digite o Token N° 2:",
        // and zero or below gives the generic prompt.
        int posicao = output.getPosicaoToken();

        if (posicao > 0) {
            s1 = "Digite o Token N° " + posicao + ":";
        }
        else {
            s1 = "Digite o Token:";
        }

        builder.setTitle("Token de Segurança")
                .setMessage(s1)
                .setView(campoTokenDeSeguranca);
        builder.setPositiveButton("Prosseguir", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The wait indicator is shown before the request and hidden in all three outcomes:
                // valid, invalid and request error.
                exibirAguarde("Aguarde.");

                String tokenDeSeguranca = campoTokenDeSeguranca.getText().toString();

                output.ValidarSegurancaToken(tokenDeSeguranca, new IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS>() {
                    @Override
                    public void AoConcluir(ValidarSegurancaTokenRS rs) {

                        if (rs.TokenValidado) {
                            ocultarAguarde();
                            // The flag must be cleared first, or efetuarEmissao would open this
                            // prompt again instead of building the request.
                            output.setRequerValidacaoDeToken(false);
                            efetuarEmissao();
                        }
                        else {
                            ocultarAguarde();
                            exibirMensagemDeErro("Token inválido.");
                        }
                    }
                    @Override
                    public void AoConcluirComErro(IDefaultRequest request) {

                        ocultarAguarde();
                        exibirMensagemDeErro("Não foi possível concluir a operação.");
                    }
                });
            }
        });

        // Cancel only closes the dialog; no issue is attempted and the token requirement stays
        // set.
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void efetuarEmissao(){
        // While the presenter still requires a token, no request is built and the token prompt
        // opens instead.
        if (output.getRequerValidacaoDeToken()) {
            ValidarSegurancaToken();
        }
        else {
            EmitirModel.Emitir.Request request = new EmitirModel.Emitir.Request();

            List<InformacoesComplementaresPassageiro> informacoesPassageiro = new ArrayList<>();

            // Every passenger gets the same corporate requisition, commitment and cost-center
            // values from the shared fields, added to the data read back from that passenger's
            // form.
            for (PassageiroViewAdapter view : this.viewsPassageiros) {
                InformacoesComplementaresPassageiro infoPax = view.recuperarInformacoesDoPassageiro();
                infoPax.Requisicao = requisicao.getText().toString();
                infoPax.Empenho = empenho.getText().toString();
                infoPax.CentroDeCusto = centroDeCusto.getText().toString();

                informacoesPassageiro.add(infoPax);
            }

            request.passageiros = informacoesPassageiro;
            request.removerRAV = removerRav.isChecked();
            // The amounts are sent as displayed text with the comma separator, along with the
            // remove flags, so the presenter receives both the switch state and the field value.
            request.valorRAV = valorRav.getText().toString();
            request.removerFEE = removerFee.isChecked();
            request.valorFEE = valorFee.getText().toString();
            request.Requisicao= requisicaogr.getText().toString();

            // The key is copied only when this screen has the field; otherwise it is left as the
            // request default.
            if(this.chaveDeSeguranca!=null){
                request.ChaveDeSeguranca=this.chaveDeSeguranca.getText().toString();
            }

            output.Emitir(request);
        }
    }

    private void exibirCartaoDeCredito(String sistema) {
        // Built once: later calls reuse the panel and only change its visibility, so the brand
        // list is read from the presenter just the first time.
        if (viewCartaoDeCredito == null) {
            viewCartaoDeCredito = createCartaoDeCreditoView(this, generalView(), output.getOpcoesDeBandeiraParaPagamento() , new IRecuperarFinanciamentosCartaoDelegate() {
                @Override
                public void recuperarFinanciamentos(CartaoDeCredito cartaoDeCredito) {
                    // The presenter fetches financing for the chosen card asynchronously, and the
                    // callback fills the same panel that asked.
                    output.RecuperarFormasDeFinanciamentoPagamento(cartaoDeCredito, new EmitirInterfaces.RecuperarFinanciamentosCallBack() {
                        @Override
                        public void call(List<FormaDeFinanciamento> financiamentos) {
                            viewCartaoDeCredito.preencherFinanciamentos(financiamentos);
                        }
                    });
                }

                @Override
                public void selecionarFormaDeFinanciamento(FormaDeFinanciamento financiamento) {
                    output.SelecionarFormaDeFinanciamento(financiamento);
                }
            });
            cartaoCredito.addView(viewCartaoDeCredito.getView());
        }
        cartaoCredito.setVisibility(View.VISIBLE);
        // System names are compared case-insensitively by upper-casing first, so "latam" and
        // "LATAM" both reveal the email and phone fields; a null system would fail here.
        if(sistema.toUpperCase().equals("LATAM")) {
            viewCartaoDeCredito.exibirEmailTelefone();
        }

    }

    private void ocultarCartaoDeCredito() {
        cartaoCredito.setVisibility(View.GONE);
    }

    private void exibirCartaoDeCreditoCobrancas() {
        // Lazy build for the charge card panel, backed by the charge-specific brand list and
        // financing calls.
        if (viewCartaoDeCreditoCobrancas == null) {
            viewCartaoDeCreditoCobrancas = createCartaoDeCreditoView(this, generalView(), output.getOpcoesDeBandeiraParaPagamentoCobrancas(), new IRecuperarFinanciamentosCartaoDelegate() {
                @Override
                public void recuperarFinanciamentos(CartaoDeCredito cartaoDeCredito) {
                    output.RecuperarFormasDeFinanciamentoPagamentoCobrancas(cartaoDeCredito, new EmitirInterfaces.RecuperarFinanciamentosCallBack() {
                        @Override
                        public void call(List<FormaDeFinanciamento> financiamentos) {
                            viewCartaoDeCreditoCobrancas.preencherFinanciamentos(financiamentos);
                        }
                    });
                }

                @Override
                public void selecionarFormaDeFinanciamento(FormaDeFinanciamento financiamento) {
                    output.SelecionarFormaDeFinanciamentoCobrancas(financiamento);
                }
            });
            cartaoCreditoCobrancas.addView(viewCartaoDeCreditoCobrancas.getView());
        }
        cartaoCreditoCobrancas.setVisibility(View.VISIBLE);
    }

    private void ocultarCartaoDeCreditoCobrancas() {
        cartaoCreditoCobrancas.setVisibility(View.GONE);
    }

    //endregion

    //region Wheel Dialogs

    private void exibirSelecaoDeTourcode(List<OpcaoTourcode> tourcodes) {
        // The wheel is built by the shared base view and placed into a dialog; the selection is
        // read only when the positive button is pressed.
        View outerView = generalView().createWheelView(this);
        final BaseWheelView baseWheelView = generalView().getWheelView(outerView);
        baseWheelView.setTextSize(10);
        baseWheelView.setOffset(2);
        baseWheelView.setItems(tourcodes);
        // Preselects the first option flagged as selected and falls back to index 0 when none is
        // flagged.
        int selecionado = 0;
        for (OpcaoTourcode opcao : tourcodes) {
            if (opcao.Selecionado) {
                selecionado = tourcodes.indexOf(opcao);
                break;
            }
        }
        baseWheelView.setSeletion(selecionado);

        AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle("Tourcode:")
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The wheel's item is cast back to OpcaoTourcode because the wheel was filled with
                // that list.
                output.SelecionarTourcode((OpcaoTourcode)baseWheelView.getSeletedItem());
            }
        });
        modal.show();

    }

    /**
     * Generic payment picker used for both main payment and charges; the caller's callback decides
     * which presenter method gets the choice.
     */
    private void exibirFormaDeFormasDePagamento(List<OpcaoDePagamento> itens, int formaSelecionada, final FormaDePagamentoSelecionadaCallBack<OpcaoDePagamento> onSelected ) {
        View outerView = generalView().createWheelView(this);
        final BaseWheelView baseWheelView = generalView().getWheelView(outerView);
        baseWheelView.setOffset(2);
        baseWheelView.setItems(itens);
        // The initial index is the caller's formaSelecionada; both current callers pass 0.
        baseWheelView.setSeletion(formaSelecionada);

        AlertDialog modal = new AlertDialog.Builder(this)
                .setTitle("Forma de pagamento:")
                .setView(outerView)
                .create();

        modal.setButton(DialogInterface.BUTTON_POSITIVE, "Selecionar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onSelected.call((OpcaoDePagamento)baseWheelView.getSeletedItem());
            }
        });
        modal.show();
    }

    //endregion

    //region Interfaces

    public abstract class FormaDePagamentoSelecionadaCallBack<T> {
        /**
         * Receives the item chosen in a wheel dialog.
         */
        public abstract void call(T opcao);
    }

    //endregion

    //region Input Filter

    public class DecimalDigitsInputFilter implements InputFilter {
        /**
         * Built once per filter from the digit limits and the current locale's separator.
         */
        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
            DecimalFormatSymbols d = new DecimalFormatSymbols(Locale.getDefault());
            // The separator is escaped with a backslash so a dot is read literally by the regex.
            String s = "\\" + d.getDecimalSeparator();
            // For (9,2) with a comma separator this becomes "[0-9]{0,8}+((\,[0-9]{0,1})?)||(\,)?".
            // The alternatives are up to eight digits with an optional separator and at most one
            // decimal digit, empty text, or a lone separator.
            mPattern=Pattern.compile(
                    "[0-9]{0,"+(digitsBeforeZero-1)+"}+((" + s + "[0-9]{0,"+(digitsAfterZero-1)+"})?)||(" + s + ")?");
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The match runs on dest, the field text before this edit, not on the text that would
            // result from it.
            Matcher matcher=mPattern.matcher(dest);
            if(!matcher.matches()) {
                // Returning an empty string drops the incoming characters; returning null keeps
                // them unchanged.
                return "";
            }
            return null;
        }
    }

    //endregion
}
