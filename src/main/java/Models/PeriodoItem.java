/*
 * Labels a Periodo with a description. The setters write through to the embedded periodo, which is
 * created with each item, and toString shows the description.
 */
package Models;

import Services.API.Aereo.Classes.Periodo;

import java.util.Date;

public class PeriodoItem {
    public Periodo periodo = new Periodo();
    public String descricao;

    public void setInicio(Date Inicio) {
        periodo.Inicio = Inicio;
    }

    public void setFinal(Date Final) {
        periodo.Final = Final;
    }

    @Override
    public String toString() {
        return descricao;
    }

}
