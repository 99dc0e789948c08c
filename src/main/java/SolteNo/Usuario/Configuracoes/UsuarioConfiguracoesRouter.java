/*
 * Empty router interface; the view obtains it from createRouter.
 */
package SolteNo.Usuario.Configuracoes;

public interface UsuarioConfiguracoesRouter
{
}
