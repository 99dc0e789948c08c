/*
 * Id and name pair; toString returns Nome, which is null while unset.
 */
package Services.API.Aereo.Classes;

public class Opcao {
    public int Id;
    public String Nome;

    public Opcao(){

    }
    @Override
    public String toString() {
        return Nome;
    }
}
