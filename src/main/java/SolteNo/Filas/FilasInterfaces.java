/*
 * Declares the contracts among view, interactor and presenter on the queue screen. Each output
 * interface adds no methods of its own; it joins the receiving side's input with a General base
 * interface. So the view's output is the interactor's input, the interactor's output is the
 * presenter's input, and the presenter's output is the view's input. Each class implements both
 * ends of its link under one type.
 */
package SolteNo.Filas;

import Models.PeriodoItem;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.FilaListaItem;
import Services.API.Aereo.Classes.Periodo;
import Services.API.Aereo.Classes.SistemaItem;
import Services.API.Aereo.Response.BuscarFilaRS;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public interface FilasInterfaces {

    /**
     * Calls the presenter makes on the screen: filling the list and the system picker, echoing
     * chosen filters and opening or closing the detail panel.
     */
    interface FilasViewInput extends GeneralInterfaces.GeneralViewInput {
        void updateTableFilas();

        void FillTableFilas();

        void exibirFilaSelecionada(@NonNull BuscarFilaRS fila);

        void FilasDetalhesFechar();

        void setarData(int posicao);

        void setarSistema(int posicao);

        void setarLocalizadorPassageiro(String Localizador);

        void FillWheelSistemas();
    }

    /**
     * Lets the view hold the interactor typed as its own output, with the full interactor input
     * available.
     */
    interface FilasViewOutput extends FilasInteractorInput, GeneralInterfaces.GeneralViewOutput {

    }

    /**
     * Each selecionar method changes one filter and triggers a reload in the implementation. The
     * recuperar methods return the current filter values for the view's pickers.
     */
    interface FilasInteractorInput extends GeneralInterfaces.GeneralInteractorInput {
        void selecionarLocalizadorPassageiro(@NonNull String Localizador);

        void recuperarFilasLocalizador();

        void recoveryTableFilas();

        @NonNull
        List<FilaListaItem> getFilas();

        @NonNull
        List<SistemaItem> getSistemas();

        void selecionarData(int opcao);

        void selecionarFila(int opcao);

        void selecionarSistema(int opcao);

        void selecionarSomenteMinhas(boolean opcao);

        @Nullable
        String recuperarLocalizadorPassageiro();

        @Nullable
        PeriodoItem recuperarData();

        void recuperarFila(@NonNull FilaListaItem filaListaItem);

        void selecionarSomenteAgencia(boolean opcao);

        @Nullable
        SistemaItem recuperarSistema();

        boolean recuperarSomenteMinhas();

        /**
         * Must have a value before any user choice, because each list request sends it.
         */
        @NonNull
        Periodo recuperarDataPeriodo();

        boolean recuperarSomenteAgencia();

        void onDestroy();
    }

    interface FilasInteractorOutput extends FilasPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

    }

    /**
     * Results the interactor pushes out, named from the interactor's side, which the presenter
     * turns into view calls.
     */
    interface FilasPresenterInput extends GeneralInterfaces.GeneralPresenterInput {

        void exibirLocalizadorPassageiro(@NonNull String LocPass);

        void exibirFilaSelecionada(@NonNull BuscarFilaRS fila);

        void exibirData(int opcao);

        void exibirSistema(int opcao);

        void showTableFilas();

        void showWheelSistemasFilas();

        void onDestroy();
    }

    interface FilasPresenterOutput extends FilasViewInput, GeneralInterfaces.GeneralPresenterOutput {

    }
}
