/*
 * Holds the passenger screen's form models and the gender choices. Every field is a string
 * defaulting to "", so the presenter and interactor can exchange form values without null checks.
 */
package SolteNo.Aereo.Passageiros;

import java.util.ArrayList;
import java.util.List;

public interface PassageirosModels
{
    /**
     * Tipo ("M" or "F") is the code that gets stored and validated, and toString returns Descricao
     * for display.
     */
    public enum Genero {
        Masculino("Masculino", "M"),
        Feminino("Feminino", "F");

        public String Descricao;
        public String Tipo;

        Genero(String descricao, String tipo){
            Descricao = descricao;
            Tipo = tipo;
        }

        @Override
        public String toString() {
            return Descricao;
        }
    }

    class DadosPassageirosContatos {
        public String NomeContato = "";
        public String DDI = "";
        public String DDD = "";
        public String Telefone = "";
        public List<DadosPassageiro> Passageiros = new ArrayList<>();
    }

    /**
     * Dates are kept as text and parsed by the interactor. Identificacao is the label built by the
     * presenter.
     */
    class DadosPassageiro {
        public String FaixaEtaria = "";
        public String Identificacao = "";
        public String Nome = "";
        public String Sobrenome = "";
        public String NomeDoMeio = "";
        public String Nascimento = "";
        public String Genero = "";
        public Boolean PossuiInfantil = false;
        public String NomeInfantil = "";
        public String SobrenomeInfantil = "";
        public String NascimentoInfantil = "";
        public String SexoInfantil = "";
    }
}
