/*
 * Drives the e-ticket list screen. It holds the filter model, the "only mine" flag, the chosen
 * sort and the list being shown, asks ETicketsWorker for data, and reports each result to the
 * presenter through output. The list comes either from the list handed to the constructor or from
 * a worker fetch built from the current filters. The date and ownership setters trigger a new
 * fetch. Opening a ticket fetches its reservation, trims it down to that ticket and its passenger,
 * and passes it on for display.
 */
package SolteNo.ETickets;

import Helpers.OrdenacaoHelper;
import Helpers.PeriodoHelper;

import Models.PeriodoItem;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Bilhete;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.BuscarEticketRS;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.ListarEticketsRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ETicketsInteractor extends GeneralInteractor implements ETicketsInterfaces.ETicketsInteractorInput, ETicketsInterfaces.ETicketsViewOutput {

    /**
     * Selected emission and boarding entries from periodoItems, with their Periodo copied out;
     * both stay null until the matching selecionar method runs.
     */
    private PeriodoItem dataEmbarque;
    private Periodo dataEmbarquePeriodo;
    private PeriodoItem dataEmissao;
    private Periodo dataEmissaoPeriodo;
    /**
     * Search text sent by recuperarListagemEticketPorLoc; set by selecionarEticketPassageiro, and
     * reset to an empty string by LimparFiltros.
     */
    private String eticketsPessoa;
    private OrdenacaoHelper.OrdenacaoListagemDeETickets ordenacao;
    /**
     * Presenter callback target; the constructor leaves it null, so it must be assigned before any
     * call that reaches output, and onDestroy nulls it again.
     */
    public ETicketsInterfaces.ETicketsInteractorOutput output;
    private boolean somenteMinhas = true;
    /**
     * etickets is the list shown, sorted and indexed by selecionarEticket; eticketsMain is the
     * list given to the constructor, and recuperarTableEtickets makes etickets that same object
     * when it is non-empty, so sorting then reorders the caller's list too.
     */
    private List<VendasListaItem> etickets = new ArrayList<VendasListaItem>();
    private List<VendasListaItem> eticketsMain = new ArrayList<VendasListaItem>();
    private ETicketsFiltrosModel filtros = new ETicketsFiltrosModel();
    public PeriodoHelper periodoHelper = new PeriodoHelper();
    /**
     * Field initializers run in textual order, so periodoHelper is already built here; the
     * positions passed to the date selectors index this list.
     */
    List<PeriodoItem> periodoItems = periodoHelper.recuperarPeriodos();
    public ETicketsWorker worker;

    public ETicketsInteractor(IEnviroment enviroment, ArrayList<VendasListaItem> Etickets)
    {
        super(enviroment);
        worker = new ETicketsWorker(enviroment);
        eticketsMain = Etickets;
        // The default emission filter is entry 19 of the period list, so that list must hold at
        // least 20 entries; this runs after the field initializers above.
        filtros.Emissao = periodoItems.get(19).periodo;
    }

    public void recuperarTableEtickets()
    {
        // A null or empty preloaded list falls back to a fetch with the current filters; otherwise
        // the preloaded list is shown with no request.
        if(eticketsMain == null || eticketsMain.size() == 0) {
            recuperarEtickets();
        } else {
            etickets = eticketsMain;
            output.exibirTableEtickets();
        }
    }

    private void recuperarEtickets() {
        output.exibirAguarde("Recuperando listagem de etickets!");
        // Sends the filter model and the "only mine" flag as they are at this moment; success
        // replaces the whole list, a response carrying an Exception shows its message, and a null
        // response or failed request shows the fixed message.
        worker.RecuperarListagemDeETickets(recuperarFiltros(), recuperarSomenteMinha(), new IHttpRequester.ConcluirCom<ListarEticketsRS>() { final String msgErro = "Não foi possível listar os E-Tickets!";
            @Override public void AoConcluir(ListarEticketsRS rs) {
                // The reply can arrive after onDestroy has cleared output, and is then dropped.
                if (output == null) return;
                output.ocultarAguarde();
                if(rs != null) {
                    if(rs.Exception == null) {
                        etickets = rs.Vendas;
                        output.exibirTableEtickets();
                    } else {
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {
                    output.exibirMensagemDeErro(msgErro);
                }
            }
            @Override public void AoConcluirComErro(IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    /**
     * Removes honorific tokens standing between spaces in each ticket's passenger name, in place,
     * and returns the same Reserva; for example "AAA BBB MR CCC" becomes "AAA BBB CCC", while a
     * trailing " MR" with nothing after it is kept. Null or empty Bilhetes leave the reservation
     * as it is; each ticket present needs a non-null Passageiro.
     */
    public Reserva tratarReserva(Reserva reserva) {
        if (reserva.Bilhetes != null) {
            if (reserva.Bilhetes.size() > 0) {

                for (int i = 0; reserva.Bilhetes.size() > i; i++) {
                    if (reserva.Bilhetes.get(i).Passageiro.contains(" MR ") || reserva.Bilhetes.get(i).Passageiro.contains(" MRS ") || reserva.Bilhetes.get(i).Passageiro.contains(" MSTR ")) {
                        reserva.Bilhetes.get(i).Passageiro = reserva.Bilhetes.get(i).Passageiro.replace(" MR ", " ").replace(" MRS ", " ").replace(" MSTR ", " ");
                    }
                }
            }
        }
        return reserva;
    }

    public List<VendasListaItem> getEtickets() {
        return etickets;
    }

    public void recuperarETicket(String bilhete)
    {
        output.exibirAguarde("Buscando eticket!");
        worker.BuscarETicket(bilhete, new IHttpRequester.ConcluirCom<ConsultarReservaRS>() { final String msgErro = "Não foi possível listar os E-Tickets!";
            @Override public void AoConcluir(ConsultarReservaRS rs) {
                if (output == null) return;
                output.ocultarAguarde();
                if(rs != null) {
                    if (rs.Exception == null) {
                        if (rs.Reserva != null) {
                            // Names are cleaned first, so the word-by-word passenger match below
                            // compares cleaned text.
                            rs.Reserva = tratarReserva(rs.Reserva);
                            ConsultarReservaRS modifiedRS = rs;
                            Bilhete bilheteSelecionado = new Bilhete();
                            // Matches by ticket number; if several match, the last wins, and if
                            // none does, bilheteSelecionado stays a fresh Bilhete that is in no
                            // list.
                            for (Bilhete bilh : modifiedRS.Reserva.Bilhetes) {
                                if (bilh.Numero.equals(bilhete)) {
                                    bilheteSelecionado = bilh;
                                }
                            }
                            // Removals are gathered first and applied after the loops, because
                            // removing from a list while a for-each walks it throws
                            // ConcurrentModificationException.
                            ArrayList<Passageiro> toRemovePassageiros = new ArrayList<Passageiro>();
                            ArrayList<Bilhete> toRemoveBilhetes = new ArrayList<Bilhete>();
                            List<String> sistemas = Arrays.asList("azul", "gol");

                            // For systems other than these two names (compared in lower case), a
                            // passenger is dropped unless its Nome contains the first word and its
                            // Sobrenome the second word of the selected ticket's name, so that
                            // name needs at least two words; for the two listed systems every
                            // passenger is kept.
                            if (!sistemas.contains(modifiedRS.Reserva.Sistema.toLowerCase())) {
                                for (Passageiro pass : modifiedRS.Reserva.Passageiros) {
                                    if (pass != null && bilheteSelecionado.Passageiro != null) {
                                        if (!pass.Nome.contains(bilheteSelecionado.Passageiro.split(" ")[0]) || !pass.Sobrenome.contains(bilheteSelecionado.Passageiro.split(" ")[1])){
                                            toRemovePassageiros.add(pass);
                                        }
                                    }
                                }
                            }

                            // Here bilhete is the loop's Bilhete, shadowing the ticket-number
                            // parameter; the test is by identity, so every ticket except the
                            // selected object is removed, and all of them are removed when none
                            // matched.
                            for (Bilhete bilhete : modifiedRS.Reserva.Bilhetes) {
                                if (bilhete != bilheteSelecionado) {
                                    toRemoveBilhetes.add(bilhete);
                                }
                            }
                            rs.Reserva.Passageiros.removeAll(toRemovePassageiros);
                            rs.Reserva.Bilhetes.removeAll(toRemoveBilhetes);
                        }
                        // Runs even when Reserva is null, passing null on to the presenter.
                        output.prosseguirParaTelaETicketAbrir(rs.Reserva);
                    } else {
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {
                    output.exibirMensagemDeErro(msgErro);
                }
            }
            @Override public void AoConcluirComErro(IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    /**
     * Only stores the text for the next recuperarListagemEticketPorLoc call and hands it to the
     * presenter; no request is made here.
     */
    public void selecionarEticketPassageiro(String EticketPass) {
        eticketsPessoa = EticketPass;
        output.exibirEticketPassageiro(EticketPass);
    }

    public void recuperarListagemEticketPorLoc() {
        output.exibirAguarde("Buscando eticket!");
        // Searches with whatever selecionarEticketPassageiro stored last, which may be an empty
        // string after LimparFiltros or null if it was never set.
        worker.RecuperarListagemDeETicketsPassageiro(recuperarETicketPassageiro(), new IHttpRequester.ConcluirCom<BuscarEticketRS>() { final String msgErro = "Não foi possível listar os E-Tickets!";
            @Override public void AoConcluir(BuscarEticketRS rs) {
                if (output == null) return;
                output.ocultarAguarde();
                if(rs != null) {
                    if(rs.Exception == null) {
                        // A list reply replaces etickets; a reply with no list but a single Venda
                        // opens that sale's reservation directly; the table is redrawn on every
                        // successful reply, with the old list when no Vendas came.
                        if(rs.Vendas != null) {
                            etickets = rs.Vendas;
                        }
                        if(rs.Vendas == null && rs.Venda != null) {
                            output.prosseguirParaTelaETicketAbrir(rs.Venda.Reserva);
                        }
                        output.exibirTableEtickets();
                    } else {
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {
                    output.exibirMensagemDeErro(msgErro);
                }
            }
            @Override public void AoConcluirComErro(IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    /**
     * The argument is a position in periodoItems; the chosen entry is kept for the getters, its
     * Periodo goes into the filter, and the list is fetched again at once.
     */
    public void selecionarDataEmissao(int periodoItem)
    {
        dataEmissao = periodoItems.get(periodoItem);
        dataEmissaoPeriodo = dataEmissao.periodo;
        filtros.Emissao = dataEmissaoPeriodo;
        recuperarEtickets();
    }

    public void selecionarDataEmbarque(int periodoItem)
    {
        dataEmbarque = periodoItems.get(periodoItem);
        dataEmbarquePeriodo = dataEmbarque.periodo;
        filtros.Embarque = dataEmbarquePeriodo;
        recuperarEtickets();
    }

    /**
     * Only stores the selection; unlike the date and ownership setters it does not fetch, so the
     * value is sent with the next fetch.
     */
    public void selecionarAmbientes(int[] opcao)
    {
        filtros.Ambiente = opcao;
    }

    public void selecionarSomenteMinhas(boolean opcao)
    {
        somenteMinhas = opcao;
        recuperarEtickets();
    }

    /**
     * The index is a position in the list as currently shown, after any sort.
     */
    public void selecionarEticket(int opcao)
    {
        recuperarETicket(etickets.get(opcao).Eticket);
    }

    public PeriodoItem recuperarDataEmissao()
    {
        return dataEmissao;
    }

    public PeriodoItem recuperarDataEmbarque()
    {
        return dataEmbarque;
    }

    public Periodo recuperarDataEmissaoPeriodo()
    {
        return dataEmissaoPeriodo;
    }

    public Periodo recuperarDataEmbarquePeriodo()
    {
        return dataEmbarquePeriodo;
    }

    public String recuperarETicketPassageiro(){ return eticketsPessoa; }

    public ETicketsFiltrosModel recuperarFiltros(){
        return  filtros;
    }

    public OrdenacaoHelper.OrdenacaoListagemDeETickets recuperarOrdenacao()
    {
        return ordenacao;
    }

    public boolean recuperarSomenteMinha()
    {
        return somenteMinhas;
    }

    public void listTableETickets() { }

    /**
     * Maps a picker position to the enum value at that index of getValues().
     */
    public void selecionarOrdenacao(int opcao)
    {
        ordenacao = (OrdenacaoHelper.OrdenacaoListagemDeETickets) OrdenacaoHelper.OrdenacaoListagemDeETickets.getValues().get(opcao);
    }

    /**
     * Sorts etickets in place, ascending by boarding date or by creation date, then redraws; any
     * other ordering leaves the list untouched. selecionarOrdenacao must run first, because
     * switching on a null ordering throws NullPointerException.
     */
    public void executarOrdenacao() {
        switch (recuperarOrdenacao()) {
            case DataEmbarque:
                Collections.sort(etickets, new Comparator<VendasListaItem>() {
                    @Override
                    public int compare(VendasListaItem lhs, VendasListaItem rhs) {
                        return lhs.Embarque.compareTo(rhs.Embarque);
                    }
                });
                output.exibirTableEtickets();
                break;
            case DataEmissao:
                Collections.sort(etickets, new Comparator<VendasListaItem>() {
                    @Override
                    public int compare(VendasListaItem lhs, VendasListaItem rhs) {
                        return lhs.Criacao.compareTo(rhs.Criacao);
                    }
                });
                output.exibirTableEtickets();
                break;
        }
    }

    @Override
    public void LimparFiltros() {
        // The fresh model does not get the default emission period that the constructor sets.
        filtros = new ETicketsFiltrosModel();
        eticketsPessoa = "";
        // The view's LimparFiltros selects the default period, which reloads the list.
        output.LimparFiltros();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first; then output is cleared, so pending callbacks stop at their
        // null checks.
        output.onDestroy();
        output = null;
    }

    @Override
    public void selecionarFiltros(ETicketsFiltrosModel Filtros) {
        filtros = Filtros;
    }
}
