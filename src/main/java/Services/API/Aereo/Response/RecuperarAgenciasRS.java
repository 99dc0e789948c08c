/*
 * Response holding the agency options returned as OpcaoAgencia entries.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.OpcaoAgencia;

import java.util.List;

public class RecuperarAgenciasRS extends DefaultResponse {
    public List<OpcaoAgencia> Agencias;
}
