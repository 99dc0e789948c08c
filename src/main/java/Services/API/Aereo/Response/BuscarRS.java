/*
 * Combined search response with room for one reservation, one sale and lists of reservation and
 * sale items.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;

import java.util.List;

public class BuscarRS extends DefaultResponse {

    public ConsultarReservaRS Reserva;
    public ConsultarReservaRS Venda;

    public List<ReservaListaItem> Reservas;
    public List<VendasListaItem> Vendas;
}
