/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * E-tickets, queues and notifications (Aereo.svc): ListarEtickets, BuscarEtickets, ConsultarEticket, EnviarComprovanteDeEmissao, CancelarEticket, RecuperarFilas, BuscarFila, ListarNotificacoes, BuscarNotificacao, ExcluirNotificacao.
 */
package standin.ws;

class AreaETickets {

    private final Dados dados;

    AreaETickets(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        // To come: ListarEtickets, BuscarEtickets, ConsultarEticket, EnviarComprovanteDeEmissao, CancelarEticket, RecuperarFilas, BuscarFila, ListarNotificacoes, BuscarNotificacao, ExcluirNotificacao.
    }
}
