/*
 * Empty class in the confirmation package that declares no members.
 */
package SolteNo.Seguro.Confirmacao;

public class SeguroConfirmacaoWorker {
}
