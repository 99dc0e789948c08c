package Services.API.Usuario.Response;

import java.util.List;

/**
 * Resposta para alterar um usuário
 */
public class AlterarUsuarioRS {

	/**
	 * Not a DefaultResponse; errors come as strings in Excecoes, not as a UsuarioException.
	 */
	public boolean SessaoExpirada;
	
	public boolean Sucesso;
	
	public List<String> Excecoes;
}
