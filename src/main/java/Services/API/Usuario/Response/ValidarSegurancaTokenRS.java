package Services.API.Usuario.Response;

import java.util.List;

/**
 * Response de validar token de segurança
 */
public class ValidarSegurancaTokenRS {
	
	/**
	 * Not a DefaultResponse; errors come as strings in Excecoes, not as a UsuarioException.
	 */
	public boolean SessaoExpirada;
	
	public boolean Sucesso;
	
	public List<String> Excecoes;
	
	public boolean TokenValidado;
	
}
