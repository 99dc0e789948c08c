/*
 * DataTrecho carries one date as display text (day and month, weekday, year); being inner, it
 * needs a PesquisaModels instance.
 */
package SolteNo.Aereo.Pesquisa;

public class PesquisaModels {

    public class DataTrecho {

        public String Data, DiaDaSemana, Ano;

        public DataTrecho(String data, String diaDaSemana, String ano) {

            this.Data = data;
            this.DiaDaSemana = diaDaSemana;
            this.Ano = ano;
        }
    }
}
