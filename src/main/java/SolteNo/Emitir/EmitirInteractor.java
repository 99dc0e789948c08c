/*
 * Runs the ticket-issuing screen. It keeps the issuing configuration it was built with and records
 * what the view picks: the main payment, the payment for service charges, cards, instalment plans
 * and the tour code. Emitir checks all of these and turns them into an issue request, which the
 * worker sends. Results go back through output, and output is cleared by onDestroy. On the side it
 * fetches an insurance suggestion on a background thread and reads the user's security-token
 * needs; both are only stored, for the view to read later. A payment option must be selected
 * before its card financing is fetched, because those methods read it without a null check.
 */
package SolteNo.Emitir;

import Helpers.ParseHelper;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.CartaoDeCredito;
import Services.API.Aereo.Classes.CobrancaDeServico;
import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.InformacoesDeVoo;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.Aereo.Classes.OpcaoDePagamento;
import Services.API.Aereo.Classes.OpcaoTourcode;
import Services.API.Aereo.Classes.OpcoesDeCartaoDeCredito;
import Services.API.Aereo.Classes.Pagamento;
import Services.API.Aereo.Request.EmitirRQ;
import Services.API.Aereo.Response.EmitirRS;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Aereo.Response.RecuperarFinanciamentosRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterSeguro;
import Services.API.IHttpRequesterUsuario;
import Services.API.Seguro.Classes.Aereo;
import Services.API.Seguro.Classes.Passageiro;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Seguro.Classes.Trecho;
import Services.API.Seguro.Request.IDefaultRequest;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoRS;
import Services.API.TravellinkServiceSeguro;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;

import android.util.Log;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EmitirInteractor extends GeneralInteractor implements EmitirInterfaces.EmitirInteractorInput, EmitirInterfaces.EmitirViewOutput {

    /**
     * Set by whoever builds this class. onDestroy sets it back to null. The async callbacks return
     * early when it is null, but the selection methods call it directly, so it must be set before
     * the view uses them.
     */
    public EmitirInterfaces.EmitirInteractorOutput output;

    private EmitirWorker worker;

    private SeguroDisponibilidade seguroDisponibilidade;
    private IniciarEmissaoRS configuracoes;

    /**
     * Main payment state, filled step by step: selecionarOpcaoDePagamento sets the option,
     * RecuperarFormasDeFinanciamentoPagamento sets the card, and SelecionarFormaDeFinanciamento
     * sets the plan. recuperarDadosParaEmitir reads all three.
     */
    private OpcaoDePagamento formaDePagamento = null;
    private CartaoDeCredito cartaoDeCredito = null;
    private FormaDeFinanciamento financiamento = null;

    /**
     * The same three values for paying the RAV/FEE service charges. They are only checked when one
     * of those charges ends up above zero.
     */
    private OpcaoDePagamento formaDePagamentoCobrancas = null;
    private CartaoDeCredito cartaoDeCreditoCobrancas = null;
    private FormaDeFinanciamento financiamentoCobrancas = null;

    /**
     * Starts as the configured option flagged Selecionado, if there is one; SelecionarTourcode
     * replaces it.
     */
    private OpcaoTourcode tourcodeSelecionado = null;

    /**
     * When true, the charges reuse the main card, so no separate card or plan is needed for them.
     */
    private boolean pagarCobrancasComMesmoCartao = false;

    /**
     * Both stay false and 0 until the VerificarSegurancaToken callback fills them from the server
     * response.
     */
    private boolean RequerValidacaoDeToken = false;
    private int PosicaoToken = 0;

    public EmitirInteractor(IEnviroment env, IniciarEmissaoRS configuracoes, IRepository repository) {
        super(env);

        this.worker = new EmitirWorker(env, repository);
        this.configuracoes = configuracoes;

        // A null ConfiguracoesTourcode means there is no tour-code step, so nothing is
        // preselected. ConfiguracoesDeEmissao itself is read here without a check.
        if(this.configuracoes.ConfiguracoesDeEmissao.ConfiguracoesTourcode != null) {
            this.tourcodeSelecionado = recuperarTourcodeSelecionado();
        }
    }


    public boolean getRequerValidacaoDeToken(){
        return RequerValidacaoDeToken;
    }

    public void setRequerValidacaoDeToken(boolean requerValidacaoDeToken){
        RequerValidacaoDeToken = requerValidacaoDeToken;
    }

    public int getPosicaoToken(){
        return PosicaoToken;
    }

    public void setPosicaoToken(int posicao){
        PosicaoToken = posicao;
    }


    /**
     * Runs off the calling thread. The only result is the seguroDisponibilidade field, which stays
     * null until a suggestion arrives; the view is not notified.
     */
    public void buscaSeguros()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                autenticarSeguro();
            }
        }).start();

    }

    private void autenticarSeguro() {

       // Reuses the token held by the insurance service singleton when there is one. Otherwise it
       // authenticates first and searches only if a token comes back; failures are only logged.
       if(TravellinkServiceSeguro.getInstance().ObterToken() != null){
           buscarSugestaoDeSeguro();
       }else {
           worker.autenticarSeguro(new IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS>() {
               @Override
               public void AoConcluir(AutenticacaoRS autenticacaoRS) {


                   if (autenticacaoRS.Token != null) {
                       buscarSugestaoDeSeguro();
                   } else {
                       Log.i("AUTENTICAR_SEGURO", autenticacaoRS.Erros[0]);
                   }


               }

               @Override
               public void AoConcluirComErro(IDefaultRequest err) {
                   Log.i("AUTENTICAR_SEGURO", "ERRO");

               }

           });
       }
    }

    /**
     * Builds the search input: one Passageiro for each configured passenger and one Trecho for
     * each configured flight. Each Trecho takes its origin and destination IATA codes and its
     * departure and arrival.
     */
    private void buscarSugestaoDeSeguro() {

        Calendar calendar;

        Aereo data = new Aereo();
        data.Passageiros = new ArrayList<>();
        for (int i = 0; i < this.configuracoes.Passageiros.size(); i++) {
            InformacoesComplementaresPassageiro passenger = this.configuracoes.Passageiros.get(i);
            Passageiro pax = new Passageiro();
            pax.Nome = passenger.Nome;
            pax.Sobrenome = passenger.Sobrenome;
            // Data de nascimento padrão: 25 anos antes de hoje
            calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -25);
            pax.Nascimento = calendar.getTime();
            pax.Tipo = passenger.Tipo;

            data.Passageiros.add(pax);
        }

        data.Trechos = new ArrayList<>();
        for (int i = 0; i < this.configuracoes.Voos.size(); i++) {
            InformacoesDeVoo voo = this.configuracoes.Voos.get(i);
            Trecho trecho = new Trecho();
            trecho.Origem = voo.Origem.CodigoIata;
            trecho.Destino = voo.Destino.CodigoIata;
            trecho.DataDeSaida = voo.Saida;
            trecho.DataDeChegada = voo.Chegada;

            data.Trechos.add(trecho);
        }


        worker.buscarSugestaoSeguro(data, new IHttpRequesterSeguro.ConcluirCom<PesquisarSugestaoRS>() {
            @Override
            public void AoConcluir(PesquisarSugestaoRS pesquisarSugestaoRS) {

                Log.i("BUSCAR_SUGESTAO_SEGURO", "OK");

                // A suggestion is kept only if the call succeeded and has at least one insurance.
                // The payment data and this configuration are attached to it. A successful answer
                // with an empty list leaves the field as it was.
                if (pesquisarSugestaoRS.Sucesso && pesquisarSugestaoRS.disponibilidade != null) {
                    if (pesquisarSugestaoRS.disponibilidade.Seguros != null && pesquisarSugestaoRS.disponibilidade.Seguros.size() > 0) {
                        seguroDisponibilidade = pesquisarSugestaoRS.disponibilidade;
                        seguroDisponibilidade.Pagamento = pesquisarSugestaoRS.pagamento;
                        seguroDisponibilidade.ConfiguracaoEmissao = configuracoes;

                    }
                } else {
                    String msgErro = "Erro";
                    // Logs the first exception text when the response has one, else the generic
                    // "Erro".
                    if(pesquisarSugestaoRS.Excecoes != null && pesquisarSugestaoRS.Excecoes.size() > 0)
                        msgErro = pesquisarSugestaoRS.Excecoes.get(0);
                    Log.i("BUSCAR_SUGESTAO_SEGURO", msgErro);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest err) {
                Log.i("BUSCAR_SUGESTAO_SEGURO", "ERRO");
            }
        });
    }


    /**
     * Same token-reuse pattern as the insurance login. A response without a token and a failed
     * call both end silently, without verifying the token.
     */
    public void AutenticarUsuario(){

        if(TravellinkServiceUsuario.getInstance().ObterToken() != null){
            VerificarSegurancaToken();
        }else{
            worker.AutenticarUsuario(new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
                @Override
                public void AoConcluir(AutenticarRS autenticarRS) {
                    if(autenticarRS.Token != null){
                        VerificarSegurancaToken();
                    }
                }

                @Override
                public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest errorRequester) {

                }
            });
        }

    }

    public void VerificarSegurancaToken(){

        worker.VerificarSegurancaToken(new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>() {
            @Override
            public void AoConcluir(final VerificarSegurancaTokenRS verificarSegurancaTokenRS) {

                // Stores the flags for the getters only; the view must read them once this
                // callback has run.
                RequerValidacaoDeToken = verificarSegurancaTokenRS.RequerValidacaoDeToken;
                PosicaoToken = verificarSegurancaTokenRS.PosicaoToken;

            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest errorRequester) {
                // output may have been cleared by onDestroy while the request was running.
                if(EmitirInteractor.this.output == null) return;
                EmitirInteractor.this.output.exibirMensagemDeErro("Não foi possível verificar o token de segurança!");
            }
        });

    }

    /**
     * The caller's callback goes to the worker unchanged, so the caller handles the response
     * itself.
     */
    public void ValidarSegurancaToken(String tokenDeValidacao, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluirCom){

        // A null or empty token sends no request and is answered at once as not validated.
        if(tokenDeValidacao != null && !tokenDeValidacao.isEmpty() ){

            worker.ValidarSegurancaToken(tokenDeValidacao, concluirCom);


        } else
            concluirCom.AoConcluir(new ValidarSegurancaTokenRS());

    }

    public SeguroDisponibilidade getSeguroDisponibilidade()
    {
        return  this.seguroDisponibilidade;
    }

    @Override
    public IniciarEmissaoRS getConfiguracoes() {
        return this.configuracoes;
    }

    @Override
    public List<OpcaoDePagamento> getOpcoesPagamento() {
        // Returns the configuration's own list, so a change made to it by the caller changes the
        // configuration too.
        return this.configuracoes.ConfiguracoesDeEmissao.OpcoesDePagamento;
    }

    @Override
    public List<OpcaoDePagamento> getOpcoesPagamentoCobrancas() {
        return this.configuracoes.ConfiguracoesDeEmissao.OpcoesDePagamentoValorCobrancaDeServico;
    }

    @Override
    public void selecionarOpcaoDePagamento(OpcaoDePagamento formaDePagamento, String messageLabel) {
        // formaDePagamento must not be null: it is dereferenced two lines below.
        this.formaDePagamento = formaDePagamento;
        this.output.exibirFormaDePagamento(formaDePagamento, messageLabel);

        // The "same card" checkbox appears only when both the main option and the charges option
        // are credit card. The charges option may not be chosen yet, hence its null check.
        boolean exibirOpcaoDeMesmoCartao = (this.formaDePagamento.CartaoDeCredito && this.formaDePagamentoCobrancas != null && this.formaDePagamentoCobrancas.CartaoDeCredito);
        this.output.exibirOpcaoDeMesmoCartao(exibirOpcaoDeMesmoCartao);
    }

    @Override
    public List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeBandeiraParaPagamento() {
        return recuperarOpcoesDeBandeiraParaCartao(this.formaDePagamento);
    }

    @Override
    public void selecionarOpcaoDePagamentoParaCobranca(OpcaoDePagamento formaDePagamento) {
        this.formaDePagamentoCobrancas = formaDePagamento;
        this.output.exibirFormaDePagamentoCobranca(formaDePagamento, this.pagarCobrancasComMesmoCartao);

        // Mirror of selecionarOpcaoDePagamento. Here the main option may still be missing, while
        // the charges option must not be null.
        boolean exibirOpcaoDeMesmoCartao = (this.formaDePagamento != null && this.formaDePagamento.CartaoDeCredito && this.formaDePagamentoCobrancas.CartaoDeCredito);
        this.output.exibirOpcaoDeMesmoCartao(exibirOpcaoDeMesmoCartao);
    }

    @Override
    public List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeBandeiraParaPagamentoCobrancas() {
        return recuperarOpcoesDeBandeiraParaCartao(this.formaDePagamentoCobrancas);
    }

    @Override
    public void utilizarMesmoCartaoParaCobrancas(boolean marcado) {
        // The flag is stored even before a charges option exists. The charges display is refreshed
        // only when one does.
        this.pagarCobrancasComMesmoCartao = marcado;
        if(this.formaDePagamentoCobrancas != null) {
            this.output.exibirFormaDePagamentoCobranca(this.formaDePagamentoCobrancas, this.pagarCobrancasComMesmoCartao);
        }
    }

    @Override
    public void recuperarDadosEmissao() {
        // Shows the preselected tour code as well, so the view matches the state this object was
        // built with.
        this.output.exibirDadosEmissao(this.configuracoes);
        if(this.tourcodeSelecionado != null) {
            this.output.exibirTourCodeSelecionado(this.tourcodeSelecionado);
        }
    }

    @Override
    public void RecuperarFormasDeFinanciamentoPagamento(CartaoDeCredito cartaoDeCredito, final EmitirInterfaces.RecuperarFinanciamentosCallBack callBack) {
        // The card is stored before it is validated, so an invalid card still stays here and is
        // what Emitir will later send. formaDePagamento must already be selected.
        this.cartaoDeCredito = cartaoDeCredito;

        Pagamento pagamento = new Pagamento();
        pagamento.FormaDePagamento = this.formaDePagamento.CodigoFormaDeRecebimento;
        pagamento.CartaoDeCredito = this.cartaoDeCredito;

        this.RecuperarFormasDeFinanciamentoCartao(pagamento, callBack);
    }

    @Override
    public void RecuperarFormasDeFinanciamentoPagamentoCobrancas(CartaoDeCredito cartaoDeCredito, final EmitirInterfaces.RecuperarFinanciamentosCallBack callBack) {
        // Same as the main path, but fills the charges card and uses the charges payment option,
        // which must already be selected.
        this.cartaoDeCreditoCobrancas = cartaoDeCredito;

        Pagamento pagamento = new Pagamento();
        pagamento.FormaDePagamento = this.formaDePagamentoCobrancas.CodigoFormaDeRecebimento;
        pagamento.CartaoDeCredito = this.cartaoDeCreditoCobrancas;

        this.RecuperarFormasDeFinanciamentoCartao(pagamento, callBack);
    }

    @Override
    public void SelecionarFormaDeFinanciamento(FormaDeFinanciamento financiamento) {
        // Stored as given. A null plan makes a credit-card issue fail validation with the
        // financing message.
        this.financiamento = financiamento;
    }

    @Override
    public void SelecionarFormaDeFinanciamentoCobrancas(FormaDeFinanciamento financiamento) {
        this.financiamentoCobrancas = financiamento;
    }

    @Override
    public void Emitir(EmitirModel.Emitir.Request dados) {

        // Null means validation failed and the messages are already on screen, so nothing is sent.
        EmitirRQ emitirRQ = this.recuperarDadosParaEmitir(dados);

        if(emitirRQ != null) {
            this.output.exibirAguarde("Emitindo!");

            worker.Emitir(emitirRQ, new IHttpRequester.ConcluirCom<EmitirRS>() {

                // Generic message shared by both callbacks, used when the response is missing or
                // the call fails.
                private final String msgErro = "Não foi possível concluir o processo de emissão!";

                @Override
                public void AoConcluir(EmitirRS response) {
                    if(EmitirInteractor.this.output == null) return;
                    EmitirInteractor.this.output.ocultarAguarde();
                    // A response with an Exception shows that exception's message. Otherwise the
                    // generated tickets are passed to the view.
                    if(response != null) {
                        if(response.Exception != null) {
                            EmitirInteractor.this.output.exibirMensagemDeErro(response.Exception.getMessage());
                        }
                        else {
                            EmitirInteractor.this.output.exibirBilhetesGerados(response.Bilhetes);
                        }
                    }
                    else {
                        EmitirInteractor.this.output.exibirMensagemDeErro(msgErro);
                    }
                }

                @Override
                public void AoConcluirComErro(Services.API.Aereo.Request.IDefaultRequest err) {
                    if(EmitirInteractor.this.output == null) return;
                    EmitirInteractor.this.output.ocultarAguarde();
                    EmitirInteractor.this.output.exibirMensagemDeErro(msgErro);
                }

            });
        }
    }

    @Override
    public List<OpcaoTourcode> getOpcoesTourcode() {
        // Reads the tour-code configuration without the null check the constructor uses.
        return this.configuracoes.ConfiguracoesDeEmissao.ConfiguracoesTourcode.OpcoesTourcode;
    }

    @Override
    public void SelecionarTourcode(OpcaoTourcode tourcode) {
        this.tourcodeSelecionado = tourcode;


        for(OpcaoTourcode opcao : this.configuracoes.ConfiguracoesDeEmissao.ConfiguracoesTourcode.OpcoesTourcode) {
            // Flags only the option whose Id matches the chosen one and clears all the others,
            // keeping the configuration's Selecionado flags in step with the field.
            opcao.Selecionado = (opcao.Id == tourcode.Id);
        }
        this.output.exibirTourCodeSelecionado(tourcode);
    }

    /**
     * Returns the first flagged option, or null when none is flagged.
     */
    private OpcaoTourcode recuperarTourcodeSelecionado() {
        for(OpcaoTourcode opcao : this.configuracoes.ConfiguracoesDeEmissao.ConfiguracoesTourcode.OpcoesTourcode) {
            if(opcao.Selecionado) {
                return opcao;
            }
        }
        return null;
    }

    /**
     * Collects every problem instead of stopping at the first one, so the user sees them all at
     * once; any problem makes the result null.
     */
    private EmitirRQ recuperarDadosParaEmitir(EmitirModel.Emitir.Request dados) {
        List<String> msgErro = new ArrayList<>();
        EmitirRQ emitirRQ = new EmitirRQ();
        // The passengers and security key are copied from the view data whatever else fails.
        emitirRQ.InformacoesComplementaresPassageiro = dados.passageiros;
        emitirRQ.Pagamento = new Pagamento();
        emitirRQ.ChaveDeSeguranca = dados.ChaveDeSeguranca;

        if(this.formaDePagamento == null) {
            msgErro.add("Selecione a forma de pagamento!");
        }
        else {
            emitirRQ.Pagamento.FormaDePagamento = this.formaDePagamento.CodigoFormaDeRecebimento;
            // A credit-card option needs both a card and a plan. The plan is set on the stored
            // card object itself, so the card kept in cartaoDeCredito carries it from then on.
            if(this.formaDePagamento.CartaoDeCredito == true) {
                if (this.cartaoDeCredito == null) {
                    msgErro.add("Informe os dados do cartão de crédito!");
                } else {
                    emitirRQ.Pagamento.CartaoDeCredito = this.cartaoDeCredito;
                    if (this.financiamento == null) {
                        msgErro.add("Selecione a forma de financiamento para pagamento!");
                    }
                    else {
                        emitirRQ.Pagamento.CartaoDeCredito.setFormaDeFinanciamentoSelecionada(
                                this.financiamento
                        );
                    }
                }
            }
            else if(this.formaDePagamento.Descricao.equals("GR")) {
                // A non-card option described exactly "GR" also sends the view's Requisicao. Any
                // other non-card option sends only its code.
                emitirRQ.Pagamento.Requisicao = dados.Requisicao;
            }
        }

        emitirRQ.CobrancaDeServico = new CobrancaDeServico();
        // Copied even when there are no charges to pay.
        emitirRQ.CobrancaDeServico.UtilizarMesmoCartaoDaEmissao = this.pagarCobrancasComMesmoCartao;

        // RAV is only touched when the configuration lets the user change it; otherwise ValorRav
        // keeps whatever CobrancaDeServico gives it. If removed, it is forced to 0. If the text
        // does not parse, a message is added and the value is left unset.
        if(this.configuracoes.ConfiguracoesDeEmissao.PermitirAlterarRAV) {
            emitirRQ.CobrancaDeServico.RemoverRav = dados.removerRAV;
            if(emitirRQ.CobrancaDeServico.RemoverRav) {
                emitirRQ.CobrancaDeServico.ValorRav = 0;
            }
            else {
                try {
                    emitirRQ.CobrancaDeServico.ValorRav = ParseHelper.parseMoney(dados.valorRAV);
                }
                catch (ParseException exception) {
                    msgErro.add("Informe corretamente o valor para RAV!");
                }
            }
        }

        // Same rules as RAV, applied to FEE under PermitirAlterarFEE.
        if(this.configuracoes.ConfiguracoesDeEmissao.PermitirAlterarFEE) {
            emitirRQ.CobrancaDeServico.RemoverFee = dados.removerFEE;
            if(emitirRQ.CobrancaDeServico.RemoverFee) {
                emitirRQ.CobrancaDeServico.ValorFee = 0;
            }
            else {
                try {
                    emitirRQ.CobrancaDeServico.ValorFee = ParseHelper.parseMoney(dados.valorFEE);
                }
                catch (ParseException exception) {
                    msgErro.add("Informe corretamente o valor para FEE!");
                }
            }
        }

        // A charges payment is needed only when some charge remains. Example: RAV removed (0) with
        // FEE parsed as 15 still takes this branch; both at 0 skip it.
        if(emitirRQ.CobrancaDeServico.ValorRav > 0 || emitirRQ.CobrancaDeServico.ValorFee > 0) {
            if(this.formaDePagamentoCobrancas != null) {
                emitirRQ.CobrancaDeServico.FormaDePagamento = this.formaDePagamentoCobrancas.CodigoFormaDeRecebimento;
                if (this.formaDePagamentoCobrancas.CartaoDeCredito == true) {
                    // With the same-card flag, the main card is reused as is, and no
                    // FinanciamentoId is set in this branch.
                    if (this.pagarCobrancasComMesmoCartao == true) {
                        emitirRQ.CobrancaDeServico.CartaoDeCredito = this.cartaoDeCredito;
                    }
                    else {
                        if(this.cartaoDeCreditoCobrancas != null) {
                            emitirRQ.CobrancaDeServico.CartaoDeCredito = this.cartaoDeCreditoCobrancas;
                            if(this.financiamentoCobrancas != null) {
                                // For the charges only the plan's Id is sent, while the main
                                // payment attaches the whole plan to the card.
                                emitirRQ.CobrancaDeServico.FinanciamentoId = this.financiamentoCobrancas.Id;
                            }
                            else {
                                msgErro.add("Selecione a forma de financiamento para o pagamento de cobranças!");
                            }
                        }
                        else {
                            msgErro.add("Informe os dados do cartão de crédito para o pagamento de cobranças!");
                        }
                    }
                }
            }
            else {
                msgErro.add("Informe a forma de pagamento para cobranças!");
            }
        }

        // The tour code is sent only when the configuration offers tour codes and one is selected.
        if(this.configuracoes.ConfiguracoesDeEmissao.ConfiguracoesTourcode != null && this.tourcodeSelecionado != null) {
            emitirRQ.TourCode = this.tourcodeSelecionado.Id;
        }

        if(!msgErro.isEmpty()) {
            // All messages are shown in one call, as an array.
            this.output.exibirMensagemDeErro(msgErro.toArray(new String[] {}));
            emitirRQ = null;
        }

        return emitirRQ;
    }

    private void RecuperarFormasDeFinanciamentoCartao(Pagamento pagamento, final EmitirInterfaces.RecuperarFinanciamentosCallBack callBack) {

        // Checks the card locally first. If it is invalid, the errors are shown, no request is
        // made and the callback is never called.
        List<String> msgErro = this.validarDadosDoCartao(pagamento.CartaoDeCredito);

        if(!msgErro.isEmpty()) {
            this.output.exibirMensagemDeErro(msgErro.toArray(new String[] {}));
        }
        else {
            this.output.exibirAguarde("Recuperando financiamentos");
            worker.RecuperarFormasDeFinanciamento(pagamento, new IHttpRequester.ConcluirCom<RecuperarFinanciamentosRS>() {

                private final String msgErro = "Não foi possível recuperar os financiamentos!";

                @Override
                public void AoConcluir(RecuperarFinanciamentosRS response) {
                    if(EmitirInteractor.this.output == null) return;
                    EmitirInteractor.this.output.ocultarAguarde();

                    if(response != null) {
                        if(response.Exception != null) {
                            EmitirInteractor.this.output.exibirMensagemDeErro(response.Exception.getMessage());
                        } else {
                            // Hands the plans to the view's callback. Storing the user's pick is
                            // left to SelecionarFormaDeFinanciamento or its charges version.
                            callBack.call(response.Financiamentos);
                        }
                    }
                    else {
                        EmitirInteractor.this.output.exibirMensagemDeErro(msgErro);
                    }
                }

                @Override
                public void AoConcluirComErro(Services.API.Aereo.Request.IDefaultRequest err) {
                    if(EmitirInteractor.this.output == null) return;
                    EmitirInteractor.this.output.ocultarAguarde();
                    EmitirInteractor.this.output.exibirMensagemDeErro(msgErro);
                }

            });
        }
    }

    /**
     * Returns one message for each missing or malformed field, or an empty list when the card
     * passes.
     */
    private List<String> validarDadosDoCartao(CartaoDeCredito cartaoDeCredito) {
        List<String> msgErro = new ArrayList<>();
        if(cartaoDeCredito.TitularNome == null || cartaoDeCredito.TitularNome.isEmpty()) {
            msgErro.add("Informe o nome do titular!");
        }
        if(cartaoDeCredito.Numero == null || cartaoDeCredito.Numero.isEmpty()) {
            msgErro.add("Informe o número do cartão!");
        }
        // A Bandeira of 0 counts as no brand selected.
        if(cartaoDeCredito.Bandeira == 0) {
            msgErro.add("Selecione a bandeira do cartão!");
        }
        if(cartaoDeCredito.CodigoDeSeguranca == null || cartaoDeCredito.CodigoDeSeguranca.isEmpty()) {
            msgErro.add("Informe o código de segurança do cartão!");
        }
        if(cartaoDeCredito.Validade == null || cartaoDeCredito.Validade.isEmpty()) {
            msgErro.add("Informe a válidade do cartão!");
        }
        else if(cartaoDeCredito.Validade.length() != 7) {
            msgErro.add("Informe corretamente a válidade do cartão!");
        }
        // With every field filled in, the card's own check reads the expiry date itself.
        if(msgErro.isEmpty()) {
            try {
                cartaoDeCredito.Validar(false);
            } catch (Exception e) {
                msgErro.add(e.getMessage());
            }
        }
        return msgErro;
    }

    /**
     * Collects the Bandeira of each card option for the given payment option. A null option gives
     * an empty list, not null.
     */
    private List<OpcaoBandeiraCartaoDeCredito> recuperarOpcoesDeBandeiraParaCartao(OpcaoDePagamento formaDePagamento) {
        List<OpcaoBandeiraCartaoDeCredito> bandeiras = new ArrayList<>();
        if(formaDePagamento != null) {
            for(OpcoesDeCartaoDeCredito opcao : formaDePagamento.CartoesDeCredito) {
                bandeiras.add(opcao.Bandeira);
            }
        }
        return bandeiras;
    }

    public void onDestroy() {
        // The view is told first, then the reference is dropped. Responses that arrive afterwards
        // are ignored by the callbacks' null checks.
        this.output.onDestroy();
        this.output = null;
    }
}
