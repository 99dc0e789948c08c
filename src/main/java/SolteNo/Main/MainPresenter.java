/*
 * Relays interactor results to the view unchanged, except exibirInformacoesUsuario, which formats
 * the identification into display strings. output is assigned from outside and cleared by
 * onDestroy. Every method here uses output without a null check, so calls are expected only while
 * it is set.
 */
package SolteNo.Main;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Identificacao;
import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.API.Aereo.Response.ConsultarReservaRS;

import java.util.ArrayList;

public class MainPresenter extends GeneralPresenter implements
        MainInterfaces.MainPresenterInput,
        MainInterfaces.MainInteractorOutput {
    public MainInterfaces.MainPresenterOutput output;

    @Override
    public void exibirModalPesquisa() {
        this.output.exibirModalPesquisa();
    }

    @Override
    public void redirecionarTelaReserva(ConsultarReservaRS reserva){
        this.output.redirecionarTelaReserva(reserva);
    }

    @Override
    public void redirecionarTelaListagemReserva(ArrayList<ReservaListaItem> reservas){
        this.output.redirecionarTelaListagemReserva(reservas);
    }

    @Override
    public void redirecionarTelaETicket(ConsultarReservaRS venda){
        this.output.redirecionarTelaETicket(venda);
    }

    @Override
    public void redirecionarTelaListagemETicket(ArrayList<VendasListaItem> vendas){
        this.output.redirecionarTelaListagemETicket(vendas);
    }

    @Override
    public void ocultarExibicaoCliente(boolean ocultar) {
        this.output.ocultarExibicaoCliente(ocultar);
    }

    @Override
    public void exibirInformacoesUsuario(Identificacao identificacao) {

        // Each name is upper-cased and given a prefix, e.g. NomeUsuario "abc" becomes "OLÁ ABC".
        // All four name fields must be non-null for toUpperCase to succeed. The logo URL is passed
        // on as is.
        this.output.exibirNomeDoUsuario( String.format("OLÁ %s", identificacao.NomeUsuario.toUpperCase() ) );
        this.output.exibirNomeDaUnidade(String.format("UNIDADE: %s", identificacao.NomeUnidadeOperacional.toUpperCase() ) );
        this.output.exibirNomeDaAgencia(String.format("AGÊNCIA: %s", identificacao.NomeAgencia.toUpperCase() ) );
        this.output.exibirNomeDaCliente(String.format("CLIENTE: %s", identificacao.NomeCliente.toUpperCase() ) );
        this.output.exibirLogoAgencia(identificacao.LogoAgencia);
    }

    @Override
    public void onDestroy() {
        // Drops the view reference; any relay call after this would dereference null.
        this.output = null;
    }

    /**
     * Exposes output to GeneralPresenter through the general presenter output type.
     */
    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() { return this.output; }
}
