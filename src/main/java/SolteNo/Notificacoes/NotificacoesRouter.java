/*
 * Navigation contract supplied by the view's createRouter and stored on the view by the
 * configurator.
 */
package SolteNo.Notificacoes;

public interface NotificacoesRouter
{
    void prosseguirParaTelaPrincipal(NotificacoesView view);
}
