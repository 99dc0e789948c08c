/*
 * Holds the reservations shown on the screen and runs the screen's network actions. Each request
 * shows a wait message through output and calls ReservaWorker. On completion it hides the wait and
 * either reports an error or asks output to move to the next screen. Both constructors clean the
 * passenger names on the tickets before storing the list. onDestroy detaches output so that late
 * callbacks do nothing.
 */
package SolteNo.Reserva;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.IHttpRequester;
import Services.IEnviroment;

import java.util.ArrayList;

public class ReservaInteractor extends GeneralInteractor implements ReservaInterfaces.ReservaInteractorInput, ReservaInterfaces.ReservaViewOutput {

    public ReservaInterfaces.ReservaInteractorOutput output;
    private ArrayList<Reserva> Reservas;

    public ReservaWorker worker;

    public ReservaInteractor(IEnviroment environment, Reserva Reservas) {
        super(environment);

        ArrayList<Reserva> rsv = new ArrayList<Reserva>();
        // Wraps the single reservation in a one-element list, so that both constructors share
        // tratarReserva and getConfirmacaoReservas returns a list either way.
        rsv.add(Reservas);

        this.Reservas = tratarReserva(rsv);

        worker = new ReservaWorker(environment);
    }

    public ReservaInteractor(IEnviroment environment, ArrayList<Reserva> Reservas) {
        super(environment);

        this.Reservas = tratarReserva(Reservas);

        worker = new ReservaWorker(environment);
    }
    /**
     * Removes the tokens " MR ", " MRS " and " MSTR " from each ticket's passenger text, changing
     * the Bilhete objects in place and returning the same list. For example, "SOUZA ANA MRS MARIA"
     * becomes "SOUZA ANA MARIA". A token at the very end of the text, with no trailing space, is
     * left unchanged.
     */
    public ArrayList<Reserva> tratarReserva(ArrayList<Reserva> reservas) {
        for (Reserva r: reservas){
            if (r.Bilhetes != null && r.Bilhetes.size() > 0) {
                for (int c = 0; r.Bilhetes.size() > c; c++) {
                    if (r.Bilhetes.get(c).Passageiro.contains(" MR ") || r.Bilhetes.get(c).Passageiro.contains(" MRS ") || r.Bilhetes.get(c).Passageiro.contains(" MSTR ")){
                        r.Bilhetes.get(c).Passageiro = r.Bilhetes.get(c).Passageiro.replace(" MR ", " ").replace(" MRS ", " ").replace(" MSTR ", " ");
                    }
                }
            }
        }
        return reservas;

    }
    @Override
    public void recoveryConfirmacaoReservas() {
        output.showInfosList();
    }

    @Override
    public void prosseguirParaTelaETicket(String localizador) {
        output.exibirAguarde("Buscando eticket!");

        worker.BuscarETicket(localizador, new IHttpRequester.ConcluirCom<ConsultarReservaRS>() {

            final String msgErro = "Não foi possível buscar o eticket!";

            @Override
            public void AoConcluir(ConsultarReservaRS rs) {
                // output is null after onDestroy, so a response that arrives after the screen is
                // gone is ignored.
                if (output == null) return;

                output.ocultarAguarde();

                if(rs == null) {
                    output.exibirMensagemDeErro(msgErro);
                } else
                if(rs.Exception != null && !rs.Exception.getMessage().isEmpty()) {
                    output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else {
                    output.prosseguirParaTelaETicket(rs.Reserva);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });
    }

    @Override
    public ArrayList<Reserva> getConfirmacaoReservas() {
        return Reservas;
    }

    @Override
    public void EmitirReserva(final Reserva reserva) {

        output.exibirAguarde("Iniciando emissão!");

        // reserva is final so that this callback can pass its Sistema along with the emission
        // settings.
        worker.IniciarEmissao(reserva.Localizador, new IHttpRequester.ConcluirCom<IniciarEmissaoRS>() {

            final String msgErro = "Não foi possível iniciar a emissão!";

            @Override
            public void AoConcluir(IniciarEmissaoRS rs) {
                if (output == null) return;

                output.ocultarAguarde();

                if (rs == null) {
                    output.exibirMensagemDeErro(msgErro);
                } else
                if (rs.Exception != null && !rs.Exception.getMessage().isEmpty()){
                    output.exibirMensagemDeErro(rs.Exception.getMessage());
                }else
                {
                    output.prosseguirParaEmissao(rs , reserva.Sistema);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if (output == null) return;
                output.ocultarAguarde();
                output.exibirMensagemDeErro(msgErro);
            }
        });

    }

    @Override
    public void CancelarReserva(Reserva reserva) {
        // No request is made here; output moves straight to the cancel screen.
        output.prosseguirParaTelaCancelarReserva(reserva);
    }

    @Override
    public void onDestroy() {
        // Forwards onDestroy to the presenter and then clears the reference, so this method may
        // run only once.
        output.onDestroy();
        output = null;
    }

}
