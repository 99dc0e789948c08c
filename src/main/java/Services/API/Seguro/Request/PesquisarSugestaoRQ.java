/*
 * Search request wrapping one Aereo object and the caller's token.
 */
package Services.API.Seguro.Request;

import Services.API.Seguro.Classes.Aereo;

public class PesquisarSugestaoRQ extends DefaultRequest {
    public Aereo Aereo;

    public PesquisarSugestaoRQ(String token, Aereo aereo){
        this.token = token;
        Aereo = aereo;
    }

    /**
     * Returns true, the only request in this set that does.
     */
    @Override
    public boolean IndependenteDeSessaoSeguro() {
        return true;
    }
}
