/*
 * Empty class in the suggestion package that declares no members.
 */
package SolteNo.Seguro.Sugestao;

public class SeguroWorker {
}
