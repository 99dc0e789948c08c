/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package br.com.welnevia.highlight.Scene.Usuario;

public class teste {
}
