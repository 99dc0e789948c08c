/*
 * Ticket issuance response carrying the list of issued Bilhete objects.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.Bilhete;

import java.util.List;

public class EmitirRS extends DefaultResponse {
    public List<Bilhete> Bilhetes;
}
