/*
 * Seat marking result with a success flag and the passengers with their seat map data.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.PassageiroMapaAssento;

import java.util.List;

public class MarcarAssentosRS extends DefaultResponse {
    public boolean Sucesso;
    public List<PassageiroMapaAssento> Passageiros;
}
