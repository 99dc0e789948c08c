/*
 * Navigation the view triggers to leave the login screen; each method starts from that view, and
 * overloads pass on the configuration or point of sale.
 */
package SolteNo.Login;

import SolteNo.General.AutenticacaoView;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;

public interface LoginRouter
{
    void prosseguirParaTelaPrincipal(AutenticacaoView view);
    void prosseguirParaTelaPrincipal(AutenticacaoView view, ConfiguracoesUsuario rs);
    void prosseguirParaGerenciarIdentificacao(AutenticacaoView view);
    void prosseguirParaGerenciarIdentificacao(AutenticacaoView view, String pontoDeVenda);
    void createIntentAndStartActivity(AutenticacaoView view, Class<?> classe, String keyParams);
}
