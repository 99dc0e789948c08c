/*
 * Id and name pair whose toString returns the name, or null if it was never set.
 */
package Services.API.Aereo.Classes;

public class SistemaItem {
    int Id;
    String Nome;

    public SistemaItem() {
    }

    public int getId() {
        return Id;
    }

    @Override
    public String toString() {
        return Nome;
    }
}
