/*
 * Wraps a single reason string, which toString also returns as its display text.
 */
package Models;

public class MotivoCancelamentoItem {
    public String Motivo;
    public void setMotivo(String motivo) {
        this.Motivo = motivo;
    }
    @Override
    public String toString() {
        return Motivo;
    }
}
