/*
 * Holds the reservation for the open e-ticket screen and answers the view by asking the presenter
 * to show passengers, flights, info and values, or to move to cancellation. The reservation is
 * normalized once, in the constructor, before any view call can read it.
 */
package SolteNo.ETicketsAbrir;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Reserva;
import Services.IEnviroment;

public class ETicketsAbrirInteractor extends GeneralInteractor implements ETicketsAbrirInterfaces.ETicketsAbrirInteractorInput, ETicketsAbrirInterfaces.ETicketsAbrirViewOutput
{
    public ETicketsAbrirInterfaces.ETicketsAbrirInteractorOutput output;
    public ETicketsAbrirWorker worker;
    private Reserva Reserva;

    public ETicketsAbrirInteractor(IEnviroment enviroment, Reserva ETicketsAbrir)
    {
        super(enviroment);
        this.Reserva = tratarReserva(ETicketsAbrir);
        this.worker = new ETicketsAbrirWorker(enviroment);
    }

    /**
     * Changes the given reservation in place and returns the same object. Each ticket's passenger
     * name loses " MR ", " MRS ", " MSTR " and " MISS " where space-delimited, so "X MRS Y"
     * becomes "X Y". Passageiros must already be a list.
     */
    public Reserva tratarReserva (Reserva reserva) {
        if (reserva.Bilhetes != null && reserva.Bilhetes.size() > 0)
        {
            for (int i = 0; reserva.Bilhetes.size() > i; i++)
            {
                if (reserva.Bilhetes.get(i).Passageiro.contains(" MR ") ||
                        reserva.Bilhetes.get(i).Passageiro.contains(" MRS ") ||
                        reserva.Bilhetes.get(i).Passageiro.contains(" MSTR ") ||
                        reserva.Bilhetes.get(i).Passageiro.contains(" MISS "))
                {
                    reserva.Bilhetes.get(i).Passageiro = reserva.Bilhetes.get(i).Passageiro.replace(" MR ", " ").replace(" MRS ", " ").replace(" MSTR ", " ").replace(" MISS ", " ");
                }

                // Passageiros is empty only on the first ticket, so at most one Passageiro is
                // created, from the first ticket's name. A single-token name leaves Sobrenome
                // empty.
                if (reserva.Passageiros.size() == 0)
                {
                    Passageiro passageiro = new Passageiro();
                    // The name is split on single spaces, so only the first two tokens are kept:
                    // "X MR Y Z" gives Nome X and Sobrenome Y.
                    String[] name = reserva.Bilhetes.get(i).Passageiro.split(" ");
                    passageiro.Nome = name[0];
                    passageiro.Sobrenome = name.length > 1 ? name[1] : "";
                    passageiro.FaixaEtaria = "INF";
                    reserva.Passageiros.add(passageiro);
                }
            }
        }

        return reserva;
    };

    @Override
    public void recoveryETicketsAbrir()
    {
        // Sections are requested in this order: passengers, flights, info, values.
        output.showPassageirosList();
        output.showVoosList();
        output.showInfosList();
        output.showValoresList();
    }

    @Override
    public Reserva getETicketsAbrir()
    {
        return Reserva;
    }

    @Override
    public void CancelarETicketsAbrir()
    {
        output.prosseguirParaTelaCancelarETickets(this.getETicketsAbrir());
    }

    @Override
    public void onDestroy()
    {
        // The presenter clears its own view reference first, then this reference is cleared. After
        // that, no output call may be made.
        output.onDestroy();
        output = null;
    }
}
