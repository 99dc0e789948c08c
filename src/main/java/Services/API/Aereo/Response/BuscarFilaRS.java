/*
 * Flat response describing one queue entry; all its fields are public and set directly, with no
 * parceling or checks.
 */
package Services.API.Aereo.Response;

import java.util.Date;

public class BuscarFilaRS extends DefaultResponse{

    public String Agencia;
    public Date DataCriacao;
    public int Id;
    public String Localizador;
    public String Mensagem;
    public String NomeFila;
    public String NomeFornecedor;
    public String Status;
    public String Unidade;
    public String Usuario;
}
