/*
 * Validates passenger and contact form data for a booking and turns valid entries into Passageiro
 * objects. The view calls its input methods; results and error messages go to the presenter
 * through output. Passengers are checked in order and processing stops at the first one with
 * errors. The contact is checked only after every passenger is valid, and prosseguirComPassageiros
 * is called only when both checks pass.
 */
package SolteNo.Aereo.Passageiros;

import Helpers.ParseHelper;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;
import Services.IEnviroment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PassageirosInteractor extends GeneralInteractor implements PassageirosInterfaces.PassageirosInteractorInput, PassageirosInterfaces.PassageirosViewOutput
{
    private List<Passageiro> passageirosOriginais;
    private ContatoReserva contato;

    public PassageirosInterfaces.PassageirosInteractorOutput output;
    /**
     * Rebuilt on each informarPassageiros call and filled as a side effect of
     * validarDadosPassageiro.
     */
    private ArrayList<Passageiro> passageiros;

    public PassageirosInteractor(IEnviroment enviroment, List<Passageiro> passageirosOriginais, ContatoReserva contato) {
        super(enviroment);
        this.passageirosOriginais = passageirosOriginais;
        this.contato = contato;
    }

    @Override
    public void exibirPassageiros() {
        output.exibirPassageiros(passageirosOriginais);
    }

    @Override
    public void exibirContatos() {
        output.exibirContatos(contato);
    }

    /**
     * Only the first failing passenger's messages are shown. Any passengers already converted in
     * that call are dropped at the next call, which starts a new list.
     */
    @Override
    public void informarPassageiros(List<PassageirosModels.DadosPassageiro> dadosPassageiros, ContatoReserva contato) {

        passageiros = new ArrayList<>();

        Boolean possuiErrosDePassageiros = false;
        List<String> erros = null;
        for (PassageirosModels.DadosPassageiro dados : dadosPassageiros)
        {
            erros = validarDadosPassageiro(dados);

            // The break keeps the flag true on failure; otherwise it ends false after the last
            // passenger.
            possuiErrosDePassageiros =  erros != null && erros.size() > 0;
            if (possuiErrosDePassageiros) {
                output.exibirMensagemDeErro(erros.toArray(new String[]{}));
                break;
            }
        }
        if (!possuiErrosDePassageiros){

            // The contact's four fields must be non-null, because only empty strings are reported
            // as missing.
            erros = validarContato(contato);

            if (erros != null && erros.size() > 0){
                output.exibirMensagemDeErro(erros.toArray(new String[]{}));
            }
            else {
                output.prosseguirComPassageiros(passageiros, contato);
            }
        }
    }

    /**
     * Returns null on success, after appending a Passageiro to passageiros. On failure it returns
     * the list of messages.
     */
    private List<String> validarDadosPassageiro(PassageirosModels.DadosPassageiro dados) {
        List<String> erros = new ArrayList<>();
        if (dados.Nome == null || dados.Nome.isEmpty()){
            erros.add("Informe o nome do passageiro!");
        }
        if (dados.Sobrenome == null || dados.Sobrenome.isEmpty()){
            erros.add("Informe o sobrenome do passageiro!");
        }
        // Only the Tipo codes "M" and "F" from PassageirosModels.Genero are accepted.
        if (dados.Genero == null || dados.Genero.isEmpty() || (!PassageirosModels.Genero.Masculino.Tipo.equals(dados.Genero) && !PassageirosModels.Genero.Feminino.Tipo.equals(dados.Genero)) ) {
            erros.add("Informe o gênero do passageiro!");
        }

        Date nascimento = null;
        // The adult birth date is optional: an empty value skips parsing and leaves Nascimento
        // unset.
        if (dados.Nascimento != null && !dados.Nascimento.isEmpty()){
            try {
                nascimento = ParseHelper.parseStringToDate(dados.Nascimento);
                if (nascimento == null) {
                    erros.add("Data de nascimento é inválida!");
                }
            } catch (ParseException e) {
                erros.add("Data de nascimento é inválida!");
            }
        }

        Date nascimentoBebe = null;
        if (dados.PossuiInfantil) {
            if (dados.NomeInfantil == null || dados.NomeInfantil.isEmpty()){
                erros.add("Informe o nome do passageiro bebê!");
            }
            if (dados.SobrenomeInfantil== null || dados.SobrenomeInfantil.isEmpty()){
                erros.add("Informe o sobrenome do passageiro bebê!");
            }
            if (dados.NascimentoInfantil == null || dados.NascimentoInfantil.isEmpty()){
                erros.add("Informe a data de nascimento do passageiro bebê!");
            }
            else {
                try {
                    nascimentoBebe = ParseHelper.parseStringToDate(dados.NascimentoInfantil);
                    if (nascimentoBebe == null) {
                        erros.add("Data de nascimento do bebê é inválida!");
                    }
                    else {
                        Date hoje = new Date();
                        if (hoje.before(nascimentoBebe)){
                            erros.add("Data de nascimento do bebê é inválida!");
                        } else {
                            // Counts whole days, truncating partial days. A baby born 800 days ago
                            // gives 800 > 730 and fails; exactly 730 days passes.
                            long diffInDays = (int) ((hoje.getTime() - nascimentoBebe.getTime()) / (1000 * 60 * 60 * 24));
                            long twoYearsInDays = 730;
                            if (diffInDays > twoYearsInDays) {
                                erros.add("Passageiro do tipo INF deve possuir no máximo 2 anos!");
                            }
                        }
                    }
                } catch (ParseException e) {
                    erros.add("Data de nascimento do bebê é inválida!");
                }
            }

        }

        if (erros.size() <= 0){
            Passageiro passageiro = new Passageiro();
            passageiro.FaixaEtaria = dados.FaixaEtaria;
            passageiro.Nome = dados.Nome;
            passageiro.Sobrenome = dados.Sobrenome;
            passageiro.NomeDoMeio = dados.NomeDoMeio;
            passageiro.Sexo = dados.Genero;
            if (nascimento != null) {
                passageiro.Nascimento = nascimento;
            }
            passageiro.PossuiBebe = dados.PossuiInfantil;
            if (dados.PossuiInfantil) {
                passageiro.InfantilNome = dados.NomeInfantil;
                passageiro.InfantilSobrenome = dados.SobrenomeInfantil;
                passageiro.InfantilNascimento = nascimentoBebe;
                passageiro.InfantilSexo = dados.SexoInfantil;
            }

            passageiros.add(passageiro);
            // Setting this to null tells the caller that the passenger is valid.
            erros = null;
        }

        return erros;
    }

    private List<String> validarContato(ContatoReserva contato) {
        List<String> erros = new ArrayList<>();
        if (contato.Nome.isEmpty()){
            erros.add("Informe o nome do contato telefonico!");
        }
        if (contato.NumeroDDI.isEmpty()){
            erros.add("Informe o número DDI!");
        }
        if (contato.NumeroDDD.isEmpty()){
            erros.add("Informe o número DDD!");
        }
        if (contato.NumeroTelefone.isEmpty()){
            erros.add("Informe o número de telefone!");
        }
        return erros;
    }

    /**
     * Forwards teardown to the presenter and then drops it; any later call that uses output would
     * fail.
     */
    @Override
    public void onDestroy() {
        output.onDestroy();
        output = null;
    }
}
