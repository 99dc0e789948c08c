/*
 * Declares an empty public class with no members.
 */
package SolteNo.Usuario;

public class teste {}
