/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Reservations (Aereo.svc): ListarReservas, Consultar, BuscarReserva, EnviarPlanoDeViagem, ObterMapaDeAssentos, MarcarAssentos, RemoverAssentos, Cancelar, IniciarEmissao, RecuperarFormasDeFinanciamento, Emitir.
 */
package standin.ws;

class AreaReserva {

    private final Dados dados;

    AreaReserva(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        // To come: ListarReservas, Consultar, BuscarReserva, EnviarPlanoDeViagem, ObterMapaDeAssentos, MarcarAssentos, RemoverAssentos, Cancelar, IniciarEmissao, RecuperarFormasDeFinanciamento, Emitir.
    }
}
