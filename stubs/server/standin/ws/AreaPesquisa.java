/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Flight search and booking (Aereo.svc): Disponibilidade, Tarifar, Reservar, EnviarCotacao.
 */
package standin.ws;

class AreaPesquisa {

    private final Dados dados;

    AreaPesquisa(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        // To come: Disponibilidade, Tarifar, Reservar, EnviarCotacao.
    }
}
