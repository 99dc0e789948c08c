/*
 * Response holding client choices as a list of generic Opcao entries.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.Opcao;

import java.util.List;

public class RecuperarClientesRS extends DefaultResponse {
    public List<Opcao> Clientes;
}
