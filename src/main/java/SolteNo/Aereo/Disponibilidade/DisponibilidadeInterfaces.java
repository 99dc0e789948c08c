/*
 * Declares the contracts for a view → interactor → presenter → view cycle on the availability
 * screen. The view calls DisponibilidadeViewOutput, which is the same contract as the interactor
 * input. The interactor reports through DisponibilidadeInteractorOutput, which is the presenter
 * input. The presenter drives the view through DisponibilidadePresenterOutput, which is the view
 * input. The presenter side receives raw models such as Viagem and PesquisaAerea, while the view
 * side receives formatted models and strings.
 */
package SolteNo.Aereo.Disponibilidade;

import Models.PesquisaAerea;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.ClasseBase;
import Services.API.Aereo.Classes.CompanhiaAerea;
import Services.API.Aereo.Classes.Viagem;
import Services.API.Aereo.Response.TarifaRS;

import java.util.List;

public interface DisponibilidadeInterfaces {

    interface DisponibilidadeViewInput extends GeneralInterfaces.GeneralViewInput{

        /**
         * View-facing calls take ready-to-show data, such as DetalhesViagem or an already
         * formatted share text, and no raw API objects.
         */
        void exibirTrechoSelecionado(DisponibilidadeModels.Trecho trecho);
        void atualizarDisponibilidade(String texto);
        void exibirDisponibilidade( DisponibilidadeModels.InformacoesPesquisa informacoesDisponibilidade );
        void compartilharViagem(String viagemFormatada);
        void exibirDetalhesViagem( DisponibilidadeModels.DetalhesViagem detalhesViagem, Viagem viagem );
        void prosseguirParaCriacaoDeReserva(PesquisaAerea pesquisaAerea, TarifaRS tarifa);

    }

    /**
     * Empty contract that only combines the interactor input with the generic view output, so the
     * view can hold the interactor through this type.
     */
    interface DisponibilidadeViewOutput extends
            DisponibilidadeInteractorInput,
            GeneralInterfaces.GeneralViewOutput {
    }

    interface DisponibilidadePresenterOutput extends
            DisponibilidadeViewInput,
            GeneralInterfaces.GeneralPresenterOutput {
    }

    interface DisponibilidadeInteractorOutput extends
            DisponibilidadePresenterInput,
            GeneralInterfaces.GeneralInteractorOutput {
    }

    interface DisponibilidadeInteractorInput extends
            GeneralInterfaces.GeneralInteractorInput {

        /**
         * Trips are addressed in two ways: exibirViagem takes a list position, while
         * selecionarViagem and compartilharViagem take a trip Id.
         */
        void selecionarTrecho(DisponibilidadeModels.Trecho trecho);
        void recuperarDisponibilidade();
        void ordenar(DisponibilidadeModels.Ordenacao tipoOrdenacao);
        void aplicarFiltro(DisponibilidadeModels.Filtro filtro);
        void compartilharViagem(int IdViagem);

        boolean isFlex();
        List<Viagem> getViagens();
        List<Viagem> getViagensTrecho();
        List<CompanhiaAerea> getCompanhias();
        DisponibilidadeModels.Ordenacao getOrdenacaoAtiva();
        void exibirViagem( int Indice );
        void exibirViagem(int Indice, ClasseBase classe);
        void selecionarViagem(int viagemId, ClasseBase classeSelecionada);

        /**
         * onDestroy is redeclared here and in the presenter input so each layer can release its
         * output in turn.
         */
        @Override
        void onDestroy();
    }

    interface DisponibilidadePresenterInput extends
            GeneralInterfaces.GeneralPresenterInput {

        void exibirTrechoSelecionado(DisponibilidadeModels.Trecho trecho);
        void notificarOrdenacao( DisponibilidadeModels.Ordenacao tipoOrdenacao );
        void notificarAplicacaoDeFiltros();
        void exibirDisponibilidade( PesquisaAerea PesquisaAerea, boolean possuiMultiplosTrechos );
        void compartilharViagem(DisponibilidadeModels.Trecho trechoViagem, Viagem viagem);
        void exibirDetalhesViagem( Viagem viagem );
        void exibirDetalhesViagem( Viagem viagem, ClasseBase classe );
        void prosseguirParaCriacaoDeReserva(PesquisaAerea pesquisaAerea, TarifaRS data);

        @Override
        void onDestroy();
    }

}
