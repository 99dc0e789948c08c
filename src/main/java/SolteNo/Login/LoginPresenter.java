/*
 * Translates interactor results into what the view shows: most calls pass straight to output,
 * while error lists are joined into one message and card positions become a full prompt sentence.
 * It holds only the view reference that LoginConfigurator sets.
 */
package SolteNo.Login;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Response.AutenticacaoRS;

import android.text.TextUtils;

public class LoginPresenter extends GeneralPresenter implements LoginInterfaces.LoginPresenterInput, LoginInterfaces.LoginInteractorOutput
{
    /**
     * Every forwarding method dereferences this, so none may run after onDestroy.
     */
    public LoginInterfaces.LoginPresenterOutput output;

    @Override
    public void exibirErroDeLoginNaoInformado() {
        this.output.exibirErroDeLoginNaoInformado();
    }

    @Override
    public void exibirErroDeSenhaNaoInformada() {
        this.output.exibirErroDeSenhaNaoInformada();
    }

    @Override
    public void exibirErroTokenDeSegurancaNaoInformado() {
        this.output.exibirErroTokenDeSegurancaNaoInformado();
    }

    @Override
    public void exibirErroDeLogin(String... erros) {
        // For example, {"Login inválido", "Senha expirada"} becomes "Login inválido, Senha
        // expirada".
        // With no errors given, a generic message is shown instead of an empty one.
        this.output.exibirMensagemDeErro(erros.length == 0 ? "Não foi possível realizar o login." : TextUtils.join(", ", erros));
    }

    @Override
    public void requisitarTokenDeSeguranca(String posicao) {
        // For example, position "B3" gives "Informe o valor da posição B3 do cartão de
        // segurança.".
        this.output.requisitarTokenDeSeguranca(String.format("Informe o valor da posição %s do cartão de segurança.", posicao));
    }

    @Override
    public void requisitarTokenDeSeguranca(String posicao, String pontoDeVenda) {
        // Same prompt, with the point of sale passed along unchanged.
        this.output.requisitarTokenDeSeguranca(String.format("Informe o valor da posição %s do cartão de segurança.", posicao), pontoDeVenda);
    }

    @Override
    public void prosseguirParaGerenciarIdentificacao(String pontoDeVenda) {
        this.output.prosseguirParaGerenciarIdentificacao(pontoDeVenda);
    }

    @Override
    public void prosseguirParaGerenciarIdentificacao() {
        this.output.prosseguirParaGerenciarIdentificacao();
    }

    @Override
    public void prosseguirParaTelaPrincipal() {
        this.output.prosseguirParaTelaPrincipal();
    }

    @Override
    public void prosseguirParaTelaPrincipal(ConfiguracoesUsuario rs) {
        this.output.prosseguirParaTelaPrincipal(rs);
    }

    @Override
    public void ValidarSegurancaToken() {
        this.output.ValidarSegurancaToken();
    }

    @Override
    public void crashLyticsAuth(AutenticacaoRS auth){
        this.output.crashLyticsAuth(auth);
    }

    @Override
    public void onDestroy()
    {
        // Called by the interactor's onDestroy just before it drops its own reference to this
        // presenter.
        this.output = null;
    }

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput(){
        // Exposes the view to the shared base class as its general output type.
        return this.output;
    }
}
