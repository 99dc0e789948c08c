/*
 * Forwards interactor results to the view, renaming calls where needed: exibirTableReservas
 * becomes listarTableReservas and exibirLocalizadorPassageiro becomes setarLocalizadorPassageiros.
 */
package SolteNo.ListagemDeReserva;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Reserva;

public class ListagemDeReservasPresenter extends GeneralPresenter implements ListagemDeReservasInterfaces.IListagemDeReservasPresenterInput, ListagemDeReservasInterfaces.IListagemDeReservasInteractorOutput
{
    public ListagemDeReservasInterfaces.IListagemDeReservasPresenterOutput output;

    public void exibirTableReservas()
    {
        output.listarTableReservas();
    }

    public void LimparFiltros(){ output.LimparFiltros(); }

    public void exibirLocalizadorPassageiro(String lp)
    {
        output.setarLocalizadorPassageiros(lp);
    }

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput()
    {
        return output;
    }

    public void prosseguirParaTelaReserva(Reserva reserva){
        output.prosseguirParaTelaReserva(reserva);
    }

    @Override
    public void onDestroy()
    {
        // After this any forwarding call would throw NullPointerException, so the interactor
        // clears its own reference to this presenter in the same step.
        this.output = null;
    }
}
