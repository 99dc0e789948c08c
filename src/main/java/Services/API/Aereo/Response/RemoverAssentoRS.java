/*
 * Seat removal result carrying a success flag alongside the inherited error state.
 */
package Services.API.Aereo.Response;

public class RemoverAssentoRS extends DefaultResponse {
    public boolean Sucesso;
}
