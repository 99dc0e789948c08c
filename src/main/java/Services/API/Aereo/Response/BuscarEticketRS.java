/*
 * Response holder for an e-ticket lookup, carrying one sale, a list of sales and a plain Exception
 * field.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.VendasListaItem;

import java.util.List;

public class BuscarEticketRS extends DefaultResponse {
    public ConsultarReservaRS Venda;
    public List<VendasListaItem> Vendas;
    public Exception exception;
}
