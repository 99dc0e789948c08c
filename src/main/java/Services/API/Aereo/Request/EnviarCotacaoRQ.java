/*
 * Carries the Para, Copia, Assunto and Mensagem strings, a set of boolean and int options, and one
 * list of Integer ids for each of two trechos. IndependenteDeSessaoAerea returns false.
 */
package Services.API.Aereo.Request;

import java.util.List;

public class EnviarCotacaoRQ extends DefaultRequest
{
    public String Para;
    public String Copia;
    public boolean ReceberCopia;
    public String Assunto;
    public String Mensagem;
    public boolean Anexo;
    public int TipoDeExibicaoDaTaxaDeServico;
    /**
     * Both lists stay null until they are assigned.
     */
    public List<Integer> IdViagensSelecionadasTrecho1;
    public List<Integer> IdViagensSelecionadasTrecho2;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return false;
    }
}
