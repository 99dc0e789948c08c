/*
 * Router implementation with only an empty no-argument constructor.
 */
package br.com.welnevia.highlight.Scene.Usuario.Configuracoes;

public class UsuarioConfiguracoesRouter implements SolteNo.Usuario.Configuracoes.UsuarioConfiguracoesRouter  {
    public UsuarioConfiguracoesRouter() {}
}
