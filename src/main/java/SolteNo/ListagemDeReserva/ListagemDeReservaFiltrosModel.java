/*
 * Holds the reservation list filters; both periods start as empty Periodo objects, while Ambiente
 * and Status stay null until assigned.
 */
package SolteNo.ListagemDeReserva;

import Services.API.Aereo.Classes.Periodo;

public class ListagemDeReservaFiltrosModel {
    public Periodo Emissao;
    public Periodo Embarque;
    public int[] Ambiente;
    public int[] Status;

    public ListagemDeReservaFiltrosModel() {
        this.Emissao = new Periodo();
        this.Embarque = new Periodo();
    }
}
