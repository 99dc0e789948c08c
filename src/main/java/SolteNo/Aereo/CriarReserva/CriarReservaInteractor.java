/*
 * Holds the booking state for one screen: the search, the chosen fare, the contact prefilled from
 * the fare's phone data, and the passenger list set when the passenger screen returns. Calls from
 * the view read or replace that state, ask the presenter to show the fare, or start a reservation
 * through the worker. The worker's callback sends a wait message, an error or the created
 * reservations back to the output. A separate chain authenticates for insurance, then searches and
 * prices a suggestion, and only logs the outcome. onDestroy clears the output so that late
 * callbacks return early.
 */
package SolteNo.Aereo.CriarReserva;

import Models.PesquisaAerea;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.ReservaRS;
import Services.API.Aereo.Response.TarifaRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Classes.Aereo;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoRS;
import Services.API.Seguro.Response.TarifarSugestaoRS;
import Services.API.TravellinkServiceSeguro;
import Services.Database.IRepository;
import Services.IEnviroment;

import android.util.Log;

import java.util.ArrayList;

public class CriarReservaInteractor extends GeneralInteractor implements CriarReservaInterfaces.CriarReservaInteractorInput, CriarReservaInterfaces.CriarReservaViewOutput {

    public CriarReservaInterfaces.CriarReservaInteractorOutput output;

    private CriarReservarWorker worker;
    private PesquisaAerea pesquisa;
    private TarifaRS tarifa;
    private ArrayList<Passageiro> passageiros;
    private ContatoReserva contato;

    public CriarReservaInteractor(IEnviroment enviroment, PesquisaAerea pesquisa, TarifaRS tarifa, IRepository database){
        super(enviroment);

        this.worker = new CriarReservarWorker(enviroment, database);

        this.pesquisa = pesquisa;
        this.tarifa = tarifa;

        popularContato();
    }

    // MARK: Implementation of CriarReservaViewOutput Interface

    public ArrayList<Passageiro> getPassageiros(){
        // Until atribuirPassageiros runs, each call builds a fresh default list from the search
        // counts without storing it, so reservar still sees no passengers.
        return this.passageiros == null ? criarPassageiros() : this.passageiros;
    }

    public ContatoReserva getContato(){
        return this.contato;
    }

    public void exibirDetalhesDaReserva(){
        this.output.exibirDetalhesDaReserva(this.tarifa);
    }

    public void atribuirPassageiros(ArrayList<Passageiro> passageiros){
        this.passageiros = passageiros;
    }

    public void atribuirContato(ContatoReserva contato){
        this.contato = contato;
    }

    public void reservar(){

        // Passengers are checked before the contact. The constructor already sets a contact, so
        // the second check only fires after null was assigned through atribuirContato.
        if(this.passageiros == null){
            this.output.exibirMensagemDeErro("Informe os passageiros da reserva!");
            return;
        }

        else if(this.contato == null){
            this.output.exibirMensagemDeErro("Informe corretamente o contato para a reserva!");
            return;
        }
        // The wait indicator is shown only after both checks pass, and each callback path that
        // still has an output hides it again.
        this.output.exibirAguarde("Aguarde reservando!");

        this.worker.CriarReserva(this.passageiros, this.contato, new IHttpRequester.ConcluirCom<ReservaRS>() {

            private final String msgErro = "Não foi possível concluir a criação da reserva!";

            @Override
            public void AoConcluir(ReservaRS rs) {
                // The screen may be destroyed while the request runs. onDestroy nulls output, so
                // returning here avoids calling into a closed screen.
                if(CriarReservaInteractor.this.output == null) return;

                CriarReservaInteractor.this.output.ocultarAguarde();

                if(rs == null){
                    CriarReservaInteractor.this.output.exibirMensagemDeErro(this.msgErro);
                    return;
                }

                else if (rs.Exception != null || rs.Reservas.size() == 0){
                    // A service exception's message is preferred. An empty reservation list
                    // without an exception falls back to the generic message.
                    CriarReservaInteractor.this.output.exibirMensagemDeErro(rs.Exception != null ? rs.Exception.getMessage() : this.msgErro);
                    return;
                }

                // The created reservations are copied into a new ArrayList, the type
                // exibirReservaCriada takes.
                ArrayList<Reserva> rss = new ArrayList<>(rs.Reservas);

                CriarReservaInteractor.this.output.exibirReservaCriada(rss);
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if(CriarReservaInteractor.this.output == null) return;
                CriarReservaInteractor.this.output.ocultarAguarde();
                CriarReservaInteractor.this.output.exibirMensagemDeErro(this.msgErro);
            }
        });

    }

    public void autenticarSeguro(){

        // When the shared service singleton already holds a token, authentication is skipped and
        // the code goes straight to the suggestion search.
        if(TravellinkServiceSeguro.getInstance().ObterToken() != null){
            this.buscarSugestaoDeSeguro();
            return;
        }

        this.worker.autenticarSeguro(new IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS>() {
            @Override
            public void AoConcluir(AutenticacaoRS rs) {
                // On success the chain continues to the search. A response without a token logs
                // its first error entry and the chain stops.
                if(rs.Token != null){
                    CriarReservaInteractor.this.buscarSugestaoDeSeguro();
                }
                else{
                    Log.i("AUTENTICAR_SEGURO", rs.Erros[0]);
                }
            }

            @Override
            public void AoConcluirComErro(Services.API.Seguro.Request.IDefaultRequest request) {
                Log.i("AUTENTICAR_SEGURO", "ERRO");
            }
        });

    }

    public void buscarSugestaoDeSeguro(){

        Aereo aereo = new Aereo();
        this.worker.BuscarSugestaoDeSeguro(aereo, new IHttpRequesterSeguro.ConcluirCom<PesquisarSugestaoRS>() {
            @Override
            public void AoConcluir(PesquisarSugestaoRS rs) {
                Log.i("BUSCAR_SUGESTAO_SEGURO", "OK");
                // Pricing starts only when the search succeeded and returned a list of insurances.
                // Otherwise the chain ends after the log.
                if(rs.Sucesso && rs.disponibilidade != null && rs.disponibilidade.Seguros != null){
                    CriarReservaInteractor.this.tarifarSugestaoDeSeguro();
                }
            }

            @Override
            public void AoConcluirComErro(Services.API.Seguro.Request.IDefaultRequest request) {
                Log.i("BUSCAR_SUGESTAO_SEGURO", "ERRO");
            }
        });

    }

    public void tarifarSugestaoDeSeguro(){

        this.worker.TarifarSeguro(new IHttpRequesterSeguro.ConcluirCom<TarifarSugestaoRS>() {
            @Override
            public void AoConcluir(TarifarSugestaoRS rs) {
                Log.i("TARIFAR_SEGURO", rs.sucesso ? "OK" : "ERRO");

            }

            @Override
            public void AoConcluirComErro(Services.API.Seguro.Request.IDefaultRequest request) {
                Log.i("TARIFAR_SEGURO", "ERRO");
            }
        });

    }

    public void reservarSugestaoDeSeguro(){

    }

    /**
     * Tears down the presenter first, then drops the reference so the reservation callback above
     * returns without touching it.
     */
    public void onDestroy(){
        this.output.onDestroy();
        this.output = null;
    }

    // MARK: Private methods

    private ArrayList<Passageiro> criarPassageiros(){

        ArrayList<Passageiro> passageiros = new ArrayList<>();

        // Example: 2 adults, 1 infant and 1 child give an ADT with PossuiBebe true, an ADT with
        // false, then a CHD. Infants are attached to the first adults in order and get no entry of
        // their own.
        for(int i = 0;i < this.pesquisa.adultos;i++){
            Passageiro pax = new Passageiro();
            pax.FaixaEtaria = "ADT";
            pax.PossuiBebe = this.pesquisa.bebes > i;
            passageiros.add(pax);
        }

        for(int i = 0;i < this.pesquisa.criancas;i++){
            Passageiro pax = new Passageiro();
            pax.FaixaEtaria = "CHD";

            passageiros.add(pax);
        }

        return passageiros;
    }

    /**
     * Prefills the contact from the fare's phone block. The constructor calls this, so tarifa and
     * its Telefone must be non-null when the interactor is built.
     */
    private void popularContato(){
        this.contato = new ContatoReserva();
        this.contato.Nome = this.tarifa.Telefone.Contato;
        this.contato.NumeroDDI = this.tarifa.Telefone.Pais;
        this.contato.NumeroDDD = this.tarifa.Telefone.DDD;
        this.contato.NumeroTelefone = this.tarifa.Telefone.Linha;
    }

}
