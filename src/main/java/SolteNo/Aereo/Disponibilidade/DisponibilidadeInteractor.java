/*
 * Holds the state of a flight-availability screen built from an already fetched availability
 * response. It drives leg switching, sorting, filtering, trip selection and the fare request. The
 * constructor takes the outbound list and sorts it. After that, selecionarTrecho, ordenar and
 * AoConcluirFiltro replace or reorder viagensTrechoAtivo, which is the list that every index and
 * id lookup reads. selecionarViagem records one trip per leg, and once the needed legs are set,
 * tarifar sends the fare request through the worker. Results and errors go to output, which
 * onDestroy clears, so the asynchronous callbacks check it for null.
 */
package SolteNo.Aereo.Disponibilidade;

import Models.PesquisaAerea;
import Models.TipoDePesquisa;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.ClasseSelecionada;
import Services.API.Aereo.Classes.CompanhiaAerea;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.DisponibilidadeRS;
import Services.API.Aereo.Response.TarifaRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DisponibilidadeInteractor extends GeneralInteractor
        implements DisponibilidadeInterfaces.DisponibilidadeInteractorInput, DisponibilidadeInterfaces.DisponibilidadeViewOutput, DisponibilidadeFilter.DisponibilidadeFilterDelegate {

    /**
     * Not set by the constructor, so it must be assigned before any method that notifies it is
     * called; onDestroy sets it back to null.
     */
    public DisponibilidadeInterfaces.DisponibilidadeInteractorOutput output;

    private DisponibilidadeWorker worker;
    private PesquisaAerea pesquisa;
    private DisponibilidadeRS disponibilidade;
    /**
     * Starts on the outbound leg with total-value sorting, so the first list shown is the outbound
     * trips ordered by ValorTotal.
     */
    private DisponibilidadeModels.Trecho trechoAtivo = DisponibilidadeModels.Trecho.Ida;
    private DisponibilidadeModels.Ordenacao ordenacaoAtiva = DisponibilidadeModels.Ordenacao.ValorTotal;
    /**
     * Starts as the active leg's list from the response, is reordered in place by sorting, and is
     * replaced by the filtered list in AoConcluirFiltro.
     */
    private List<Viagem> viagensTrechoAtivo;

    private DisponibilidadeFilter filtroDeViagens;

    /**
     * The chosen trips and classes are kept per leg and survive leg switches, so selecionarViagem
     * can tell when both legs are filled.
     */
    private Viagem viagemIda = null;
    private Viagem viagemVolta = null;

    private ClasseBase viagemIdaClasse = null;
    private ClasseBase viagemVoltaClasse = null;

    public DisponibilidadeInteractor( IEnviroment env, PesquisaAerea pesquisa, DisponibilidadeRS disponibilidade){
        super(env);
        this.worker =   new DisponibilidadeWorker(env);
        this.pesquisa = pesquisa;
        this.disponibilidade = disponibilidade;
        // This must run before the sort, because ordenarTrechoAtivo sorts getViagensTrecho(),
        // which returns this field.
        this.viagensTrechoAtivo = this.getViagensTrechoAtivo();
        this.ordenarTrechoAtivo(this.ordenacaoAtiva);
    }

    public boolean multiplosTrechos(){
        // For example, a RoundTrip search whose response has an empty ViagensTrecho2 still counts
        // as a single leg, so no switch to Volta ever happens.
        boolean multiTrechoInvalido =
            this.pesquisa.tipoDePesquisa == TipoDePesquisa.OneWay || this.disponibilidade.ViagensTrecho2 == null || this.disponibilidade.ViagensTrecho2.size() == 0;

        return !multiTrechoInvalido;
    }

    /**
     * Returns the response's own list rather than the filtered one; for Volta it can be null when
     * the response has no second leg.
     */
    public List<Viagem> getViagensTrechoAtivo(){

        if( this.trechoAtivo == DisponibilidadeModels.Trecho.Ida )
            return this.disponibilidade.ViagensTrecho1;
        else
            return this.disponibilidade.ViagensTrecho2;

    }

    /**
     * Searches only the currently shown (sorted or filtered) list and returns null when the id is
     * not in it.
     */
    private Viagem recuperarViagemPorId( int viagemId ){

        for( Viagem viagem:this.getViagensTrecho() ){
            if( viagem.Id == viagemId )
                return viagem;
        }

        return null;

    }

    @Override
    public boolean isFlex() {
        // Route "I" is the marker for flex availability; the same check gates the return-trip
        // requirement in tarifar.
        return this.disponibilidade != null && this.disponibilidade.Rota.equals("I");
    }

    @Override
    public List<Viagem> getViagensTrecho() {

        return this.viagensTrechoAtivo;

    }

    @Override
    public List<Viagem> getViagens() {

        // Outbound trips come first and return trips after them; ViagensTrecho1 is added without a
        // null check, while ViagensTrecho2 may be absent.
        final List<Viagem> viagens = new ArrayList<>();

        viagens.addAll(this.disponibilidade.ViagensTrecho1);

        if(this.disponibilidade.ViagensTrecho2 != null)
            viagens.addAll(this.disponibilidade.ViagensTrecho2);

        return viagens;

    }

    @Override
    public List<CompanhiaAerea> getCompanhias() {
        return this.disponibilidade.Cia;
    }

    @Override
    public void recuperarDisponibilidade() {

        this.output.exibirDisponibilidade( this.pesquisa, this.multiplosTrechos() );

    }

    @Override
    public void ordenar(DisponibilidadeModels.Ordenacao tipoOrdenacao) {

        this.ordenacaoAtiva = tipoOrdenacao;
        this.ordenarTrechoAtivo(this.ordenacaoAtiva);
        this.output.notificarOrdenacao(this.ordenacaoAtiva);

    }

    @Override
    public void aplicarFiltro(DisponibilidadeModels.Filtro filtro) {

        // The filter always starts from the leg's full list, so a new filter replaces the previous
        // one instead of narrowing it; the result arrives through AoConcluirFiltro.
        this.filtroDeViagens = new DisponibilidadeFilter( this.getViagensTrechoAtivo(), this );
        this.filtroDeViagens.setFiltro(filtro);
        this.filtroDeViagens.filter("");

    }

    @Override
    public void exibirViagem(int Indice) {

        // Indice is a position in the current sorted and filtered list, not a trip Id, so it is
        // only valid for the list the view last displayed.
        this.output.exibirDetalhesViagem( this.viagensTrechoAtivo.get(Indice) );

    }

    @Override
    public void exibirViagem(int Indice, ClasseBase classe) {

        this.output.exibirDetalhesViagem( this.viagensTrechoAtivo.get(Indice), classe );

    }

    @Override
    public void selecionarViagem(int viagemId, ClasseBase classe) {

        final Viagem viagem = this.recuperarViagemPorId(viagemId);

        // On outbound, the screen moves on to Volta when there are two legs and no return trip
        // yet; otherwise it prices right away. On return, it goes back to Ida when no outbound
        // trip is set.
        if( this.trechoAtivo == DisponibilidadeModels.Trecho.Ida ) {
            this.viagemIda = viagem;
            this.viagemIdaClasse = classe;

            if(this.viagemVolta == null && this.multiplosTrechos())
                this.selecionarTrecho(DisponibilidadeModels.Trecho.Volta);
            else
                this.tarifar( this.viagemIdaClasse, this.viagemVoltaClasse );
        }
        else {
            this.viagemVolta = viagem;
            this.viagemVoltaClasse = classe;


            if( this.viagemIda == null )
                this.selecionarTrecho( DisponibilidadeModels.Trecho.Ida);
            else
                this.tarifar( this.viagemIdaClasse, this.viagemVoltaClasse );
        }

    }

    void tarifar(  ClasseBase classeIda, ClasseBase classeVolta ){

        final List<String> erros = new ArrayList<String>();

        if( this.viagemIda == null ){
            erros.add("Selecione a viagem de ida.");
        }
        // For example, a RoundTrip with Rota "D", an outbound trip chosen and no return trip
        // yields only "Selecione a viagem de volta."; with Rota "I" no return trip is required.
        if( this.pesquisa.tipoDePesquisa == TipoDePesquisa.RoundTrip && !this.disponibilidade.Rota.equals("I") && this.viagemVolta == null ){
            erros.add("Selecione a viagem de volta.");
        }

        if( erros.size() > 0 ){

            final String[] arrayErros = erros.toArray(new String[0]);
            this.output.exibirMensagemDeErro( arrayErros );

        }
        else {

            int idViagemIda = this.viagemIda.Id;
            // A return id of 0 is sent when no return trip was chosen, as in one-way or flex
            // searches.
            int idViagemVolta = 0;
            if(this.viagemVolta != null)
                 idViagemVolta = this.viagemVolta.Id;

            // Builds one entry per flight segment of each chosen trip, all carrying that leg's
            // class and fare basis; an outbound trip of 2 flights plus a return of 1 gives 3
            // entries.
            final List<ClasseSelecionada> classesSelecionadas = new ArrayList<>();

            if( classeIda != null ) {
                for (Voo voo : this.viagemIda.Voos) {
                    final ClasseSelecionada classeSelecionada = new ClasseSelecionada();
                    classeSelecionada.NumeroDoVoo = voo.Numero;
                    classeSelecionada.Classe = classeIda.Classe;
                    classeSelecionada.BaseTarifaria = classeIda.BaseTarifaria;
                    classesSelecionadas.add(classeSelecionada);
                }
            }

            if( classeVolta != null && this.viagemVolta != null ) {
                for (Voo voo : this.viagemVolta.Voos) {
                    final ClasseSelecionada classeSelecionada = new ClasseSelecionada();
                    classeSelecionada.NumeroDoVoo = voo.Numero;
                    classeSelecionada.Classe = classeVolta.Classe;
                    classeSelecionada.BaseTarifaria = classeVolta.BaseTarifaria;
                    classesSelecionadas.add(classeSelecionada);
                }
            }

            this.output.exibirAguarde( "Aguarde tarifando!" );

            this.worker.tarifar(idViagemIda, idViagemVolta, classesSelecionadas, new IHttpRequester.ConcluirCom<TarifaRS>() {

                final String msgErro = "Não foi possível tarifar as viagens.";

                @Override
                public void AoConcluir(TarifaRS rs) {

                    // output is null after onDestroy, so a response that arrives after the screen
                    // is gone is dropped.
                    if( output == null )
                        return;

                    output.ocultarAguarde();

                    // A response carrying an Exception shows that message, and a null response
                    // shows the generic one; only a clean response moves on to booking.
                    if( rs != null ) {
                        if( rs.Exception == null )
                            output.prosseguirParaCriacaoDeReserva(pesquisa, rs);
                        else
                            output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                    else
                        output.exibirMensagemDeErro(this.msgErro);

                }

                @Override
                public void AoConcluirComErro(IDefaultRequest request) {

                    if( output == null )
                        return;

                    output.ocultarAguarde();
                    output.exibirMensagemDeErro(this.msgErro);

                }
            });

        }



    }

    @Override
    public void selecionarTrecho(DisponibilidadeModels.Trecho trecho) {

        this.selecionarTrecho(trecho,true);

    }

    public void selecionarTrecho(DisponibilidadeModels.Trecho trecho, boolean exibirTrecho) {

        // Switching legs resets the list to that leg's full data, which drops any active filter,
        // and then reapplies the current sort.
        this.trechoAtivo = trecho;
        this.viagensTrechoAtivo = this.getViagensTrechoAtivo();
        this.ordenarTrechoAtivo(this.ordenacaoAtiva);

        if(exibirTrecho)
            this.output.exibirTrechoSelecionado(this.trechoAtivo);

    }

    @Override
    public void compartilharViagem(int viagemId) {

        this.output.compartilharViagem(this.trechoAtivo, this.recuperarViagemPorId(viagemId) );

    }

    @Override
    public void AoConcluirFiltro(List<Viagem> viagens) {

        // The filtered list becomes the shown list, but the response keeps the full one for the
        // next filter or leg switch.
        this.viagensTrechoAtivo = viagens;

        this.output.notificarAplicacaoDeFiltros();

    }

    @Override
    public DisponibilidadeModels.Ordenacao getOrdenacaoAtiva() {
        return this.ordenacaoAtiva;
    }

    private void ordenarTrechoAtivo(DisponibilidadeModels.Ordenacao tipoOrdenacao){
        final DisponibilidadeComparators comparators = new DisponibilidadeComparators();
        final Comparator<Viagem> comparator = comparators.createComparator(tipoOrdenacao);
        // Collections.sort works in place, so with no filter active this reorders the response's
        // own leg list.
        Collections.sort(this.getViagensTrecho(),comparator);
    }

    @Override
    public void onDestroy(){
        // The presenter is notified before the reference is cleared, so pending fare callbacks see
        // null and stop.
        this.output.onDestroy();
        this.output = null;
    }
}
