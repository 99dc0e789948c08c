/*
 * Holds the insurance offer given at construction and lets the view read or replace it. It also
 * exposes the benefits of the offer's first insurance entry. When it is destroyed, it clears its
 * presenter.
 */
package SolteNo.Seguro.Sugestao;

import SolteNo.General.GeneralInteractor;

import Services.API.Seguro.Classes.SeguroBeneficio;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.IEnviroment;

import java.util.List;

public class SeguroInteractor extends GeneralInteractor implements SeguroInterfaces.SeguroInteractorInput, SeguroInterfaces.SeguroViewOutput{


    public SeguroPresenter output;

    @Override
    public void setSeguro(SeguroDisponibilidade seguro) {
        this.seguro = seguro;
    }

    @Override
    public SeguroDisponibilidade getSeguro() {
        return seguro;
    }

    @Override
    public List<SeguroBeneficio> getBeneficios() {
        // Requires a non-null offer whose Seguros list has at least one entry; only index 0 is
        // read.
        List<SeguroBeneficio> list = getSeguro().Seguros.get(0).beneficios;
        return  list;
    }

    private SeguroDisponibilidade seguro;

	public SeguroInteractor(IEnviroment enviroment, SeguroDisponibilidade seguroDisponibilidade) {
        super(enviroment);

        this.seguro = seguroDisponibilidade;

    }

    @Override
    public void onDestroy() {
        output.onDestroy();
        output = null;
    }

}
