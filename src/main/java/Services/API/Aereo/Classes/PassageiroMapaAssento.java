/*
 * Serializable record pairing a passenger ID and name with that passenger's seats.
 */
package Services.API.Aereo.Classes;

import java.io.Serializable;
import java.util.List;

public class PassageiroMapaAssento implements Serializable {
    public String PaxID;
    public String Nome;
    public String Sobrenome;
    public List<Assento> Assentos;
}
