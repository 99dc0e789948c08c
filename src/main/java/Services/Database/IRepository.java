package Services.Database;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.Identificacao;

/**
 * The contract for storing the single active user. It offers save, identification update, delete,
 * and three reads, each returning a different API package's AutenticacaoUsuario.
 */
public interface IRepository {
    void AdicionarOuAtualizarUsuario(AutenticacaoUsuario usuario);
    void AtualizarIdentificacao(Identificacao identificacao);
    void ApagarUsuarioAtivo();

    AutenticacaoUsuario RecuperaUsuarioAtivo();
    Services.API.Seguro.Classes.AutenticacaoUsuario RecuperaUsuarioAtivoSeguro();
    Services.API.Usuario.Classes.AutenticacaoUsuario RecuperaUsuarioAtivoUsuario();
}
