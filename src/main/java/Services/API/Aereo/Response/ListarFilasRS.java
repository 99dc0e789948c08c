/*
 * Queue listing response with the queue entries and the available systems as two separate lists.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.FilaListaItem;
import Services.API.Aereo.Classes.SistemaItem;

import java.util.List;

public class ListarFilasRS extends DefaultResponse {
    public List<FilaListaItem> Filas;
    public List<SistemaItem> Sistemas;
}
