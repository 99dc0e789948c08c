/*
 * Navigation hook that the view receives from createRouter, used to move on to the main screen.
 */
package SolteNo.Filas;

public interface FilasRouter {
    void prosseguirParaTelaPrincipal(FilasView viewController);
}
