/*
 * Plain data holders for the issuance screen: Request carries what is sent to Emitir, and the
 * other classes hold text already formatted by EmitirPresenter for display. All fields are public
 * and mutable, and nothing validates them.
 */
package SolteNo.Emitir;

import Services.API.Aereo.Classes.InformacoesComplementaresPassageiro;
import Services.API.Aereo.Classes.OpcaoDocumento;

import java.util.ArrayList;
import java.util.List;

public interface EmitirModel {
    interface Emitir {
        /**
         * No constructor or defaults, so unset strings and the passenger list stay null and both
         * boolean flags start false.
         */
        class Request {
            public String Requisicao;
            public String ChaveDeSeguranca;
            public List<InformacoesComplementaresPassageiro> passageiros;
            public boolean removerFEE;
            public boolean removerRAV;
            public String valorFEE;
            public String valorRAV;
        }
    }

    class DescricaoValoresPassageiro {
        public String Identificacao;
        public String Valor;

        /**
         * Starts as an empty list so add works on a fresh instance, though EmitirPresenter
         * replaces it with its own list.
         */
        public List<DescricaoValorDeEmissao> Valores = new ArrayList<>();
    }

    class DescricaoValorDeEmissao {
        public String Descricao;
        public String Valor;

        public DescricaoValorDeEmissao(String descricao, String valor) {
            Descricao = descricao;
            Valor = valor;
        }
    }

    class DadosEmissao {
        public String Localizador;
        public String TotalGeral;
        public String ValorRAV;
        public String ValorFEE;

        public List<DescricaoValoresPassageiro> Valores;
        public List<InformacaoVoo> Voos;
        public List<InformacoesComplementaresPassageiro> Passageiros;
        public List<OpcaoDocumento> OpcoesDeDocumento;
        /**
         * Boxed Booleans, so they stay null until assigned; EmitirPresenter assigns all four.
         */
        public Boolean PermitirAlterarRAV;
        public Boolean PermitirAlterarFEE;
        public Boolean ExibirRAV;
        public Boolean ExibirFEE;

    }

    class InformacaoVoo {
        public String Voo;
        public String Cia;
        public String Paradas;
        public String Origem;
        public String Saida;
        public String Destino;
        public String Chegada;
        public String dsBagagem;
        public String dsFamilia;
    }
}
