/*
 * Holds the state of the reservation list screen and turns view requests into worker calls. That
 * state is the shown list, the filters, the "only mine" flag, the chosen ordering and the
 * passenger locator. Each fetch first shows a waiting message and passes the worker a callback.
 * The callback hides the message, then stores the new list and asks output to redraw, opens one
 * reservation, or shows an error. Sorting reorders the held list in place, and row selection
 * indexes that same list, so the table must show it in its current order. onDestroy clears output,
 * and every callback returns early once output is null.
 */
package SolteNo.ListagemDeReserva;

import Helpers.OrdenacaoHelper;
import Helpers.PeriodoHelper;

import Models.PeriodoItem;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.BuscarReservaRS;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.ListarReservasRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements both the interactor input and the view output contract, so the view calls these
 * methods directly.
 */
public class ListagemDeReservasInteractor extends GeneralInteractor implements ListagemDeReservasInterfaces.IListagemDeReservasInteractorInput, ListagemDeReservasInterfaces.IListagemDeReservasViewOutput
{
    /**
     * Presenter side of the screen, assigned from outside after construction; it must be set
     * before any method that reports to it runs.
     */
    public ListagemDeReservasInterfaces.IListagemDeReservasInteractorOutput output;

    private String localizadorPessoa;
    private OrdenacaoHelper.OrdenacaoListagemDeReservas ordenacao;

    private boolean somenteMinhas = true;
    /**
     * The list shown, sorted and indexed by selecionarReserva; each successful fetch replaces it.
     */
    private List<ReservaListaItem> reservas = new ArrayList<>();
    /**
     * List passed to the constructor, used only by recuperarTableReservas and only when non-empty.
     */
    private List<ReservaListaItem> reservasMain = new ArrayList<>();
    private ListagemDeReservaFiltrosModel filtros = new ListagemDeReservaFiltrosModel();

    public PeriodoHelper periodoHelper = new PeriodoHelper();
    /**
     * Relies on declaration order: periodoHelper above is already initialised when this
     * initializer runs, and moving it below would leave it null here.
     */
    List<PeriodoItem> periodoItems = periodoHelper.recuperarPeriodos();

    public ListagemDeReservasWorker worker;

    public ListagemDeReservasInteractor(IEnviroment env, ArrayList<ReservaListaItem> Reservas)
    {
        super(env);
        worker = new ListagemDeReservasWorker(env);

        reservasMain = Reservas;
        // The default creation period is entry 19 of recuperarPeriodos, so that list needs at
        // least 20 entries or the constructor throws IndexOutOfBoundsException.
        filtros.Emissao = periodoItems.get(19).periodo;

    }

    public void recuperarTableReservas() {

        // A null or empty list given at construction falls back to a server fetch.
        if ( reservasMain == null || reservasMain.size() == 0  ){
            recuperarReservas();
        } else {
            // Shares the caller's list reference, so a later executarOrdenacao also reorders the
            // list the caller passed in.
            reservas = reservasMain;
            output.exibirTableReservas();
        }
    }

    public void listTableReservas(){

    }

    public List<ReservaListaItem> getReservas(){
        return reservas;
    }

    public void selecionarPrazo(int opcao){
        // opcao indexes the same period list as the constructor; each change refetches at once
        // with all current filters.
        filtros.Embarque = periodoItems.get(opcao).periodo;
        recuperarReservas();
    }

    public void selecionarCriacao(int opcao){
        filtros.Emissao = periodoItems.get(opcao).periodo;
        recuperarReservas();
    }

    public void selecionarSomenteMinhas(boolean opcao){
        somenteMinhas = opcao;
        recuperarReservas();
    }

    public void recuperarReservas() {

        // Filters and the flag are read when the request is built, and the callback may run after
        // onDestroy, hence the null checks on output.
        output.exibirAguarde("Buscando reservas!");

        worker.RecuperarListagemDeReservas(recuperarFiltros(), recuperarSomenteMinha(), new IHttpRequester.ConcluirCom<ListarReservasRS>() {
            final String msgErro = "Não foi possível listar as reservas!";
            @Override
            public void AoConcluir(ListarReservasRS rs) {
                if ( output == null ) return;

                output.ocultarAguarde();

                if ( rs != null ){

                    if ( rs.Exception == null ){

                        // Replaces the held list; the stored ordenacao is not re-applied, so the
                        // server's order is shown until the user sorts again.
                        reservas = rs.Reservas;
                        output.exibirTableReservas();

                    } else {

                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {

                    output.exibirMensagemDeErro(msgErro);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if ( output == null ) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });

    }

    public void executarOrdenacao() {

        // The view calls this only after selecionarOrdenacao; a null ordering would make the enum
        // switch throw NullPointerException.
        OrdenacaoHelper.OrdenacaoListagemDeReservas selectedOrdenacao = recuperarOrdenacao();

        switch (selectedOrdenacao){

            case  DataPrazo:

                // Sorts ascending by the field's compareTo, in place on the held list, before the
                // table is redrawn.
                Collections.sort(reservas, new Comparator<ReservaListaItem>() {

                    @Override
                    public int compare(ReservaListaItem lhs, ReservaListaItem rhs) {
                        return lhs.Prazo.compareTo(rhs.Prazo);
                    }

                });
                output.exibirTableReservas();
                break;


            case DataEmbarque:

                Collections.sort(reservas, new Comparator<ReservaListaItem>() {
                    @Override
                    public int compare(ReservaListaItem lhs, ReservaListaItem rhs) {
                        return lhs.Embarque.compareTo(rhs.Embarque);
                    }
                });

                output.exibirTableReservas();
                break;

            case DataEmissao:

                Collections.sort(reservas, new Comparator<ReservaListaItem>() {
                    @Override
                    public int compare(ReservaListaItem lhs, ReservaListaItem rhs) {
                        return lhs.Criacao.compareTo(rhs.Criacao);
                    }
                });

                output.exibirTableReservas();
                break;

            // An ordering not handled above leaves the list untouched and does not redraw.
            default:
                break;
        }
    }

    public void LimparFiltros(){
        // A fresh model; unlike the constructor it does not set Emissao, and somenteMinhas and
        // ordenacao keep their values.
        filtros = new ListagemDeReservaFiltrosModel();
        localizadorPessoa = "";

        // The view clears its own fields before the refetch below.
        output.LimparFiltros();

        recuperarReservas();
    }

    public OrdenacaoHelper.OrdenacaoListagemDeReservas recuperarOrdenacao()
    {
        return ordenacao;
    }

    public void selecionarLocalizadorPassageiro(String LocPass)
    {
        // The search sends only the locator; the filters and the "only mine" flag are not part of
        // this request.
        localizadorPessoa = LocPass;
        output.exibirLocalizadorPassageiro(LocPass);

        output.exibirAguarde("Buscando reservas!");

        worker.RecuperarListagemDeReservasLocalizadorPassageiro(LocPass,  new IHttpRequester.ConcluirCom<BuscarReservaRS>() {
            final String msgErro = "Não foi possível listar as reservas!";
            @Override
            public void AoConcluir(BuscarReservaRS rs) {
                if ( output == null ) return;

                output.ocultarAguarde();

                if ( rs != null ){

                    if ( rs.Exception == null ){

                        //Se for Lista de reserva, Relita tabela
                        if ( rs.Itens != null ) {
                            reservas = rs.Itens;
                        }

                        //Se for Encontrar a Reserva, Abrir Ficha da Reserva
                        if ( rs.Itens == null && rs.Reserva != null ){
                            output.prosseguirParaTelaReserva(rs.Reserva.Reserva);
                        }

                        // Runs in every success case, including when Itens is null and the
                        // previous list is redrawn unchanged.
                        output.exibirTableReservas();

                    } else {

                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {

                    output.exibirMensagemDeErro(msgErro);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if ( output == null ) return;

                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    public void selecionarReserva(int opcao){
        // opcao is a row index into the current, possibly re-sorted reservas.
        recuperarReserva(reservas.get(opcao));
    }

    public void selecionarAmbientes(int[] opcao) {
        // Only stored, with no fetch; the worker sends the array on the next recuperarReservas,
        // and only if it is non-empty.
        filtros.Ambiente = opcao;
    }

    public void selecionarStatus(int[] opcao) {
        filtros.Status = opcao;
    }

    public void selecionarOrdenacao(int opcao) {
        // Index into getValues(), the same list the view's ordering wheel shows, cast to the enum
        // type.
        ordenacao = (OrdenacaoHelper.OrdenacaoListagemDeReservas) OrdenacaoHelper.OrdenacaoListagemDeReservas.getValues().get(opcao);
    }

    public void selecionarFiltros(ListagemDeReservaFiltrosModel Filtros)
    {
        // Replaces the whole model, so its periods override anything set earlier by
        // selecionarPrazo or selecionarCriacao.
        filtros = Filtros;
    }

    public Periodo recuperarPrazoPeriodo()
    {
        return filtros.Embarque;
    }

    public Periodo recuperarCriacaoPeriodo()
    {
        return filtros.Emissao;
    }

    public String recuperarLocalizadorPassageiro()
    {
        return null;
    }

    public ListagemDeReservaFiltrosModel recuperarFiltros()
    {
        return filtros;
    }

    public void recuperarReserva(ReservaListaItem reservaListaItem)
    {
        output.exibirAguarde("Consultando reserva!");

        // Looks up the full reservation by its Localizador; a success with no Reserva only hides
        // the waiting message.
        worker.RecuperarReserva(reservaListaItem.Localizador, new IHttpRequester.ConcluirCom<ConsultarReservaRS>() {
            final String msgErro = "Não foi possível encontrar a reserva!";
            @Override
            public void AoConcluir(ConsultarReservaRS rs) {
                if ( output == null ) return;

                output.ocultarAguarde();

                if ( rs != null ){

                    if ( rs.Exception == null ){

                        if ( rs.Reserva != null ){
                            output.prosseguirParaTelaReserva(rs.Reserva);
                        }

                    } else {

                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {

                    output.exibirMensagemDeErro(msgErro);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if ( output == null ) return;

                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    public boolean recuperarSomenteMinha()
    {
        return somenteMinhas;
    }

    @Override
    public void onDestroy() {
        // The presenter drops its view first, then this reference is cleared so pending callbacks
        // stop.
        output.onDestroy();
        output = null;
    }
}
