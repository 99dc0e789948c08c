/*
 * Navigation contract for the issuance screen, plus one request code.
 */
package SolteNo.Emitir;

public interface EmitirRouter {
    void prosseguirParaTelaPrincipal(EmitirView origem);
    void abrirDialogSeguros(EmitirView origem);

    int CANCELAR_ETICKET_REQUEST = 1;
}
