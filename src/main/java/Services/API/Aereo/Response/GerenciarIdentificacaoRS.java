/*
 * Response returning one Identificacao object from an identification management call.
 */
package Services.API.Aereo.Response;

import Services.API.Aereo.Classes.Identificacao;

public class GerenciarIdentificacaoRS extends DefaultResponse{
    public Identificacao Identificacao;
}
