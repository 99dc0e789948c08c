/*
 * Navigation contract for the booking screen. The constant tags the passenger-data request.
 */
package SolteNo.Aereo.CriarReserva;

public interface CriarReservaRouter {

    int RECUPERAR_DADOS_PASSAGEIROS_CODE = 200;

    void prosseguirParaTelaPrincipal(CriarReservaView view);
    void prosseguirParaDadosDePassageiros(CriarReservaView view);

}
