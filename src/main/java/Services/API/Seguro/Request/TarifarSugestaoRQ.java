/*
 * Pricing request with no fields of its own, only those from DefaultRequest.
 */
package Services.API.Seguro.Request;

public class TarifarSugestaoRQ extends DefaultRequest {

    public TarifarSugestaoRQ(){
    }

    @Override
    public boolean IndependenteDeSessaoSeguro() {
        return false;
    }
}
