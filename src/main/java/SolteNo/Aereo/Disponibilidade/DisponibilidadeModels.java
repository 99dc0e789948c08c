/*
 * Shapes availability data for display. The Trecho and Ordenacao enums select the leg and the sort
 * key, and Filtro carries the filter criteria. InformacoesPesquisa, DetalhesViagem, DetalhesVoo
 * and DetalhesTarifaPassageiro turn a search or a Viagem into preformatted strings. DetalhesViagem
 * builds one DetalhesVoo per flight and one DetalhesTarifaPassageiro per passenger type that has a
 * nonzero quantity, taking the price from the trip or from the chosen fare class. All of these
 * except the enums are inner classes, so creating them needs an enclosing DisponibilidadeModels
 * instance.
 */
package SolteNo.Aereo.Disponibilidade;

import Helpers.FormatHelper;

import Models.InformacoesAeroporto;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.Escala;
import Services.API.Aereo.Classes.PassageiroTarifa;
import Services.API.Aereo.Classes.Preco;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Classes.Voo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DisponibilidadeModels {

    public static DisponibilidadeModels.Filtro createFiltro(Boolean apenasVoosDiretos, int saidaInicio, int saidaFim, List<String> cias, Boolean semBagagem, Boolean comBagagem ) {
        // Filtro is a non-static inner class, so a throwaway outer instance is created; note that
        // the parameters arrive as semBagagem then comBagagem.
        return new DisponibilidadeModels().new Filtro(apenasVoosDiretos, saidaInicio, saidaFim, cias, semBagagem, comBagagem );
    }

    public enum Trecho {
        Ida,
        Volta
    }

    public class InformacoesPesquisa {

        public InformacoesAeroporto origem;
        public InformacoesAeroporto destino;
        public String tipoDePesquisa;
        public String passageiros;
        public String classe;
        public boolean exibirTrechos;

        /**
         * The constructor is package-private, so only code in this package can build the search
         * summary.
         */
        InformacoesPesquisa( InformacoesAeroporto origem, InformacoesAeroporto destino, String tipoDePesquisa, boolean exibirTrechos, String passageiros, String classe){
            this.origem = origem;
            this.destino = destino;
            this.tipoDePesquisa = tipoDePesquisa;
            this.passageiros = passageiros;
            this.classe = classe;
            this.exibirTrechos = exibirTrechos;
        }

    }

    public class Filtro {

        Boolean apenasVoosDiretos;
        /**
         * Start and end of the departure window as plain ints; their unit is whatever the filter
         * code expects.
         */
        int horarioSaidaInicio;
        int horarioSaidaFim;
        List<String> cias;
        Boolean comBagagem;
        Boolean semBagagem;

        public Filtro(Boolean apenasVoosDiretos, int saidaInicio, int saidaFim, List<String> cias, Boolean semBagagem, Boolean comBagagem){
            this.apenasVoosDiretos = apenasVoosDiretos;
            this.horarioSaidaInicio = saidaInicio;
            this.horarioSaidaFim = saidaFim;
            this.cias = cias;
            this.comBagagem = comBagagem;
            this.semBagagem = semBagagem;
        }

    }

    public class DetalhesViagem {

        public String sistemaViagem;
        public String trechoViagem;
        public String iataOrigem;
        public String cidadeOrigem;
        public String iataDestino;
        public String cidadeDestino;
        public String dataSaida;
        public String dataChegada;
        public List<DetalhesTarifaPassageiro> tarifasPorPassageiro;
        public List<DetalhesVoo> detalhesVoos;
        public String totalGeral;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM - EEEE");
        private int indiceViagem;

        public List<ClasseBase> Classes;
        /**
         * Position in Classes of the chosen fare class; when it equals Classes.size(), no class
         * matched and popular falls back to the trip price.
         */
        public int iClasseSelecionada;
        public String Rota;

        public DetalhesViagem(Viagem viagem){
            this.tarifasPorPassageiro = new ArrayList<>();
            this.detalhesVoos = new ArrayList<>();
            // The value is named an index but holds the trip's Id, which is what getIndiceViagem
            // returns.
            this.indiceViagem = viagem.Id;
            this.Classes = viagem.ObterClasses();
            this.iClasseSelecionada = 0;
            // viagem was already dereferenced two lines above, so reaching this line means Rota
            // becomes "I".
            this.Rota = viagem == null ? this.Rota : "I";
            this.popular(viagem);

        }
        public DetalhesViagem(Viagem viagem, ClasseBase classe){
            this.tarifasPorPassageiro = new ArrayList<>();
            this.detalhesVoos = new ArrayList<>();
            this.indiceViagem = viagem.Id;
            // A given class marks the details as route "D", so popular prices from that class
            // instead of the trip.
            this.Rota = classe == null ? "I" : "D";
            this.Classes = viagem.ObterClasses();
            this.iClasseSelecionada = 0;

            // Counts up until a class has the same family code and fare basis; with 3 classes and
            // a match at the second, the index ends at 1, and with no match it ends at 3.
            for (ClasseBase c : this.Classes) {

                if (c.FamiliaCodigo == classe.FamiliaCodigo && c.BaseTarifaria == classe.BaseTarifaria)
                    break;
                else
                    this.iClasseSelecionada++;
            }

            this.popular(viagem);

        }

        public boolean isFlex(){
            // Details count as flex unless Rota holds the "D" set by the class-based constructor.
            return this.Rota == null || this.Rota != "D";
        }

        public int getIndiceViagem(){
            return this.indiceViagem;
        }
        public void popular(Viagem viagem){

            Preco preco = null;

            if( viagem != null ) {

                // Segment "I" gives "VIAGEM DE IDA", any other non-empty segment gives "VIAGEM DE
                // VOLTA", and an empty one gives just "VIAGEM".
                this.trechoViagem = String.format(
                        "VIAGEM%s",
                        viagem.Segmento.length() > 0 ? viagem.Segmento.equals("I") ? " DE IDA" : " DE VOLTA" : ""
                );
                this.sistemaViagem = String.format("SISTEMA: %s", viagem.Fornecedor.Nome);
                this.iataOrigem = viagem.Origem.CodigoIata;
                this.cidadeOrigem = viagem.Origem.Descricao;
                this.iataDestino = viagem.Destino.CodigoIata;
                this.cidadeDestino = viagem.Destino.Descricao;



                // Departure comes from the first flight and arrival from the last, so Voos must
                // hold at least one flight; for a single flight both come from the same one.
                final Voo saida = viagem.Voos.get(0);
                final Voo chegada = viagem.Voos.get(viagem.Voos.size() - 1);

                this.dataSaida = String.format("%s - %s", dateFormat.format(saida.DataSaida), FormatHelper.FormatHoraVoo(saida.HoraSaida));
                this.dataChegada = String.format("%s - %s", dateFormat.format(chegada.DataChegada), FormatHelper.FormatHoraVoo(chegada.HoraChegada));

                for (Voo voo : viagem.Voos) {
                    this.detalhesVoos.add(new DetalhesVoo(voo));
                }

                preco = viagem.Preco;

            }

            // Outside route "I" the price comes from the selected class. It falls back to
            // viagem.Preco when no class was matched or there are no classes.
            if( this.Rota != "I" ) {

                ClasseBase classe = this.Classes.size() > this.iClasseSelecionada? this.Classes.get(this.iClasseSelecionada) : null;

                if (classe != null)
                    preco = classe.Preco;
                else
                    preco = viagem.Preco;
            }

            if (preco != null) {

                this.totalGeral = FormatHelper.FormatPrice(preco.Moeda, preco.TotalGeral);

                // The list is cleared before refilling, so calling popular again does not
                // duplicate passenger rows.
                this.tarifasPorPassageiro.clear();

                // Passenger types with a zero quantity are left out, so an adults-only booking
                // shows one row.
                if (preco.PrecoAdulto != null && preco.PrecoAdulto.Quantidade > 0)
                    this.tarifasPorPassageiro.add(new DetalhesTarifaPassageiro(preco.PrecoAdulto, preco.Moeda));

                if (preco.PrecoCrianca != null && preco.PrecoCrianca.Quantidade > 0)
                    this.tarifasPorPassageiro.add(new DetalhesTarifaPassageiro(preco.PrecoCrianca, preco.Moeda));

                if (preco.PrecoBebe != null && preco.PrecoBebe.Quantidade > 0)
                    this.tarifasPorPassageiro.add(new DetalhesTarifaPassageiro(preco.PrecoBebe, preco.Moeda));

            }

        }

    }

    public class DetalhesTarifaPassageiro {

        public String tipo;
        public String quantidade;
        public String tarifaUnitaria;
        public String taxas;
        public String total;

        public DetalhesTarifaPassageiro(PassageiroTarifa passageiroTarifa, String moeda){

            this.tipo = passageiroTarifa.FaixaEtaria;
            this.quantidade = String.valueOf(passageiroTarifa.Quantidade);
            this.tarifaUnitaria = FormatHelper.FormatPrice( moeda, passageiroTarifa.ValorTarifa );

            // Taxes are the sum of boarding, service, RAV and fee values; with a fare of 100 and
            // fees of 30, 10, 5 and 5, taxes show 50 and the total shows 150.
            float valorTaxas = passageiroTarifa.ValorTaxaEmbarque + passageiroTarifa.ValorTaxaServico + passageiroTarifa.ValorRav + passageiroTarifa.ValorFee;

            this.taxas = FormatHelper.FormatPrice(moeda,valorTaxas);

            float valorTotal = valorTaxas + passageiroTarifa.ValorTarifa;

            this.total = FormatHelper.FormatPrice( moeda, valorTotal );

        }

    }

    public class DetalhesVoo {

        public String informacoesGeraisCia;
        public String informacoesGeraisVoo;
        public String informacoesGeraisClasse;
        public String informacoesGeraisDuracao;
        public String aeroportoSaida;
        public String cidadeHorarioSaida;
        public String aeroportoDestino;
        public String cidadeHorarioDestino;
        public List<String> informacosDeEscala;

        public DetalhesVoo( Voo voo ){

            String iataCia = voo.CiaMandatoria.CodigoIata;
            String cia = voo.CiaMandatoria.Descricao;

            // The operating carrier, when present, replaces the marketing carrier for both code
            // and name, and a missing name falls back to the IATA code.
            if( voo.CiaOperacional != null ){
                iataCia = voo.CiaOperacional.CodigoIata;
                cia = voo.CiaOperacional.Descricao;
            }
            if( cia == null ){
                cia = iataCia;
            }

            this.informacoesGeraisCia = cia.toUpperCase();
            // Joins the carrier code and the flight number with no space, so code "XX" and number
            // 123 give "VOO XX123".
            this.informacoesGeraisVoo = String.format("VOO %s%s",iataCia, voo.Numero);
            this.informacoesGeraisClasse = String.format("CLASSE %s", voo.Classe);
            this.informacoesGeraisDuracao = voo.Duracao;
            this.aeroportoSaida = voo.Origem.Descricao;
            this.cidadeHorarioSaida = String.format("%s %s", FormatHelper.FormatDateToShortDateString(voo.DataSaida) , FormatHelper.FormatHoraVoo( voo.HoraSaida ));
            this.aeroportoDestino = voo.Destino.Descricao;
            this.cidadeHorarioDestino = String.format("%s %s", FormatHelper.FormatDateToShortDateString(voo.DataChegada), FormatHelper.FormatHoraVoo( voo.HoraChegada ));


            // informacosDeEscala stays null for flights without stops, so readers must check for
            // null rather than for an empty list.
            if( voo.Escalas != null && voo.Escalas.size() > 0 ){

                this.informacosDeEscala = new ArrayList<>();

                for( Escala escala: voo.Escalas ){

                    this.informacosDeEscala.add( String.format("Escala em %s, espera aprox. %s", escala.Aeroporto.CodigoIata, escala.Duracao ) );

                }



            }

        }

    }

    public enum Ordenacao {

        /**
         * The values are distinct powers of two, passed to DisponibilidadeComparators through the
         * constant itself.
         */
        ValorTotal(1,"Valor total"),
        HorarioPartida(2,"Horário de partida"),
        HorarioChegada(4,"Horário de chegada"),
        DuracaoViagem(8,"Duração da viagem"),
        NumeroDeParadas(16,"Número de paradas");

        Ordenacao(int valor, String descricao ){
            this.Valor = valor;
            this.Descricao = descricao;
        }

        public int Valor;

        public String Descricao;

        @Override
        public String toString() {
            return this.Descricao;
        }

    }

}
