/*
 * Carries a NomeTitulo and the ints Quantidade and Pagina; IndependenteDeSessaoAerea returns true.
 */
package Services.API.Aereo.Request;

public class ListarNotificacoesRQ extends DefaultRequest {

    public String NomeTitulo;
    public int Quantidade;
    public int Pagina;

    @Override
    public boolean IndependenteDeSessaoAerea() {
        return true;
    }
}
