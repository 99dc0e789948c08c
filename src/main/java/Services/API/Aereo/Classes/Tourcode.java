/*
 * Id and description pair; toString returns the description, or null if unset.
 */
package Services.API.Aereo.Classes;

public class Tourcode {
    public int Id;
    public String Descricao;

    @Override
    public String toString() {
        return this.Descricao;
    }
}
