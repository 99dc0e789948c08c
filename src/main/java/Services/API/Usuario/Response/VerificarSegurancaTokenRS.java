/*
 * Tells whether a security token must be validated, and gives its type and position as integer
 * codes.
 */
package Services.API.Usuario.Response;

import java.util.List;

/**
 * Response de verificar token de segurança
 */
public class VerificarSegurancaTokenRS {
	
	public List<String> Excecoes;
	
	public int PosicaoToken ;
	
	public boolean RequerValidacaoDeToken;
	
	public boolean SessaoExpirada;
	
	public boolean Sucesso;
	
	public int TipoDeToken;

}
