/*
 * Groups one DadosPedido with lists of Passageiro and ContatoReserva entries, and returns false
 * from IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.DadosPedido;
import Services.API.Aereo.Classes.Passageiro;

import java.util.List;

public class ReservaRQ extends DefaultRequest
{
    public DadosPedido DadosPedido;
    /**
     * Both lists stay null until a caller assigns them.
     */
    public List<Passageiro> Passageiros;
    public List<ContatoReserva> Contatos;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return false;
    }
}
