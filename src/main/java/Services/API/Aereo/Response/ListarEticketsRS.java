/*
 * Response holding the list of e-ticket sales as VendasListaItem entries.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.VendasListaItem;

import java.util.List;

public class ListarEticketsRS extends DefaultResponse {
    public List<VendasListaItem> Vendas;
}
