/*
 * Response holding the list of reservations as ReservaListaItem entries.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.ReservaListaItem;

import java.util.List;

public class ListarReservasRS extends DefaultResponse {
    public List<ReservaListaItem> Reservas;
}
