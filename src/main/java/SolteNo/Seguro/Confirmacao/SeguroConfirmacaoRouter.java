/*
 * Lets subclasses supply how to move on to the main screen.
 */
package SolteNo.Seguro.Confirmacao;

public interface SeguroConfirmacaoRouter {
    void prosseguirParaTelaPrincipal(SeguroConfirmacaoView seguroConfirmacaoView);
}
