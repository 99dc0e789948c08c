/*
 * Navigation targets the cancel screen can request; each method takes the cancel screen as the
 * starting activity.
 */
package SolteNo.ETicketsCancelar;

public interface ETicketsCancelarRouter {

    void prosseguirParaMenuPrincipal(ETicketsCancelarView controller);

    void prosseguirParaTelaPrincipal(ETicketsCancelarView activity);

    void prosseguirParaTelaETicket(ETicketsCancelarView controller);

    void prosseguirParaTelaListagemDeETickets(ETicketsCancelarView controller);

}
