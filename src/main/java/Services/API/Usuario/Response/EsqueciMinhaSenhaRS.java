package Services.API.Usuario.Response;

import java.util.List;

/**
 * Response de esqueci minha senha
 */
public class EsqueciMinhaSenhaRS {
	
	public boolean SessaoExpirada;
	
	public boolean Sucesso;
	
	public List<String> Excecoes;
	
}
