/*
 * Plain holder for one travel leg: origin, destination, departure and arrival dates, with no
 * behavior.
 */
package Services.API.Seguro.Classes;

import java.util.Date;

public class Trecho {
    public String Origem;
    public String Destino;
    public Date DataDeSaida;
    public Date DataDeChegada;
}
