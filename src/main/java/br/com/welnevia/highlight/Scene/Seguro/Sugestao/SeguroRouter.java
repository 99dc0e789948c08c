/*
 * Moves from the insurance suggestion to the purchase screen. It starts the TarifarSugestao
 * request, whose callbacks only log OK or ERRO, and at once opens the purchase activity with an
 * intent built from the availability, without waiting for that request to finish.
 */
package br.com.welnevia.highlight.Scene.Seguro.Sugestao;

import SolteNo.Seguro.Sugestao.SeguroView;
import SolteNo.Seguro.Sugestao.SugestaoSeguroIntent;

import Services.API.IHttpRequesterSeguro;
import Services.API.Seguro.Classes.SeguroDisponibilidade;
import Services.API.Seguro.Request.IDefaultRequest;
import Services.API.Seguro.Response.TarifarSugestaoRS;
import Services.API.TravellinkServiceSeguro;

import android.content.Intent;
import android.util.Log;

import br.com.welnevia.highlight.Scene.Seguro.Compra.SeguroComprarActivity;

public class SeguroRouter implements SolteNo.Seguro.Sugestao.SeguroRouter {

    @Override
    public void prosseguirParaCompraSeguro(SeguroView activit, SeguroDisponibilidade seguroDisponibilidade) {

        // The response is not used, and the purchase screen opens whether pricing succeeds or
        // fails.
        TravellinkServiceSeguro.getInstance().TarifarSugestao(new IHttpRequesterSeguro.ConcluirCom<TarifarSugestaoRS>() {
            @Override
            public void AoConcluir(TarifarSugestaoRS rs) {
                Log.i("SEGURO_TARIFAR", "OK");
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                Log.i("SEGURO_TARIFAR", "ERRO");
            }
        });

        Intent intent = SugestaoSeguroIntent.Create(activit, SeguroComprarActivity.class, seguroDisponibilidade);
        activit.startActivity(intent);
    }
}
