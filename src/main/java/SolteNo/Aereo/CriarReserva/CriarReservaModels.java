/*
 * Display-ready models that the presenter fills and the view renders. One DetalhesReserva holds a
 * trecho row per journey and a price row per passenger age band, with every value already
 * formatted as text.
 */
package SolteNo.Aereo.CriarReserva;

import java.util.ArrayList;
import java.util.List;

public interface CriarReservaModels {

    public class DetalhesReserva {
        /**
         * The lists start empty so the presenter can add rows to them directly.
         */
        public List<DetalhesTrecho> Trechos = new ArrayList<>();
        public List<DetalhesTarifasPassageiros> Tarifas = new ArrayList<>();
        /**
         * Already formatted in the fare's currency.
         */
        public String ValorTotal;
    }

    public class DetalhesTrecho {
        public String trecho;
        public String passageiros;
        public String duracao;
        public String paradas;
        public String iataOrigem;
        public String cidadeOrigem;
        public String iataDestino;
        public String cidadeDestino;
        public String saidaOrigem;
        public String chegadaDestino;
    }

    public class DetalhesTarifasPassageiros {
        public String tarifaUnitarialabel;
        public String tarifaUnitaria;
        public String taxaEmbarque;
        public String taxaDeServico;
        public String fee;
        public String rav;
        public String total;
        public String totalTaxa;
        public String totalTarifa;
        public String feeLabel;
        public String ravLabel;

        public Boolean exibirFee;
        public Boolean exibirRav;
    }
}
