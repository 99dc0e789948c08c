/*
 * Holds four public passenger fields, a Date among them, with no methods.
 */
package Services.API.Seguro.Classes;

import java.util.Date;

public class Passageiro {
    public String Tipo;
    public String Nome;
    public String Sobrenome;
    public Date Nascimento;
}
