/*
 * Payment-choice request: a FormaId, a SeguroId, a diferenciado flag and a PercentualSegundaForma,
 * all public and defaulting to 0 or false.
 */
package Services.API.Seguro.Request;

public class SelecionarFormaDePagamentoRQ extends DefaultRequest {

    public int FormaId;
    public boolean diferenciado;
    public int SeguroId;
    public float PercentualSegundaForma;

    public SelecionarFormaDePagamentoRQ(){
    }

    @Override
    public boolean IndependenteDeSessaoSeguro() {
        return false;
    }
}
