/*
 * Plain public-field holder with no methods or Parcel support, unlike most classes in this
 * package.
 */
package Services.API.Aereo.Classes;

import java.util.Date;

public class FilaListaItem {

    public int Id;
    public String NomeFila;
    public String NomeFornecedor;
    public String Localizador;
    public Date DataCriacao;
    public String PrimeiroPassageiro;
    public boolean Visualizado;
}
