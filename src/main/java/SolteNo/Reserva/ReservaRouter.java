/*
 * Navigation contract the reservation view uses to open the emission, cancellation, e-ticket and
 * main screens, with each call receiving the ReservaView it navigates from. The three request
 * codes are distinct single-bit values.
 */
package SolteNo.Reserva;

import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.IniciarEmissaoRS;

public interface ReservaRouter {

    int CANCELAR_RESERVA_REQUEST = 0x01;
    int EMITIR_RESERVA_REQUEST = 0x02;
    int MARCAR_ASSENTO_REQUEST = 0x04;

    void prosseguirParaEmitirReserva(ReservaView viewInput, IniciarEmissaoRS configuracoesEmissao, String  sistema);

    void prosseguirParaCancelarReserva(ReservaView viewInput, Reserva reserva);

    void prosseguirParaTelaPrincipal(ReservaView viewInput);

    void prosseguirParaMenuPrincipal(ReservaView viewInput);

    void prosseguirParaTelaETicket(ReservaView viewInput, Reserva reserva);
}
