/*
 * Carries the recipients Para and Copia and two boolean options, and returns false from
 * IndependenteDeSessaoAerea.
 */
package Services.API.Aereo.Request;

public class EnviarComprovanteRQ extends DefaultRequest
{
    public String Para;
    public String Copia;
    public boolean DesejoReceberUmaCopia;
    public boolean EnviarRegrasTarifarias;

    @Override
    public boolean IndependenteDeSessaoAerea()
    {
        return false;
    }
}
