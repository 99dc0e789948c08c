/*
 * Ends the waiting screen by handing a result back to the screen that started it. The result
 * carries either the search and its availability response or a list of error messages.
 */
package br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa;

import Models.PesquisaAerea;

import SolteNo.Aereo.Pesquisa.PesquisaIntents;

import Services.API.Aereo.Response.DisponibilidadeRS;

import android.app.Activity;
import android.content.Intent;

public class AguardeRouter {

    void prosseguirParaExibicaoDeDisponibilidade(AguardeActivity _view, PesquisaAerea _pesquisa, DisponibilidadeRS _disponibilidade){
        Intent intentRetorno = PesquisaIntents.RetornoPesquisaIntent.Create(PesquisaIntents.RetornoPesquisaIntent.Status.Sucesso, _pesquisa, _disponibilidade);
        _view.setResult(Activity.RESULT_OK, intentRetorno);
        _view.finish();
    }
    /**
     * RESULT_OK is set on this error path as well, so the caller must tell success from failure by
     * the status inside the intent, not by the result code.
     */
    void retornarParaPesquisaComErros(AguardeActivity _view, String... mensagensErro){
        Intent intentRetorno = PesquisaIntents.RetornoPesquisaIntent.Create(PesquisaIntents.RetornoPesquisaIntent.Status.Erro, mensagensErro);
        _view.setResult(Activity.RESULT_OK, intentRetorno);
        _view.finish();
    }
}
