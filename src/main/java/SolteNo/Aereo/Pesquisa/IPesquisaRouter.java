/*
 * Declares the search screen's navigation: to the search wait screen, to availability results, or
 * to the main screen, plus two integer request codes.
 */
package SolteNo.Aereo.Pesquisa;

import Models.PesquisaAerea;

import Services.API.Aereo.Response.DisponibilidadeRS;

public interface IPesquisaRouter {

    int PESQUISA_INTENT_CODE = 100;
    int DISPONIBILIDADE_INTENT_CODE = 200;

    void prosseguirParaAguardeDePesquisa(PesquisaView View, PesquisaAerea pesquisaAerea);
    void prosseguirParaDisponbilidade(PesquisaView View, PesquisaAerea pesquisaAerea, DisponibilidadeRS disponibilidade);
    void prosseguirParaTelaPrincipal(PesquisaView view);
}
