/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Travel insurance (Seguro.svc): Autenticar, PesquisarSugestaoDeCompra, TarifarSugestao, Reservar, SelecionarFormaDePagamento.
 */
package standin.ws;

class AreaSeguro {

    private final Dados dados;

    AreaSeguro(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        // To come: Autenticar, PesquisarSugestaoDeCompra, TarifarSugestao, Reservar, SelecionarFormaDePagamento.
    }
}
