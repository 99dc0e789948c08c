/*
 * Card brand with id, name and the Financiamento options listed for it.
 */
package Services.API.Seguro.Classes;

import java.util.List;

public class BandeiraCartao {
    public int Id;
    public String Nome;
    public List<Financiamento> Financiamentos;
}
