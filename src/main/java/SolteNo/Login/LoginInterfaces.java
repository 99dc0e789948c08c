/*
 * Declares the contracts of the login module's roles as input and output pairs. Requests flow from
 * the view into LoginViewOutput, implemented by LoginInteractor; the interactor reports through
 * LoginInteractorOutput, implemented by LoginPresenter; the presenter turns those into messages
 * and navigation through LoginPresenterOutput, the role LoginConfigurator gives the view. Several
 * methods come in two overloads, one carrying the point of sale so later screens receive it.
 */
package SolteNo.Login;

import SolteNo.General.GeneralInterfaces;
import SolteNo.Login.Models.Autenticacao;
import SolteNo.Login.Models.ValidarTokenDeSeguranca;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;

public interface LoginInterfaces
{
    // Interfaces do Presenter
    interface LoginPresenterOutput extends GeneralInterfaces.GeneralPresenterOutput
    {
        /**
         * Takes one ready text; the presenter builds it from the interactor's error list.
         */
        void exibirMensagemDeErro(String mensagemDeErro);
        void exibirErroDeLoginNaoInformado();
        void exibirErroDeSenhaNaoInformada();
        void exibirErroTokenDeSegurancaNaoInformado();
        /**
         * Receives the prompt sentence already formatted by the presenter, not just the card
         * position.
         */
        void requisitarTokenDeSeguranca(String posicao);
        void requisitarTokenDeSeguranca(String posicao, String pontoDeVenda);
        void prosseguirParaGerenciarIdentificacao();
        void prosseguirParaGerenciarIdentificacao(String pontoDeVenda);
        void prosseguirParaTelaPrincipal();
        void prosseguirParaTelaPrincipal(ConfiguracoesUsuario rs);
        /**
         * No arguments: a signal that a second security token must be entered, with its position
         * kept in the interactor.
         */
        void ValidarSegurancaToken();
        void crashLyticsAuth(AutenticacaoRS auth);
    }

    interface LoginPresenterInput extends GeneralInterfaces.GeneralPresenterInput
    {
        void exibirErroDeLogin(String... erros);
        void exibirErroDeLoginNaoInformado();
        void exibirErroDeSenhaNaoInformada();
        void requisitarTokenDeSeguranca(String posicao);
        void prosseguirParaGerenciarIdentificacao();
        void prosseguirParaTelaPrincipal();
        void crashLyticsAuth(AutenticacaoRS auth);

        void onDestroy();
    }

    // Interfaces do Interactor
    interface LoginInteractorOutput extends GeneralInterfaces.GeneralInteractorOutput
    {
        /**
         * Varargs: calling with no arguments means no specific message, and the presenter then
         * shows a generic one.
         */
        void exibirErroDeLogin(String... erros);
        void exibirErroDeLoginNaoInformado();
        void exibirErroDeSenhaNaoInformada();
        void exibirErroTokenDeSegurancaNaoInformado();
        /**
         * Only the overload with the point of sale exists at this level, since the interactor has
         * it when asking for a card value.
         */
        void requisitarTokenDeSeguranca(String posicao, String pontoDeVenda);
        void prosseguirParaGerenciarIdentificacao();
        void prosseguirParaGerenciarIdentificacao(String pontoDeVenda);
        void prosseguirParaTelaPrincipal();
        void prosseguirParaTelaPrincipal(ConfiguracoesUsuario rs);
        void ValidarSegurancaToken();

        void crashLyticsAuth(AutenticacaoRS auth);

        void onDestroy();
    }

    interface LoginInteractorInput extends GeneralInterfaces.GeneralInteractorInput
    {
        void efetuarLogin(Autenticacao.Request request);
        void validarTokenDeSeguranca(ValidarTokenDeSeguranca.Request request);
        void setPosicaoToken(int posicao);
        int getPosicaoToken();
        void setRequerValidacaoDeToken(boolean requerValidacaoDeToken);
        boolean getRequerValidacaoDeToken();
        void VerificarSegurancaToken(AutenticacaoRS autenticacaoRS, Autenticacao.Request rq);
        /**
         * Asynchronous: the result comes through the given callback, not through an output
         * interface.
         */
        void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir);

        ConfiguracoesUsuario getConfiguracoesUsuario();

        void crashLyticsAuth(AutenticacaoRS auth);

        void onDestroy();
    }

    // Interfaces do View
    interface LoginViewOutput extends GeneralInterfaces.GeneralViewOutput
    {
        void efetuarLogin(Autenticacao.Request request);
        /**
         * The point of sale is carried along so the step after a valid token can pass it on.
         */
        void validarTokenDeSeguranca(ValidarTokenDeSeguranca.Request request, String pontoDeVenda);
        void setPosicaoToken(int posicao);
        void VerificarSegurancaToken(AutenticacaoRS autenticacaoRS, Autenticacao.Request rq);
        void ValidarSegurancaToken(String tokenDeSeguranca, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir);
        int getPosicaoToken();
        /**
         * True unless the last token verification found the user may change none of unit, agency
         * or client.
         */
        boolean bGerenciarIdentificacao();
        ConfiguracoesUsuario getConfiguracoesUsuario();
        /**
         * Chooses the next screen from a configuration's permission flags.
         */
        void prosseguir(ConfiguracoesUsuario rs);

        /**
         * Read and written by the view alongside the token position.
         */
        void setRequerValidacaoDeToken(boolean requerValidacaoDeToken);
        boolean getRequerValidacaoDeToken();

        void onDestroy();
        void crashLyticsAuth(AutenticacaoRS auth);
    }

    /**
     * Calls into the view that use the overloads without a point of sale.
     */
    interface LoginViewInput extends GeneralInterfaces.GeneralViewInput
    {
        void exibirMensagemDeErro(String mensagemDeErro);
        void exibirErroDeLoginNaoInformado();
        void exibirErroDeSenhaNaoInformada();
        void prosseguirParaGerenciarIdentificacao();
        void prosseguirParaTelaPrincipal();
        void requisitarTokenDeSeguranca(String posicao);
        void crashLyticsAuth(AutenticacaoRS auth);
    }
}
