/*
 * Converts domain passengers into form rows for the view and passes contact and continue events
 * straight through. It numbers passengers within each age band for their labels. onDestroy drops
 * the reference to the view.
 */
package SolteNo.Aereo.Passageiros;

import Helpers.FormatHelper;

import SolteNo.General.GeneralInterfaces;
import SolteNo.General.GeneralPresenter;

import Services.API.Aereo.Classes.Contato;
import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;

import java.util.ArrayList;
import java.util.List;

public class PassageirosPresenter extends GeneralPresenter implements PassageirosInterfaces.PassageirosPresenterInput, PassageirosInterfaces.PassageirosInteractorOutput
{
    public PassageirosInterfaces.PassageirosPresenterOutput output;

    @Override
    public GeneralInterfaces.GeneralPresenterOutput getOutput() {
        return output;
    }

    @Override
    public void exibirPassageiros(List<Passageiro> passageiros) {

        List<PassageirosModels.DadosPassageiro> dadosPassageiros = new ArrayList<>();

        // The counter restarts each time the age band changes from the previous passenger's, so
        // ADT, ADT, CHD gives 1, 2, 1. Interleaved bands such as ADT, CHD, ADT give 1, 1, 1.
        // FaixaEtaria must be non-null for each passenger.
        int indice = 1;
        String ultimoTipoDeFaixaEtaria = "ADT";
        for (Passageiro pax : passageiros) {

            if (!pax.FaixaEtaria.equals(ultimoTipoDeFaixaEtaria)) {
                indice = 1;
                ultimoTipoDeFaixaEtaria = pax.FaixaEtaria;
            }

            dadosPassageiros.add(formatarDadosPassageiros(indice, pax));

            indice += 1;
        }

        this.output.exibirPassageiros(dadosPassageiros);
    }

    @Override
    public void exibirContatos(Contato contato) {
        output.exibirContatos(contato);
    }

    @Override
    public void prosseguirComPassageiros(ArrayList<Passageiro> passageiros, ContatoReserva contato) {
        output.prosseguirComPassageiros(passageiros,contato);
    }

    private PassageirosModels.DadosPassageiro formatarDadosPassageiros(int indice, Passageiro pax) {

        PassageirosModels.DadosPassageiro dados = new PassageirosModels.DadosPassageiro();
        dados.FaixaEtaria = pax.FaixaEtaria;
        // Index 2 with band "ADT" gives "2º PASSAGEIRO ADT".
        dados.Identificacao = String.format("%dº PASSAGEIRO %s", indice, pax.FaixaEtaria);
        // Null domain values become empty strings so the form fields never receive null.
        dados.Nome = pax.Nome != null ? pax.Nome : "";
        dados.Sobrenome = pax.Sobrenome != null ? pax.Sobrenome : "";
        dados.NomeDoMeio = pax.NomeDoMeio != null ? pax.NomeDoMeio : "";
        dados.Genero = pax.Sexo != null ? pax.Sexo : "";
        dados.Nascimento = pax.Nascimento != null ? FormatHelper.FormatDateToLongString(pax.Nascimento) : "";
        dados.PossuiInfantil = pax.PossuiBebe;
        dados.NomeInfantil = pax.InfantilNome != null ? pax.InfantilNome : "";
        dados.SobrenomeInfantil = pax.InfantilSobrenome != null ? pax.InfantilSobrenome : "";
        dados.NascimentoInfantil = pax.InfantilNascimento != null ? FormatHelper.FormatDateToLongString(pax.InfantilNascimento) : "";

        return dados;
    }

    @Override
    public void onDestroy() {
        output = null;
    }

}
