/*
 * An empty class with no fields or methods.
 */
package SolteNo.Usuario.Configuracoes;

public class UsuarioConfiguracoesIntent
{
}
