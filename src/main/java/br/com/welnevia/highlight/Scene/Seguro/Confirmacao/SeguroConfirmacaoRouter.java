/*
 * Opens the main activity with CLEAR_TOP and SINGLE_TOP, so an existing main screen in the task is
 * reused and every activity above it, this one included, is finished.
 */
package br.com.welnevia.highlight.Scene.Seguro.Confirmacao;

import SolteNo.Seguro.Confirmacao.SeguroConfirmacaoView;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class SeguroConfirmacaoRouter implements SolteNo.Seguro.Confirmacao.SeguroConfirmacaoRouter {

    @Override
    public void prosseguirParaTelaPrincipal(SeguroConfirmacaoView activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
