/*
 * Navigation contract for the chat view, supplied by each ChatView subclass through createRouter.
 */
package SolteNo.Chat;

public interface ChatRouter {

    void prosseguirParaTelaPrincipal(ChatView sender);

}
