/*
 * Callbacks for CartaoDeCreditoViewAdapter: one receives the entered card when installments are
 * requested, the other receives the financing option picked from the wheel.
 */
package SolteNo.Emitir.LayoutViewModels;

import Services.API.Aereo.Classes.CartaoDeCredito;
import Services.API.Aereo.Classes.FormaDeFinanciamento;

public interface IRecuperarFinanciamentosCartaoDelegate {
    void recuperarFinanciamentos(CartaoDeCredito cartao);
    void selecionarFormaDeFinanciamento(FormaDeFinanciamento formaDeFinanciamento);
}
