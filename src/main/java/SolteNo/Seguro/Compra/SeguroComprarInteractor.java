/*
 * Holds the state of the insurance purchase screen and runs the purchase call. The availability
 * passed in by the configurator feeds getSeguroDisponibilidade and getAssegurados. The view stores
 * and reads back the chosen financing, card brands and receiving form through plain setters and
 * getters. ComprarSeguro shows a wait message and sends the request through the worker. On a
 * non-empty reservation list, it keeps the list for getReserva and tells the presenter to proceed;
 * any other outcome becomes an error message sent through the presenter.
 */
package SolteNo.Seguro.Compra;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.FormaDeFinanciamento;
import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoBandeiraCartaoDeCredito;
import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Classes.BandeiraCartao;
import Services.API.Seguro.Classes.ListReserva;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Seguro.Request.IDefaultRequest;
import Services.API.Seguro.Request.ReservarSugestaoRQ;
import Services.API.Seguro.Request.SelecionarFormaDePagamentoRQ;
import Services.API.Seguro.Response.ReservarSugestaoRS;
import Services.API.Seguro.Response.SelecionarFormaDePagamentoRS;
import Services.IEnviroment;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SeguroComprarInteractor extends GeneralInteractor implements SeguroComprarInterfaces.SeguroComprarInteractorInput, SeguroComprarInterfaces.SeguroComprarViewOutput {

    //<--- BLACKBOX

    SeguroComprarInterfaces.SeguroComprarInteractorOutput output;

    SeguroComprarWorker worker;

    SeguroDisponibilidade seguroDisponibilidade;

    FormaDeFinanciamento  financiamento;


    private List<OpcaoBandeiraCartaoDeCredito> opcoesDeBandeiras;

    private List<BandeiraCartao> bandeiras;

    /**
     * Stays null until a purchase returns at least one reservation.
     */
    private ListReserva[] reserva;

    /**
     * Backs setFormaDeRecebimento and getFormaDeRecebimento, and is 0 until set.
     */
    private int formaDeFinanciamento;

    public void SelecionarFormaDeFinanciamento(FormaDeFinanciamento  forma){
        financiamento = forma;
    }

    public FormaDeFinanciamento  getFormaDeFinanciamento(){
        return financiamento;
    }

    public SeguroComprarInteractor(IEnviroment env, SeguroDisponibilidade seguroDisp) {
        super(env);
        this.worker = new SeguroComprarWorker(env);
        this.seguroDisponibilidade = seguroDisp;
    }

    @Override
    public SeguroDisponibilidade getSeguroDisponibilidade() {
        return this.seguroDisponibilidade;
    }

    @Override
    public List<InformacoesComplementaresPassageiro> getAssegurados() {
        // Requires seguroDisponibilidade and its ConfiguracaoEmissao to be non-null, otherwise
        // this throws NullPointerException.
        return this.seguroDisponibilidade.ConfiguracaoEmissao.Passageiros;
    }

    @Override
    public void onDestroy() {

    }

    public void SelecionarFormaDePagamento(SelecionarFormaDePagamentoRQ rq, IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS> concluir){
        this.worker.SelecionarFormaDePagamento(rq, concluir);
    }

    public void ComprarSeguro(ReservarSugestaoRQ rq) {
        this.output.exibirAguarde("Confirmando compra.");
        this.worker.ComprarSeguro(rq, new IHttpRequesterSeguro.ConcluirCom<ReservarSugestaoRS>() {
            @Override
            public void AoConcluir(ReservarSugestaoRS rs) {
                // The wait message is hidden before the result is inspected, on the success path
                // and on both failure paths.
                output.ocultarAguarde();

                boolean reservaOk = false;

                ListReserva[] reservas = rs.getListReserva();

                // A null or empty list counts as a failure even though the call itself completed.
                if(reservas != null && reservas.length > 0){
                    reserva = reservas;
                    reservaOk = true;
                    output.ProsseguirParaConfirmacao();
                }

                if(!reservaOk) {
                    String mensagemDeErro = "Não foi possível concluir a operação.";
                    // Only the first exception text is shown: for exceptions ["A", "B"] the
                    // message is "A". With no exceptions, the generic text stays.
                    String[] ex = rs.getExcecoes();
                    if(ex != null && ex.length > 0) {
                        mensagemDeErro = ex[0];
                    }
                    Log.i("SEGURO_COMPRAR", mensagemDeErro);
                    exibirErro(mensagemDeErro);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                output.ocultarAguarde();
                Log.i("SEGURO_COMPRAR", "ERRO");
                exibirErro("Não foi possível concluir a operação.");
            }
        });
    }

    @Override
    public List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeBandeiraParaPagamento() {
        return opcoesDeBandeiras;
    }

    @Override
    public List<BandeiraCartao> getBandeiras() {
        return this.bandeiras;
    }

    @Override
    public void setBandeiras(List<BandeiraCartao> bandeiras) {
        this.bandeiras = bandeiras;
    }

    @Override
    public void setFormaDeRecebimento(int forma) {
        this.formaDeFinanciamento = forma;
    }

    @Override
    public int getFormaDeRecebimento() {
        return this.formaDeFinanciamento;
    }

    @Override
    public List<OpcaoBandeiraCartaoDeCredito> getOpcoesDeBandeiraParaPagamentoCobrancas() {
        // Returns a new empty list on each call, so callers always get a non-null list that holds
        // no options.
        return new ArrayList<OpcaoBandeiraCartaoDeCredito>();
    }

    public void exibirErro(String mensagem) {
        output.exibirErro(mensagem);
    }

    @Override
    public ListReserva[] getReserva() {
        return reserva;
    }
    //FIM<--- BLACKBOX
}
