/*
 * Navigation out of the identification view to the main screen.
 */
package SolteNo.GerenciarIdentificacao;

public interface GerenciarIdentificacaoRouter {
	void prosseguirParaTelaPrincipal(GerenciarIdentificacaoView view);
}
