/*
 * Holds the state of a ticket cancellation and runs its requests. The view feeds choices in
 * through the selecionar methods: the motive by list index, the note, the security key and the
 * receipt flag. executarCancelamento sends the reservation with the chosen motive and key to the
 * worker and reports progress and outcome through output. AutenticarUsuario makes sure a user
 * token exists, after which VerificarSegurancaToken fills the token-validation flags that callers
 * read through the getters. After onDestroy output is null, and the worker callbacks that check it
 * return early.
 */
package SolteNo.ETicketsCancelar;

import Helpers.MotivoCancelamentoHelper;

import Models.MotivoCancelamentoItem;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;

import java.util.List;

public class ETicketsCancelarInteractor extends GeneralInteractor implements ETicketsCancelarInterfaces.ETicketsCancelarInteractorInput, ETicketsCancelarInterfaces.ETicketsCancelarViewOutput {

    public ETicketsCancelarInterfaces.ETicketsCancelarInteractorOutput output;

    /**
     * Reservation taken from the intent; it is what gets cancelled, and its key requirement is
     * what exibirChaveSeguranca reports.
     */
    private Reserva Reserva;
    private String motivoCancelamento;
    public ETicketsCancelarWorker worker;

    MotivoCancelamentoItem motivoCancelamentoItem;
    MotivoCancelamentoHelper motivoCancelamentoHelper;
    List<MotivoCancelamentoItem> motivoCancelamentoItemList;

    private int PosicaoToken;
    private String observacaoCancelamento, chaveDeSeguranca;
    private boolean receberComprovante;

    public ETicketsCancelarInteractor(IEnviroment view, Reserva reserva, IRepository repository) {
        super(view);
        this.Reserva = reserva;
        motivoCancelamentoItem = new MotivoCancelamentoItem();
        motivoCancelamentoHelper = new MotivoCancelamentoHelper();
        // The motive list is built once here; selection indices coming from the view are positions
        // in this list.
        motivoCancelamentoItemList = motivoCancelamentoHelper.ListarMotivos();
        worker = new ETicketsCancelarWorker(view, repository);
    }

    /**
     * Stays false until a VerificarSegurancaToken call succeeds and copies the server's answer.
     */
    private boolean RequerValidacaoDeToken = false;

    @Override
    public boolean getRequerValidacaoDeToken() {
        return RequerValidacaoDeToken;
    }

    @Override
    public void setRequerValidacaoDeToken(boolean requerValidacaoDeToken) {
        RequerValidacaoDeToken = requerValidacaoDeToken;
    }

    @Override
    public int getPosicaoToken() {
        return PosicaoToken;
    }

    @Override
    public void setPosicaoToken(int posicao) {
        PosicaoToken = posicao;
    }

    @Override
    public void recoveryMotivosCancelamento() {

    }

    @Override
    public List<MotivoCancelamentoItem> getMotivosCancelamento() {
        return motivoCancelamentoItemList;
    }

    @Override
    public void selecionarMotivoCancelamento(int opcao) {
        // The motive text sent with the cancel request is the item's toString. An index outside
        // the list makes List.get throw before any field changes. For opcao 0, both fields take
        // the first item and the presenter is told index 0.
        this.motivoCancelamento = motivoCancelamentoItemList.get(opcao).toString();
        motivoCancelamentoItem = motivoCancelamentoItemList.get(opcao);
        output.showMotivos(opcao);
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
    public void selecionarReceberComprovante(boolean opcao) {
        this.receberComprovante = opcao;
    }

    @Override
    public Reserva getReserva() {
        return Reserva;
    }

    @Override
    public MotivoCancelamentoItem recuperarMotivoCancelamentoItem() {
        return motivoCancelamentoItem;
    }

    @Override
    public void executarCancelamento() {
        output.exibirAguarde("Cancelando eticket!");
        // Whatever was last stored is sent, so a motive or key that was never selected goes as
        // null.
        worker.CancelarETicket(Reserva, motivoCancelamento, chaveDeSeguranca, new IHttpRequester.ConcluirCom<ConsultarReservaRS>() {
            final String msgErro = "Não foi possível cancelar o eticket!";
            @Override
            public void AoConcluir(ConsultarReservaRS rs) {
                // The view may have been destroyed while the request was running; in that case the
                // result is dropped.
                if (output == null) return;
                output.ocultarAguarde();
                // A null response gets the generic message, and a response carrying an exception
                // shows that exception's message. Only a response without an exception counts as
                // success and leads on to the ticket list.
                if (rs != null) {
                    if (rs.Exception == null) {
                        output.exibirMensagemDeSucesso("ETicket cancelado com sucesso!");
                        output.prosseguirParaTelaListagemDeEtickets();
                    } else
                        output.exibirMensagemDeErro(rs.Exception.getMessage());
                }
                else {
                    output.exibirMensagemDeErro(msgErro);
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
    public void AutenticarUsuario() {
        // An existing user token skips authentication and goes straight to verification.
        if (TravellinkServiceUsuario.getInstance().ObterToken() != null) {
            VerificarSegurancaToken();
        } else {
            worker.AutenticarUsuario(new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
                @Override
                public void AoConcluir(AutenticarRS objeto) {
                    // Verification only follows when the login returned a token; a failed login is
                    // dropped without any message.
                    if (objeto.Token != null)
                        VerificarSegurancaToken();
                }

                @Override
                public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                }
            });
        }
    }

    @Override
    public void VerificarSegurancaToken() {
        worker.VerificarSegurancaToken(new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>() {
            @Override
            public void AoConcluir(VerificarSegurancaTokenRS objeto) {
                // Success only stores the two flags; nothing is sent to the output.
                RequerValidacaoDeToken = objeto.RequerValidacaoDeToken;
                PosicaoToken = objeto.PosicaoToken;
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                if (output == null) return;
                output.exibirMensagemDeErro("Não foi possível verificar o token de segurança!");
            }
        });
    }

    @Override
    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir) {
        // With a null or empty token no request is made, and it is answered at once as not validated.
        if (tokenDeSeguranca != null && !tokenDeSeguranca.isEmpty())
            worker.ValidarSegurancaToken(tokenDeSeguranca, concluir);
        else
            concluir.AoConcluir(new ValidarSegurancaTokenRS());
    }

    @Override
    public void exibirChaveSeguranca() {
        // Passes the reservation's own flag, so whether a key is required comes from the
        // reservation, not from user input.
        output.showChaveSeguranca(Reserva.ExigirChaveDeSegurancaParaCancelar);
    }

    @Override
    public String recuperarObservacao() {
        return this.observacaoCancelamento;
    }

    @Override
    public String recuperarChaveDeSeguranca() {
        return this.chaveDeSeguranca;
    }

    @Override
    public boolean recuperarReceberComprovante() {
        return this.receberComprovante;
    }

    @Override
    public void onDestroy() {
        // The output is told first and only then dropped, so the presenter can release the view
        // before pending callbacks start finding output null.
        output.onDestroy();
        output = null;
    }
}
