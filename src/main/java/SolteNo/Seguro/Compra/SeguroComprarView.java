/*
 * Android screen for buying an insurance policy. It collects contact data, each insured person's
 * data and a payment choice, then turns them into one ReservarSugestaoRQ that Confirmar hands to
 * output.ComprarSeguro. onCreate runs the configurator, then the subclass's
 * inicializarElementosDeTela, then inicializarEventosDeTela. Choosing a payment option goes
 * through exibirFormaDePagamento, which starts an asynchronous SelecionarFormaDePagamento call.
 * That call stores the card brands and receiving form on output, and the later Confirmar click
 * reads them back. The credit-card panel is built lazily, only once, and after that it is only
 * shown or hidden.
 */
package SolteNo.Seguro.Compra;

import BaseComponents.DateTextWatcher;

import SolteNo.Emitir.EmitirInterfaces;
import SolteNo.Emitir.LayoutViewModels.CartaoDeCreditoViewAdapter;
import SolteNo.Emitir.LayoutViewModels.IRecuperarFinanciamentosCartaoDelegate;
import SolteNo.General.GeneralAbstractView;
import SolteNo.General.GeneralActivity;

import Services.API.Aereo.Classes.CartaoDeCredito;
import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Classes.BandeiraCartao;
import Services.API.Seguro.Classes.Contato;
import Services.API.Seguro.Classes.Documento;
import Services.API.Seguro.Classes.Financiamento;
import Services.API.Seguro.Classes.FormaDePagamento;
import Services.API.Seguro.Classes.FormasDePagamento;
import Services.API.Seguro.Classes.ListReserva;
import Services.API.Seguro.Classes.Pagamento;
import Services.API.Seguro.Classes.Parametros;
import Services.API.Seguro.Classes.Segurados;
import Services.API.Seguro.Classes.Seguro;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Seguro.Request.IDefaultRequest;
import Services.API.Seguro.Request.ReservarSugestaoRQ;
import Services.API.Seguro.Request.SelecionarFormaDePagamentoRQ;
import Services.API.Seguro.Response.SelecionarFormaDePagamentoRS;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract activity: subclasses supply the router, the reservation list, the card view factory and
 * every widget lookup, so this class never touches layout ids directly.
 */
public abstract class SeguroComprarView extends GeneralActivity implements SeguroComprarInterfaces.SeguroComprarViewInput, SeguroComprarInterfaces.SeguroComprarPresenterOutput {
    /**
     * Used only by ProsseguirParaConfirmacao to move to the confirmation step together with
     * getReserva().
     */
    public SeguroComprarRouter router;
    /**
     * Shared state holder for the purchase: availability, insured list, card brands, receiving
     * form and the chosen financing are all read from or written to it. It must be set before any
     * click or spinner event fires.
     */
    public SeguroComprarInterfaces.SeguroComprarViewOutput output;

    protected EditText contatoNome;
    protected EditText contatoEmail;
    protected EditText contatoTelefone;

    public Spinner PagamentoForma;
    public SwitchCompat CriarSemPagamento;
    protected LinearLayout cartaoCredito;
    /**
     * Stays null until a card-type payment succeeds in exibirCartaoDeCredito. Confirmar shows an
     * error and sends nothing when a card form is chosen while this is still null.
     */
    protected CartaoDeCreditoViewAdapter viewCartaoDeCredito;
    protected CartaoDeCreditoViewAdapter viewCartaoDeCreditoCobrancas;

    protected Button Confirmar;

    protected RecyclerView assegurados;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The router is created by the subclass and handed over here, before any widget exists.
        SeguroComprarConfigurator.Configure(this, createRouter());

        inicializarElementosDeTela();

        // Must come after inicializarElementosDeTela, because it dereferences PagamentoForma and
        // Confirmar; if those are unassigned it throws.
        inicializarEventosDeTela();
    }

    /**
     * Binds one InformacoesComplementaresPassageiro per row. Only name, surname and document
     * number are prefilled; the other fields start empty for the user to fill.
     */
    protected class SeguroComprarAsseguradosAdapter extends RecyclerView.Adapter<SeguroComprarAsseguradosAdapter.AsseguradosCustomViewHolder> {
        List<InformacoesComplementaresPassageiro> assegurados;
        public SeguroComprarAsseguradosAdapter(List<InformacoesComplementaresPassageiro> assegurados) {
            this.assegurados = assegurados;
        }

        @Override
        public void onBindViewHolder(AsseguradosCustomViewHolder holder, int position) {
            InformacoesComplementaresPassageiro s = assegurados.get(position);

            // Rows are numbered from 1, so position 0 shows "1º Segurado".
            holder.seguradoTituloIdade.setText((position + 1) + "º Segurado");

            holder.seguradoNome.setText(s.Nome);
            holder.seguradoSobrenome.setText(s.Sobrenome);

            if (s.Documento != null) {
                // The concatenation turns Numero into text whatever its type.
                holder.seguradoDocNumero.setText("" + s.Documento.Numero);
            } else {
                // Clears the field so a recycled row does not keep the previous passenger's
                // document number.
                holder.seguradoDocNumero.setText("");
            }
        }

        @Override
        public AsseguradosCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getAsseguradosViewHolder(parent);
            AsseguradosCustomViewHolder vh = new AsseguradosCustomViewHolder(v);

            return vh;
        }

        @Override
        public int getItemCount() {
            return assegurados.size();
        }

        /**
         * Finds each field through the abstract getters. Confirmar later calls the same getters on
         * the row views, so both must resolve the same widgets.
         */
        protected class AsseguradosCustomViewHolder extends RecyclerView.ViewHolder {

            protected TextView seguradoTituloIdade;
            protected EditText seguradoNome;
            protected EditText seguradoSobrenome;
            protected Spinner seguradoSexo;
            protected EditText seguradoNascimento;
            protected Spinner seguradoDocTipo;

            protected EditText seguradoDocNumero;
            protected EditText seguradoCep;
            protected EditText seguradoEndereco;
            protected EditText seguradoCidade;
            protected EditText seguradoUF;
            protected EditText seguradoTelefone;
            protected EditText seguradoEmail;

            public AsseguradosCustomViewHolder(final View seguradoView) {
                super(seguradoView);

                seguradoTituloIdade = getSeguradoTituloIdade(seguradoView);
                seguradoNome = getSeguradoNome(seguradoView);
                seguradoSobrenome = getSeguradoSobrenome(seguradoView);
                seguradoSexo = getSeguradoSexo(seguradoView);
                seguradoNascimento = getSeguradoNascimento(seguradoView);
                seguradoDocTipo = getSeguradoDocTipo(seguradoView);
                seguradoDocNumero = getSeguradoDocNumero(seguradoView);
                seguradoCep = getSeguradoCep(seguradoView);
                seguradoEndereco = getSeguradoEndereco(seguradoView);
                seguradoCidade = getSeguradoCidade(seguradoView);
                seguradoUF = getSeguradoUf(seguradoView);
                seguradoTelefone = getSeguradoTelefone(seguradoView);
                seguradoEmail = getSeguradoEmail(seguradoView);

                // Formatting is delegated to DateTextWatcher, which writes its result back into
                // this same field through setText and setSelection. Confirmar parses this text as
                // dd/MM/yyyy, so the watcher's output has to match that pattern.
                DateTextWatcher textWatcher = new DateTextWatcher(new DateTextWatcher.DateTextWatcherDelegate() {

                    @Override
                    public void setText(String newText) {
                        seguradoNascimento.setText(newText);
                    }

                    @Override
                    public void setSelection(int selection) {
                        seguradoNascimento.setSelection(selection);
                    }

                });
                seguradoNascimento.addTextChangedListener(textWatcher);

                // The selected string ("M" or "F") is sent unchanged as the insured person's sex.
                String []sexo = new String[] { "M", "F" };

                ArrayAdapter<String> adapterSexo = new ArrayAdapter<>(seguradoView.getContext(), android.R.layout.simple_spinner_dropdown_item, sexo);
                seguradoSexo.setAdapter(adapterSexo);

                // These labels must match the switch in Confirmar exactly, which maps them to the
                // codes 1 to 4. A renamed label would leave the document type unset.
                String []docTipos = new String[] { "CPF", "RNE", "RG", "Passaporte" };

                ArrayAdapter<String> adapterDocTipos = new ArrayAdapter<>(seguradoView.getContext(), android.R.layout.simple_spinner_dropdown_item, docTipos);
                seguradoDocTipo.setAdapter(adapterDocTipos);
            }
        }


    }

    protected abstract void inicializarElementosDeTela();

    void inicializarEventosDeTela(){

        // The spinner position is passed on unchanged to the subclass's
        // selecionarFormaDePagamento.
        PagamentoForma.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selecionarFormaDePagamento(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                exibirErro("Selecione uma forma de pagamento.");
            }
        });

        // Builds the whole purchase request from the screen's current state. Any early return here
        // aborts the purchase without calling output.
        Confirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReservarSugestaoRQ request = new ReservarSugestaoRQ();
                request.setChaveDeSeguranca("");

                SeguroDisponibilidade disponibilidade = output.getSeguroDisponibilidade();
                // Only the first Seguro of the availability result is bought. Its Id identifies
                // the request, and its dsDataFinal is the reference date for ages.
                Seguro seguro = disponibilidade.Seguros.get(0);
                request.setId(seguro.Id);

                //Parametros (contato e segurados)
                Parametros parametros = new Parametros();
                parametros.setContato(new Contato());
                parametros.getContato().setNome(contatoNome.getText().toString());
                parametros.getContato().setEmail(contatoEmail.getText().toString());
                parametros.getContato().setTelefone(contatoTelefone.getText().toString());
                List<InformacoesComplementaresPassageiro> pax = output.getAssegurados();
                // The array length comes from output's insured list, but each entry is filled from
                // the row view at the same index. The rows and that list must therefore hold the
                // same count and order.
                parametros.setSegurados(new Segurados[pax.size()]);
                for (int i = 0; i < pax.size(); i++) {
                    // Values are read from the row widgets, not the adapter's list, so whatever
                    // the user typed is what gets sent.
                    View viewHolder = assegurados.getLayoutManager().findViewByPosition(i);

                    Segurados s = new Segurados();
                    s.setI(i);
                    // New insured entries are sent with Id 0 and their row index as I.
                    s.setId(0);

                    s.setNome(getSeguradoNome(viewHolder).getText().toString());
                    s.setSobrenome(getSeguradoSobrenome(viewHolder).getText().toString());
                    s.setSexo(getSeguradoSexo(viewHolder).getSelectedItem().toString());
                    s.setNascimento(getSeguradoNascimento(viewHolder).getText().toString());

                    // Age is measured at the policy's end date (dsDataFinal), not at the current
                    // date. A parse failure in either date stops the whole request with an error.
                    Calendar nascimento = Calendar.getInstance(), hoje = Calendar.getInstance();
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        hoje.setTime(df.parse(seguro.dsDataFinal));
                        nascimento.setTime(df.parse(s.getNascimento()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        exibirErro("Data de nascimento inválida.");
                        return;
                    }

                    // For example, a birth on day 15 of month 3 against an end date on day 10 of
                    // month 3, forty years later, yields 39.
                    s.setIdade(calcularIdade(nascimento.getTime(), hoje.getTime()));

                    s.setDocumento(new Documento());
                    // The document holder's name is copied from the insured person's first name
                    // only.
                    s.getDocumento().setNome(s.getNome());
                    s.getDocumento().setNumero(getSeguradoDocNumero(viewHolder).getText().toString());

                    String tipo = getSeguradoDocTipo(viewHolder).getSelectedItem().toString();
                    // A label outside these four cases leaves the document type at its default.
                    switch (tipo) {
                        case "CPF":
                            s.getDocumento().setTipo(1);
                            break;
                        case "RNE":
                            s.getDocumento().setTipo(2);
                            break;
                        case "RG":
                            s.getDocumento().setTipo(3);
                            break;
                        case "Passaporte":
                            s.getDocumento().setTipo(4);
                            break;
                    }

                    s.setCep(getSeguradoCep(viewHolder).getText().toString());
                    s.setEndereco(getSeguradoEndereco(viewHolder).getText().toString());
                    s.setCidade(getSeguradoCidade(viewHolder).getText().toString());
                    s.setEstado(getSeguradoUf(viewHolder).getText().toString());
                    s.setTelefone(getSeguradoTelefone(viewHolder).getText().toString());
                    s.setEmail(getSeguradoEmail(viewHolder).getText().toString());

                    parametros.getSegurados()[i] = s;
                }

                request.setParametros(parametros);

                //Pagamento
                FormaDePagamento formaDePagamentoSelecionada = disponibilidade.Pagamento.FormasDePagamento.get((int) PagamentoForma.getSelectedItemId());
                Pagamento pagamento = new Pagamento();

                // The reservation is created without payment only when the availability allows it
                // and the user switched it on. Otherwise a concrete payment form is always
                // attached.
                if (disponibilidade.Pagamento.PermitirCriarReservaSemFormaDePagamento && CriarSemPagamento.isChecked()) {
                    pagamento.setCriarReservaSemFormaDePagamento(CriarSemPagamento.isChecked());
                } else {
                    pagamento.setCriarReservaSemFormaDePagamento(false);
                    pagamento.setFormasDePagamento(new ArrayList<FormasDePagamento>());
                    pagamento.setFormaDePagamentoId(formaDePagamentoSelecionada.Id);

                    FormasDePagamento forma = new FormasDePagamento();
                    // Each value is written through both the plain setter and the
                    // underscore-prefixed one.
                    forma.setFormaDePagamento(formaDePagamentoSelecionada.Id);
                    forma.set_FormaDePagamento(formaDePagamentoSelecionada.Id);
                    // The receiving form stored on output by the last successful
                    // SelecionarFormaDePagamento response.
                    forma.setTipoForma(output.getFormaDeRecebimento());
                    forma.set_TipoForma(output.getFormaDeRecebimento());
                    forma.setOpcaoBancariaId("");
                    forma.set_OpcaoBancariaId("");
                    forma.setTransacionadoSuiteSeguros(true);
                    forma.set_TransacionadoSuiteSeguros(true);

                    // Card details are attached only for forms flagged as Cartao. Invoiced forms
                    // go with just the ids set above.
                    if (formaDePagamentoSelecionada.Cartao) {
                        if (viewCartaoDeCredito == null) {
                            exibirErro("Não foi possível recuperar os dados do cartão.");
                            return;
                        }
                        // Bandeira here is the brand id the user picked from the options built by
                        // getOpcoesDeCartao.
                        CartaoDeCredito infoCC = viewCartaoDeCredito.recuperarDadosCartao();

                        Services.API.Seguro.Classes.CartaoDeCredito cc = new Services.API.Seguro.Classes.CartaoDeCredito();
                        cc.setBandeira(infoCC.Bandeira);
                        cc.setNumeroDoCartao(infoCC.Numero);
                        cc.setCodigoDeSeguranca(infoCC.CodigoDeSeguranca);
                        cc.setTitularDoCartao(infoCC.TitularNome);
                        cc.setCpf(infoCC.TitularCPF);

                        // Validade is expected as month/year. A value that does not split into
                        // exactly two parts leaves both fields unset, and non-numeric parts make
                        // parseInt throw.
                        String []validadeCartao = infoCC.Validade.split("/");
                        if (validadeCartao != null && validadeCartao.length == 2) {
                            cc.setValidadeMes(Integer.parseInt(validadeCartao[0]));
                            cc.setValidadeAno(Integer.parseInt(validadeCartao[1]));
                        }

                        //Financiamento
                        FormaDeFinanciamento financiamentoSelecionado = output.getFormaDeFinanciamento();
                        if (financiamentoSelecionado != null) {
                            cc.setFinanciamentoId(financiamentoSelecionado.Id);
                            cc.set_FinanciamentoId(financiamentoSelecionado.Id);
                        }

                        forma.setCartaoDeCredito(cc);
                    }

                    pagamento.getFormasDePagamento().add(forma);
                    // A single payment form is sent, so the second form's share is 0.
                    pagamento.setPorcentagemSegundaForma(0);
                }

                request.setPagamento(pagamento);

                output.ComprarSeguro(request);
            }
        });
    }

    /**
     * Subtracts the birth year from the reference year, then removes one if the birthday has not
     * yet come in the reference year. Month is compared first, then day within the same month.
     */
    public static int calcularIdade(Date dataNasc, Date dataHoje) {
        Calendar      dataNascimento = Calendar.getInstance();
        dataNascimento.setTime(dataNasc);
        Calendar       hoje            = Calendar.getInstance();
        hoje.setTime(dataHoje);

        int idade = hoje.get(Calendar.YEAR) - dataNascimento.get(Calendar.YEAR);

        // A reference month earlier than the birth month means the birthday is still ahead: a year
        // difference of 30 with months 2 against 7 gives 29.
        if (hoje.get(Calendar.MONTH) < dataNascimento.get(Calendar.MONTH)) {
            idade--;
        } else if (hoje.get(Calendar.MONTH) == dataNascimento.get(Calendar.MONTH)
                && hoje.get(Calendar.DAY_OF_MONTH) < dataNascimento.get(Calendar.DAY_OF_MONTH)) {
            idade--;
        }
        return idade;
    }

    public abstract void selecionarFormaDePagamento(int pos);

    @Override
    public void ProsseguirParaConfirmacao() {
        // getReserva() is evaluated at the moment of the call, so the subclass must have its
        // reservation ready by then.
        router.ProsseguirParaConfirmacao(this, getReserva());
    }

    @Override
    public abstract void exibirErro(String erro);

    /**
     * reconfirmar selects the card path. Otherwise the card panel is hidden first and the invoiced
     * path only refreshes the receiving form.
     */
    @Override public void exibirFormaDePagamento(int formaSelecionadaId, boolean reconfirmar) {
        if(reconfirmar)
            exibirCartaoDeCredito(formaSelecionadaId);
        else {
            ocultarCartaoDeCredito();
            exibirFaturado(formaSelecionadaId);
        }
    }
    /**
     * Intentionally empty: the billing variant has no behaviour on this screen.
     */
    @Override public void exibirFormaDePagamentoCobrancas(String prova, boolean reconfirmar) { }
    //region Implementações que chamam a View
    public Context getContext(){
        // The activity itself serves as the Context.
        return this;
    }
    /**
     * Forwards to the inherited exibirAguarde, so anonymous callbacks in this class can show the
     * wait indicator through one entry point.
     */
    public void __exibirAguarde(String mensagem){
        exibirAguarde(mensagem);
    }
    public void __ocultarAguarde(){
        ocultarAguarde();
    }
    //endregion

    //region Métodos para gerênciamento do cartão de crédito a partir da tela atual

    private BandeiraCartao getBandeiraCartaoPorId(int bandeiraCartaoId) {
        // Linear search over output's current brands. It returns null when no brand has that id.
        BandeiraCartao res = null;

        List<BandeiraCartao> bandeiras = output.getBandeiras();
        for (int i = 0; i<bandeiras.size(); i++) {
            if (bandeiras.get(i).Id == bandeiraCartaoId) {
                res = bandeiras.get(i);
                break;
            }
        }

        return res;
    }

    private Financiamento getFinanciamentoPorId(int bandeiraCartaoId, int financiamentoId) {
        Financiamento res = null;

        BandeiraCartao bandeira = getBandeiraCartaoPorId(bandeiraCartaoId);

        Iterator<Financiamento> iterator = bandeira.Financiamentos.iterator();
        while (iterator.hasNext()) {
            Financiamento f = iterator.next();
            if (f.Id == financiamentoId) {
                res = f;
                break;
            }
        }

        return res;
    }

    private List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeCartao() {
        // Only id and name are copied into the options. Financing data stays in the BandeiraCartao
        // list and is looked up again by id.
        List<BandeiraCartao> bandeiras = output.getBandeiras();
        List<OpcaoBandeiraCartaoDeCredito> opcoesDeCartao = new ArrayList<>();
        for (int i = 0; i<bandeiras.size(); i++) {
            BandeiraCartao bandeira = bandeiras.get(i);

            OpcaoBandeiraCartaoDeCredito cartao = new OpcaoBandeiraCartaoDeCredito();
            cartao.Id = bandeira.Id;
            cartao.Nome = bandeira.Nome;

            opcoesDeCartao.add(cartao);
        }
        return opcoesDeCartao;
    }

    /**
     * Builds installment options for the brand currently selected in the card view. The list is
     * empty when the card view does not exist yet or the brand id is not among output's brands.
     */
    private List<FormaDeFinanciamento> getFinanciamentos() {
        List<FormaDeFinanciamento> opcoesDeFinanciamento = new ArrayList<>();

        if (viewCartaoDeCredito != null) {
            CartaoDeCredito infoCC = viewCartaoDeCredito.recuperarDadosCartao();
            BandeiraCartao bandeiraSelecionada = getBandeiraCartaoPorId(infoCC.Bandeira);
            if (bandeiraSelecionada != null) {
                int iFinanciamento = 0;
                for (Financiamento financiamento : bandeiraSelecionada.Financiamentos) {
                    FormaDeFinanciamento opcaoDeFinanciamento = new FormaDeFinanciamento();
                    opcaoDeFinanciamento.Id = financiamento.Id;
                    // Amounts and installment count are copied as-is; nothing is recalculated
                    // here.
                    opcaoDeFinanciamento.PrimeiraParcela = financiamento.ValorPrimeiraParcela;
                    opcaoDeFinanciamento.DemaisParcela = financiamento.ValorDemaisParcelas;
                    opcaoDeFinanciamento.Parcelas = financiamento.QuantidadeParcelas;

                    opcoesDeFinanciamento.add(opcaoDeFinanciamento);
                    iFinanciamento++;
                }
            }
        }

        return opcoesDeFinanciamento;
    }

    public void __selecionarFormaDeFinanciamento(FormaDeFinanciamento formaDeFinanciamento) {
        // The chosen financing is kept on output, and Confirmar reads it back through
        // getFormaDeFinanciamento.
        output.SelecionarFormaDeFinanciamento(formaDeFinanciamento);
    }

    protected abstract CartaoDeCreditoViewAdapter createCartaoDeCreditoView(Context context, GeneralAbstractView view, List<OpcaoBandeiraCartaoDeCredito> opcoesBandeiraCartao, IRecuperarFinanciamentosCartaoDelegate recuperarFinanciamentosDelegate);
    /**
     * Creates the card view only on the first call. Later calls just make the panel visible again,
     * so the brand options are fixed from the brands present at that first creation.
     */
    private void carregarCartaoDeCredito() {
        if(viewCartaoDeCredito == null){
            viewCartaoDeCredito = createCartaoDeCreditoView(this, generalView(), getOpcoesDeCartao(), new IRecuperarFinanciamentosCartaoDelegate() {
                @Override
                public void recuperarFinanciamentos(CartaoDeCredito infoCC) {
                    EmitirInterfaces.RecuperarFinanciamentosCallBack callBack = new EmitirInterfaces.RecuperarFinanciamentosCallBack() {
                        @Override
                        public void call(List<FormaDeFinanciamento> formas) {
                            viewCartaoDeCredito.preencherFinanciamentos(formas);
                        }
                    };

                    List<FormaDeFinanciamento> formas = getFinanciamentos();
                    // An empty option list is treated as no brand chosen and shows an error
                    // instead of filling the installment picker.
                    if(formas == null || formas.size() == 0)
                        exibirErro("Selecione uma bandeira.");
                    else
                        callBack.call(formas);
                }


                @Override
                public void selecionarFormaDeFinanciamento(FormaDeFinanciamento formaDeFinanciamento) {
                    __selecionarFormaDeFinanciamento(formaDeFinanciamento);
                }
            });

            // Added to the container once, together with creation, so the panel never holds
            // duplicate card forms.
            cartaoCredito.addView(viewCartaoDeCredito.getView());
            viewCartaoDeCredito.exibirCpf();
        }
        cartaoCredito.setVisibility(View.VISIBLE);
    }
    /**
     * Asks the service for the details of the chosen form, keyed by form id and the first policy's
     * id. On success it stores brands and receiving form, then builds or shows the card panel.
     */
    private void exibirCartaoDeCredito(int formaSelecionadaId){
        SelecionarFormaDePagamentoRQ request = new SelecionarFormaDePagamentoRQ();
        request.FormaId = formaSelecionadaId;

        SeguroDisponibilidade disponibilidade = output.getSeguroDisponibilidade();
        request.SeguroId = disponibilidade.Seguros.get(0).Id;

        __exibirAguarde("Aguarde");
        output.SelecionarFormaDePagamento(request, new IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS>() {
            @Override
            public void AoConcluir(SelecionarFormaDePagamentoRS response) {

                // The wait indicator is hidden before any other step, on both the success and
                // error callbacks.
                __ocultarAguarde();
                if(!response.Sucesso) {
                    exibirErro("Não foi possível recuperar os dados do cartão.");
                    return;
                }

                // Brands must be stored before carregarCartaoDeCredito, since a first-time
                // creation builds its brand options from them.
                output.setBandeiras(response.FormaSelecionada.BandeirasCartao);
                output.setFormaDeRecebimento(response.FormaSelecionada.Forma);

                carregarCartaoDeCredito();
            }
            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
                exibirErro("Não foi possível concluir a operação.");
            }
        });
    }
    /**
     * Same request as the card path, but success only stores the receiving form. No brands are
     * needed, and the card panel was already hidden by exibirFormaDePagamento.
     */
    private void exibirFaturado(int formaSelecionadaId){
        SelecionarFormaDePagamentoRQ request = new SelecionarFormaDePagamentoRQ();
        request.FormaId = formaSelecionadaId;

        SeguroDisponibilidade disponibilidade = output.getSeguroDisponibilidade();
        request.SeguroId = disponibilidade.Seguros.get(0).Id;

        __exibirAguarde("Aguarde");
        output.SelecionarFormaDePagamento(request, new IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS>() {
        	@Override
        	public void AoConcluir(SelecionarFormaDePagamentoRS response) {

                __ocultarAguarde();
                if(!response.Sucesso) {
                    exibirErro("Não foi possível recuperar os dados de pagamento.");
                    return;
                }

                output.setFormaDeRecebimento(response.FormaSelecionada.Forma);
    		}
        	@Override
        	public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
        		exibirErro("Não foi possível concluir a operação.");
    		}
        });
    }

    public void ocultarCartaoDeCredito() {
        // GONE removes the panel from layout but keeps the card view and its typed data, so
        // switching back to a card form shows it again.
        cartaoCredito.setVisibility(View.GONE);
    }
    //endregion

    protected abstract SeguroComprarRouter createRouter();
    protected abstract SeguroComprarAsseguradosAdapter createSeguroComprarAsseguradosAdapter();
    /**
     * The reservation list forwarded to the router when moving on to confirmation.
     */
    protected abstract ListReserva[] getReserva();

    /**
     * Inflates one insured-person row. The field getters below must find their widgets inside the
     * view this returns.
     */
    protected abstract View getAsseguradosViewHolder(ViewGroup parent);
    protected abstract TextView getSeguradoTituloIdade(View v);
    protected abstract EditText getSeguradoNome(View v);
    protected abstract EditText getSeguradoSobrenome(View v);
    protected abstract Spinner getSeguradoSexo(View v);
    protected abstract EditText getSeguradoNascimento(View v);
    protected abstract Spinner getSeguradoDocTipo(View v);
    protected abstract EditText getSeguradoDocNumero(View v);
    protected abstract EditText getSeguradoCep(View v);
    protected abstract EditText getSeguradoEndereco(View v);
    protected abstract EditText getSeguradoCidade(View v);
    protected abstract EditText getSeguradoUf(View v);
    protected abstract EditText getSeguradoTelefone(View v);
    protected abstract EditText getSeguradoEmail(View v);

    protected abstract TextView getSeguroNome();

    protected abstract TextView getSeguroTotal();
    protected abstract TextView getSeguroCambio();
    protected abstract TextView getSeguroValorIndividualReais();
    protected abstract TextView getSeguroValorIndividual();
    protected abstract TextView getSeguroDias();
    protected abstract TextView getSeguroValidade();
    protected abstract TextView getSeguroTotalGeral();
}
