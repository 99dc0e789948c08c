package Services.API.Usuario.Response;

import Services.API.Usuario.Classes.UsuarioException;

/**
 * Base response para todos os serviços
 */
public abstract class DefaultResponse implements IDefaultResponse  {
    /**
     * Caso ocorra algum erro retornar o detalhe
     */
    public UsuarioException Exception  ;
    /**
     * Expirou a sessão no servidor.
     */
    public boolean SessaoExpirada;

}
