/*
 * Contracts that close the module's loop, each extending its general counterpart. The view's
 * output is the interactor's input, the interactor's output is the presenter's input, and the
 * presenter's output is the view's input, so the interactor, the presenter and the view each fill
 * one pair of roles. The two detail methods share a name, but the presenter side takes the raw
 * fare and the view side takes the formatted model.
 */
package SolteNo.Aereo.CriarReserva;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;
import Services.API.Aereo.Classes.Reserva;
import Services.API.Aereo.Response.TarifaRS;

import java.util.ArrayList;

public interface CriarReservaInterfaces {

    public interface CriarReservaInteractorInput extends GeneralInterfaces.GeneralInteractorInput {

        ArrayList<Passageiro> getPassageiros();
        ContatoReserva getContato();

        void exibirDetalhesDaReserva();

        void atribuirPassageiros(ArrayList<Passageiro> passageiros);
        void atribuirContato(ContatoReserva contato);

        /**
         * Starts a booking; failures come back as error messages and success comes back through
         * exibirReservaCriada.
         */
        void reservar();
        void autenticarSeguro();

        @Override
        void onDestroy();
    }

    public interface CriarReservaInteractorOutput extends CriarReservaPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }

    public interface CriarReservaPresenterInput extends GeneralInterfaces.GeneralPresenterInput {

        void exibirDetalhesDaReserva(TarifaRS tarifa);
        void exibirReservaCriada(ArrayList<Reserva> reserva);

        @Override
        void onDestroy();
    }

    public interface CriarReservaPresenterOutput extends CriarReservaViewInput, GeneralInterfaces.GeneralPresenterOutput {

    }

    public interface CriarReservaViewInput extends GeneralInterfaces.GeneralViewInput {

        void exibirDetalhesDaReserva(CriarReservaModels.DetalhesReserva detalhesReserva);
        void exibirReservaCriada(ArrayList<Reserva> reserva);
    }

    public interface CriarReservaViewOutput extends CriarReservaInteractorInput, GeneralInterfaces.GeneralViewOutput {

    }

}
