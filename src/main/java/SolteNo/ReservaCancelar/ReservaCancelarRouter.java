/*
 * Screen transitions the cancel view can ask for: the home screen, the reservation screen or the
 * reservation list.
 */
package SolteNo.ReservaCancelar;

public interface ReservaCancelarRouter {
    void prosseguirParaTelaPrincipal(ReservaCancelarView view);
    void prosseguirParaTelaReserva(ReservaCancelarView view);
    void prosseguirParaTelaListagemDeReservas(ReservaCancelarView view);
}
