/*
 * Response holding the available financing forms as FormaDeFinanciamento entries.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.FormaDeFinanciamento;

import java.util.List;

public class RecuperarFinanciamentosRS extends DefaultResponse {
    public List<FormaDeFinanciamento> Financiamentos;
}
