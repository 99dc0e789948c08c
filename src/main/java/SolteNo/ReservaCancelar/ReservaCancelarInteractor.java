/*
 * Holds the state of a cancellation form and performs the cancellation. The view calls the
 * selecionar* methods to record the chosen reason, note, security key and checkbox flags in
 * fields. executarCancelamento later sends the reason, key and e-ticket flag with the reservation
 * through the worker and reports the outcome to the presenter. A separate path, AutenticarUsuario
 * then VerificarSegurancaToken, asks the user service whether a security token must be validated
 * and at which position, storing the answer. onDestroy clears output, and the callbacks that touch
 * output check it first.
 */
package SolteNo.ReservaCancelar;

import Helpers.MotivoCancelamentoHelper;

import Models.MotivoCancelamentoItem;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.CancelarReservaRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;

import java.util.List;

public class ReservaCancelarInteractor extends GeneralInteractor implements ReservaCancelarInterfaces.ReservaCancelarInteractorInput, ReservaCancelarInterfaces.ReservaCancelarViewOutput {

    //region Fields
    private Reserva Reserva;
    public ReservaCancelarInterfaces.ReservaCancelarInteractorOutput output;
    public ReservaCancelarWorker worker;
    private String observacaoCancelamento;
    private String motivoCancelamento;
    /**
     * The list is loaded once in the constructor; positions passed to selecionarMotivoCancelamento
     * index into it.
     */
    MotivoCancelamentoItem motivoCancelamentoItem;
    MotivoCancelamentoHelper motivoCancelamentoHelper;
    List<MotivoCancelamentoItem> motivoCancelamentoItemList;
    private boolean cancelarETicket;
    private boolean receberComprovante;
    private String chaveDeSeguranca;
    /**
     * Stays false until the token check's response or setRequerValidacaoDeToken changes it;
     * PosicaoToken is 0 until then.
     */
    private boolean RequerValidacaoDeToken;
    private int PosicaoToken;
    //endregion

    //region LifeCycle
    public ReservaCancelarInteractor(IEnviroment enviroment, Reserva reserva, IRepository repository) {
        super(enviroment);
        this.RequerValidacaoDeToken = false;
        this.cancelarETicket = false;
        this.Reserva = reserva;
        this.motivoCancelamentoItem = new MotivoCancelamentoItem();
        this.motivoCancelamentoHelper = new MotivoCancelamentoHelper();
        this.motivoCancelamentoItemList = motivoCancelamentoHelper.ListarMotivos();
        // The same environment is handed to both the base class and the worker.
        this.worker = new ReservaCancelarWorker(enviroment, repository);
    }
    //endregion

    //region Output
    @Override
    public boolean getRequerValidacaoDeToken() {
        return RequerValidacaoDeToken;
    }

    @Override
    public List<MotivoCancelamentoItem> getMotivosCancelamento() {
        return motivoCancelamentoItemList;
    }

    @Override
    public void selecionarMotivoCancelamento(int position) {
        // Keeps both the text form and the item itself. position must lie inside the list, or get
        // throws IndexOutOfBoundsException; e.g. 0 picks the first reason from ListarMotivos.
        this.motivoCancelamento = this.motivoCancelamentoItemList.get(position).toString();
        motivoCancelamentoItem = this.motivoCancelamentoItemList.get(position);
        // Echoes the position back through the presenter so the view marks that reason as
        // selected.
        output.showMotivos(position);
    }

    @Override
    public void selecionarObservacao(String observacao) {
        this.observacaoCancelamento = observacao;
    }

    @Override
    public void selecionarChaveDeSeguranca(String chave) {
        this.chaveDeSeguranca = chave;
    }

    @Override
    public void selecionarCancelarEticket(boolean check) {
        this.cancelarETicket = check;
    }

    @Override
    public void selecionarReceberComprovante(boolean check) {
        this.receberComprovante = check;
    }

    @Override
    public MotivoCancelamentoItem recuperarMotivoCancelamentoItem() {
        return motivoCancelamentoItem;
    }

    @Override
    public Reserva getReserva() {
        return this.Reserva;
    }

    @Override
    public void exibirChaveSeguranca() {
        // The key field is shown only when the reservation allows cancelling and the e-ticket
        // cancellation box is ticked. For example, PermiteCancelar true with the box unticked
        // hides it.
        if(this.Reserva.PermiteCancelar && cancelarETicket) {
            output.showChaveSeguranca(true);
        } else {
            output.showChaveSeguranca(false);
        }
    }

    @Override
    public String recuperarObservacao() {
        return observacaoCancelamento;
    }

    @Override
    public String recuperarChaveDeSeguranca() {
        return chaveDeSeguranca;
    }

    @Override
    public boolean recuperarReceberComprovante() {
        return receberComprovante;
    }

    @Override
    public void onDestroy() {
        // The presenter first drops its link to the view, then the interactor drops its presenter,
        // so late network callbacks find null and return.
        output.onDestroy();
        output = null;
    }
    //endregion

    //region Supers
    @Override
    public int getPosicaoToken() {return PosicaoToken;}

    @Override
    public void ValidarSegurancaToken(String token, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir) {
        // A null or empty token sends no request and is answered at once as not validated.
        if (token == null || token.isEmpty()) {
            concluir.AoConcluir(new ValidarSegurancaTokenRS());
            return;
        }

        worker.ValidarSegurancaToken(token, concluir);
    }

    @Override
    public void setRequerValidacaoDeToken(boolean requerValidacaoDeToken) {
        RequerValidacaoDeToken = requerValidacaoDeToken;
    }
    //endregion

    //region Interactions

    @Override
    public void executarCancelamento() {
        // Both callbacks hide this message again, unless output was cleared by onDestroy in the
        // meantime.
        output.exibirAguarde("Cancelando reserva!");

        // Sends the reason text, security key and e-ticket flag as last recorded. A reason or key
        // never chosen goes as null and the flag as false. The note and receipt choice are not
        // part of this request.
        this.worker.CancelarReserva(Reserva, motivoCancelamento, chaveDeSeguranca, cancelarETicket, new IHttpRequester.ConcluirCom<CancelarReservaRS>() {

            final String msgErro = "Não foi possível cancelar a reserva!";

            @Override
            public void AoConcluir(CancelarReservaRS rs) {
                // A response arriving after onDestroy is dropped.
                if (ReservaCancelarInteractor.this.output == null) return;
                ReservaCancelarInteractor.this.output.ocultarAguarde();
                if (rs != null) {
                    // A response with no Exception counts as success: the success message is shown
                    // and the view moves to the reservation list. Otherwise the exception's
                    // message is shown.
                    if (rs.Exception == null) {
                        ReservaCancelarInteractor.this.output.exibirMensagemDeSucesso(rs.MensagemSucesso.toString());
                        ReservaCancelarInteractor.this.output.prosseguirParaTelaListagemDeReservas();
                    } else {
                        ReservaCancelarInteractor.this.output.exibirMensagemDeErro(rs.Exception.getMessage());
                    }
                } else {
                    // A null response gets the same generic message as a transport error.
                    ReservaCancelarInteractor.this.output.exibirMensagemDeErro(msgErro);
                    return;
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                if (ReservaCancelarInteractor.this.output == null) return;
                ReservaCancelarInteractor.this.output.ocultarAguarde();
                ReservaCancelarInteractor.this.output.exibirMensagemDeErro(msgErro);
            }
        });


    }

    @Override
    public void AutenticarUsuario() {
        // An existing user-service token skips authentication and goes straight to the token
        // check. Otherwise the check runs only after authentication returns a token.
        if (TravellinkServiceUsuario.getInstance().ObterToken() != null) {
            this.VerificarSegurancaToken();
        } else {
            worker.AutenticarUsuario(new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
                @Override
                public void AoConcluir(AutenticarRS rs) {
                    if (rs.Token != null) {
                        ReservaCancelarInteractor.this.VerificarSegurancaToken();
                    }
                }

                @Override
                public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest rq) {

                }
            });
        }
    }

    public void VerificarSegurancaToken() {
        this.worker.VerificarSegurancaToken(new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>() {

            @Override
            public void AoConcluir(VerificarSegurancaTokenRS rs) {
                // Apart from setRequerValidacaoDeToken, these writes are the only source of what
                // the two getters return. Reads before the response arrives see false and 0.
                RequerValidacaoDeToken = rs.RequerValidacaoDeToken;
                PosicaoToken = rs.PosicaoToken;
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                if (ReservaCancelarInteractor.this.output == null) return;
                ReservaCancelarInteractor.this.output.exibirMensagemDeErro("Não foi possível verificar o token de segurança!");
            }
        });
    }
    //endregion
}
