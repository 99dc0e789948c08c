/*
 * Forwards interactor results to the view one to one and renames them into view calls, for example
 * showTableFilas becomes FillTableFilas and exibirData becomes setarData. It holds only the view
 * reference and keeps no state of its own.
 */
package SolteNo.Filas;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Response.BuscarFilaRS;

import android.support.annotation.NonNull;

public class FilasPresenter extends GeneralPresenter implements FilasInterfaces.FilasPresenterInput, FilasInterfaces.FilasInteractorOutput {

    public FilasInterfaces.FilasPresenterOutput output;

    public void showTableFilas() {
        output.FillTableFilas();
    }  // Atualiza a tabela de filas
    public void showWheelSistemasFilas() { output.FillWheelSistemas(); }  // Atualiza a wheelView de sistemas

    @Override
    public void exibirLocalizadorPassageiro(@NonNull String LocPass) { output.setarLocalizadorPassageiro(LocPass); }

    @Override
    public void exibirFilaSelecionada(@NonNull BuscarFilaRS fila) {
        output.exibirFilaSelecionada(fila);
    }

    @Override
    public void exibirData(int opcao) {
        output.setarData(opcao);
    }

    @Override
    public void exibirSistema(int opcao) {
        output.setarSistema(opcao);
    }

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }


    @Override
    public void onDestroy() {
        // After this, any forwarded call would throw a NullPointerException. The interactor clears
        // its own reference to this presenter at the same time, so it stops calling.
        output = null;
    }
}
