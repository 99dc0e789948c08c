/*
 * Holds a display name with an integer value, and renders as just the name.
 */
package Models;

public class AmbienteItem {
    public String Nome;
    public int Valor;

    @Override
    public String toString() {
        return Nome;
    }
}
