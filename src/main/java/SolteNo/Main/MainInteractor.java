/*
 * Holds the main screen's logic. It runs the reservation/e-ticket search and the user token checks
 * through MainWorker and reports outcomes to output, which is assigned from outside after
 * construction. Search results are routed by whichever response field is filled. verificandoToken,
 * RequerValidacaoDeToken and PosicaoToken are written by asynchronous callbacks and read by the
 * view through the getters. onDestroy clears output, and pending search callbacks then return
 * without acting.
 */
package SolteNo.Main;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Identificacao;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.BuscarRS;
import Services.API.IHttpRequester;
import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;
import Services.Database.IRepository;
import Services.IEnviroment;

import java.util.ArrayList;

public class MainInteractor extends GeneralInteractor implements MainInterfaces.MainInteractorInput, MainInterfaces.MainViewOutput {

    /**
     * True only while a VerificarSegurancaToken request is in flight; both callbacks reset it to
     * false.
     */
    @Override
    public boolean getVerificandoToken() { return verificandoToken; }

    @Override
    public boolean getRequerValidacaoDeToken() { return RequerValidacaoDeToken; }

    @Override
    public void setRequerValidacaoDeToken(boolean requerValidacaoDeToken) { RequerValidacaoDeToken = requerValidacaoDeToken; }

    /**
     * Stays 0 until a successful verification response supplies a value.
     */
    @Override
    public int getPosicaoToken() { return PosicaoToken; }

    /**
     * Métodos de negócio
     **/
    String Busca;
    /**
     * Must be assigned before any call that reports results; onDestroy sets it back to null.
     */
    public MainInterfaces.MainInteractorOutput output;
    Identificacao identificacao;
    public MainWorker worker;
    private boolean verificandoToken = false;
    private boolean RequerValidacaoDeToken = false;
    private int PosicaoToken = 0;

    public MainInteractor(IEnviroment enviroment, Identificacao identificacao, IRepository repository) {
        super(enviroment);

        this.identificacao = identificacao;
        this.worker = new MainWorker(enviroment, repository);
    }

    @Override
    public void exibirModal() { output.exibirModalPesquisa(); }

    /**
     * Stores the text that the next recuperarPesquisa sends to the worker.
     */
    @Override
    public void setarBusca(String localizador) { this.Busca = localizador; }



    /**
     * Métodos da aplicação
     **/

    @Override
    public void recuperarPesquisa() {

        //Exibe a mensagem de aguarde enquanto busca o bilhete/localizador
        output.exibirAguarde("Recuperando Reservas/Etickets!");
        // Busca is read when the request is made, so setarBusca must come first for the intended
        // text to be searched.
        worker.Buscar(Busca, new IHttpRequester.ConcluirCom<BuscarRS>() {
            private final String msgErro = "Não foi possível realizar a busca!";

            @Override
            public void AoConcluir(BuscarRS rs) {

                // The screen may be destroyed while the request runs; onDestroy nulls output, so
                // the result is dropped here.
                if (MainInteractor.this.output == null) return;

                output.ocultarAguarde();

                if (rs != null) {
                    if (rs.Exception == null) {
                        // Only the first non-null of Reserva, Reservas, Venda and Vendas is used.
                        // For example, a response with both Reservas and Venda opens only the
                        // reservation list. Lists are copied into ArrayList because the output
                        // methods take that type.
                        if (rs.Reserva != null || rs.Reservas != null || rs.Venda != null || rs.Vendas != null) {
                            if (rs.Reserva != null) {
                                MainInteractor.this.output.redirecionarTelaReserva(rs.Reserva);
                            } else if (rs.Reservas != null)
                                MainInteractor.this.output.redirecionarTelaListagemReserva(new ArrayList<>(rs.Reservas));
                            else if (rs.Venda != null) {
                                MainInteractor.this.output.redirecionarTelaETicket(rs.Venda);
                            } else if (rs.Vendas != null) {
                                MainInteractor.this.output.redirecionarTelaListagemETicket(new ArrayList<>(rs.Vendas));
                            }
                        } else {
                            MainInteractor.this.output.exibirMensagemDeErro("Não foram encontradas Reservas ou E-Tickets!");
                        }
                    } else
                        MainInteractor.this.output.exibirMensagemDeErro(rs.Exception.getMessage());
                } else
                    MainInteractor.this.output.exibirMensagemDeErro(msgErro);
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {

                // The same guard applies on the error path, for a screen destroyed mid-request.
                if (MainInteractor.this.output == null) return;

                output.ocultarAguarde();

                MainInteractor.this.output.exibirMensagemDeErro(msgErro);
            }
        });

    }

    @Override
    public void aplicarConfiguracoesDeUsuario() {
        // Nothing is shown when no identificacao was passed in.
        if (this.identificacao != null) {
            // A null, zero or negative Cliente hides the client display. For example, Cliente = 5
            // shows it and Cliente = 0 hides it.
            boolean ocultarExibicaoCliente = (this.identificacao.Cliente == null || this.identificacao.Cliente <= 0);

            this.output.ocultarExibicaoCliente( ocultarExibicaoCliente );
            this.output.exibirInformacoesUsuario( this.identificacao );
        }
    }

    @Override
    public void sairAplicativo() {
        this.worker.Sair();
    }

    @Override
    public void onDestroy() {
        // The output is told first and then dropped, so search callbacks that arrive later see
        // null and stop.
        this.output.onDestroy();
        this.output = null;
    }

    @Override
    public boolean atendente24Horas() {
        // Reads identificacao directly, so it must be non-null when this is called.
        return identificacao.Atendente24horas;
    }

    @Override
    public boolean temSenha24Horas() {
        return identificacao.Senha24Horas != null && !identificacao.Senha24Horas.isEmpty();
    }

    @Override
    public String obterSenha24Horas() {
        // Gives "" when the senha is null or empty, so callers always receive a non-null string.
        if (!temSenha24Horas()) {
            return "";
        }
        return identificacao.Senha24Horas;
    }

    @Override
    public void AutenticarUsuario() {
        // An existing token skips authentication and goes straight to verification.
        if (TravellinkServiceUsuario.getInstance().ObterToken() != null) {
            this.VerificarSegurancaToken();
            return;
        }

        this.worker.AutenticarUsuario(new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
            @Override
            public void AoConcluir(AutenticarRS response) {
                // Verification starts only when the authentication response carries a token.
                if (response.Token != null) {
                    MainInteractor.this.VerificarSegurancaToken();
                }
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {

            }
        });
    }

    @Override
    public void VerificarSegurancaToken() {

        // Set before the request so the view can poll getVerificandoToken until a callback clears
        // it.
        verificandoToken = true;

        this.worker.VerificarSegurancaToken(new IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS>() {
            @Override
            public void AoConcluir(VerificarSegurancaTokenRS response) {

                RequerValidacaoDeToken = response.RequerValidacaoDeToken;
                PosicaoToken = response.PosicaoToken;
                verificandoToken = false;
            }

            @Override
            public void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest request) {
                // The error path only clears the flag; RequerValidacaoDeToken and PosicaoToken
                // keep their earlier values.
                verificandoToken = false;
            }
        });
    }

    //Valida o token de segurança digitado
    @Override
    public void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> onConcluir) {
        // A null or empty token sends no request and is answered at once as not validated.
        if (tokenDeSeguranca == null || tokenDeSeguranca.isEmpty()) {
            onConcluir.AoConcluir(new ValidarSegurancaTokenRS());
            return;
        }
        // The caller's callback is passed straight to the worker, so the result is not stored in
        // this class's token state.
        this.worker.ValidarSegurancaToken(tokenDeSeguranca, onConcluir);
    }
}
