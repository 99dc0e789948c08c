/*
 * Declares the contracts that wire the main screen's view, interactor and presenter. The view
 * calls the interactor through MainViewOutput, which is MainInteractorInput plus the general view
 * output. The interactor reports to the presenter through MainInteractorOutput, which is
 * MainPresenterInput plus the general interactor output. The presenter drives the view through
 * MainPresenterOutput, which is MainViewInput plus the general presenter output. MainInteractor
 * implements MainInteractorInput and MainViewOutput, and MainPresenter implements
 * MainInteractorOutput.
 */
package SolteNo.Main;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.Identificacao;
import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;

import java.util.ArrayList;

public interface MainInterfaces {

    /**
     * Adds no methods; it only combines the two parents so that one reference serves the view.
     */
    public interface MainViewOutput extends MainInteractorInput, GeneralInterfaces.GeneralViewOutput {

    }

    public interface MainViewInput extends GeneralInterfaces.GeneralViewInput {
        void exibirModalPesquisa();
        void redirecionarTelaReserva(ConsultarReservaRS reserva);
        void redirecionarTelaListagemReserva(ArrayList<ReservaListaItem> reservas);
        void redirecionarTelaETicket(ConsultarReservaRS venda);
        void redirecionarTelaListagemETicket(ArrayList<VendasListaItem> vendas);

        void exibirNomeDoUsuario(String nomeUsuario);

        void exibirNomeDaUnidade(String nomeUnidade);

        void exibirNomeDaAgencia(String nomeAgencia);

        void exibirNomeDaCliente(String nomeCliente);

        /**
         * Passing true hides the client display.
         */
        void ocultarExibicaoCliente(boolean ocultarExibicao);

        void exibirLogoAgencia(String url);

        void onDestroy();
    }

    /**
     * The token getters reflect state that VerificarSegurancaToken sets asynchronously, so their
     * values can change between calls.
     */
    public interface MainInteractorInput {
        boolean getVerificandoToken();
        boolean getRequerValidacaoDeToken();
        void setRequerValidacaoDeToken(boolean requerValidacaoDeToken);
        int getPosicaoToken();

        void recuperarPesquisa();
        void exibirModal();
        void setarBusca(String localizador);

        void aplicarConfiguracoesDeUsuario();

        void sairAplicativo();

        void onDestroy();

        boolean atendente24Horas();

        boolean temSenha24Horas();

        String obterSenha24Horas();

        void AutenticarUsuario();

        void VerificarSegurancaToken();

        /**
         * The validation result arrives only through onConcluir, not through stored state.
         */
        void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> onConcluir);
    }

    public interface MainPresenterInput extends GeneralInterfaces.GeneralInteractorInput {

        void redirecionarTelaReserva(ConsultarReservaRS reserva);
        void redirecionarTelaListagemReserva(ArrayList<ReservaListaItem> reservas);
        void redirecionarTelaETicket(ConsultarReservaRS venda);
        void redirecionarTelaListagemETicket(ArrayList<VendasListaItem> vendas);

        /**
         * Implementations turn the identification fields into display text.
         */
        void exibirInformacoesUsuario(Identificacao identificacao);

        void ocultarExibicaoCliente(boolean ocultar);

        void exibirModalPesquisa();

        @Override
        void onDestroy();
    }

    public interface MainPresenterOutput extends MainViewInput, GeneralInterfaces.GeneralPresenterOutput {

    }

    public interface MainInteractorOutput extends MainPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }
}
