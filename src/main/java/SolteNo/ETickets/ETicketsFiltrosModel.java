/*
 * Filter result passed to the delegate: the selected environment values, status codes and two
 * periods.
 */
package SolteNo.ETickets;

import Services.API.Aereo.Classes.Periodo;

public class ETicketsFiltrosModel {

    public int[] Ambiente;

    public Periodo Emissao = new Periodo();

    public Periodo Embarque = new Periodo();

    public int[] Status;
}
