/*
 * Data holder with the Trechos and Passageiros lists, filled by field name.
 */
package Services.API.Seguro.Classes;

import java.util.List;

public class Aereo {
    public List<Trecho> Trechos;
    public List<Passageiro> Passageiros;
}
