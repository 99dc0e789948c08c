/*
 * Result of validating a 24-hour user, with status, errors and Senha24Horas.
 */
package Services.API.Usuario.Response;

import java.util.List;

public class ValidarUsuario24HorasRS {

	public List<String> Excecoes;
	
	public boolean SessaoExpirada;
	
	public boolean Sucesso;
	
	public String Senha24Horas;

}
