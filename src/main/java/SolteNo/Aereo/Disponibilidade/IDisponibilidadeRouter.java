/*
 * Navigation contract for the availability screen: leave for reservation creation, or return to
 * the main screen.
 */
package SolteNo.Aereo.Disponibilidade;

import Models.PesquisaAerea;

import Services.API.Aereo.Response.TarifaRS;

public interface IDisponibilidadeRouter {
    /**
     * Request code that DisponibilidadeView.onActivityResult matches.
     */
    int DISPONIBILIDADE_INTENT_CODE = 1;

    void prosseguirParaCriacaoDeReserva(DisponibilidadeView disponibilidadeViewController, PesquisaAerea pesquisa, final TarifaRS tarifa);

    void prosseguirParaTelaPrincipal(DisponibilidadeView disponibilidadeViewController);
}
