/*
 * Serializable flight segment: route, departure date as text, carrier, flight number, equipment
 * and the segment's seat map.
 */
package Services.API.Aereo.Classes;

import java.io.Serializable;

public class TrechoMapaAssento implements Serializable {
    public String TrechoID;
    public String Origem;
    public String Destino;
    public String DataDeSaida;
    public String Companhia;
    public String NumeroDoVoo;
    public String Equipamento;
    public MapaDeAssentos MapaDeAssentos;
}
