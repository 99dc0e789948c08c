/*
 * Lets subclasses supply navigation to buying the shown insurance offer.
 */
package SolteNo.Seguro.Sugestao;

import Services.API.Seguro.Classes.SeguroDisponibilidade;

public interface SeguroRouter {
    void prosseguirParaCompraSeguro(SeguroView view, SeguroDisponibilidade seguroDisponibilidade);
}
