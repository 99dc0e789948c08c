/*
 * Declares an empty router interface with no methods.
 */
package SolteNo.Usuario.Senha;

public interface UsuarioSenhaRecuperarRouter
{
}
