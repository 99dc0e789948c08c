/*
 * Holds the result of the 24-hour user lookup: call status, errors, and whether the agency and
 * user have 24-hour service enabled.
 */
package Services.API.Usuario.Response;

import java.util.List;

public class RecuperarUsuario24HorasRS {
	
	public boolean AgenciaAtendimento24HorasHabilitado;
	
	public List<String> Excecoes;
	
	public boolean SessaoExpirada;
	
	public boolean Sucesso;
	
	public boolean UsuarioAtendimento24HorasHabilitado;
	
	public int UsuarioId;
	
	public String UsuarioNome;
	
	public boolean UsuarioTemSenha24Horas;
	
	public String AgenciaNome;

}
