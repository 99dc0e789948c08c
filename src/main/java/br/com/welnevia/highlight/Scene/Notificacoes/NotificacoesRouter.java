/*
 * Returns from the notifications screen to MainActivity.
 */
package br.com.welnevia.highlight.Scene.Notificacoes;

import SolteNo.Notificacoes.NotificacoesView;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class NotificacoesRouter implements SolteNo.Notificacoes.NotificacoesRouter {

    @Override
    public void prosseguirParaTelaPrincipal(NotificacoesView activity){
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing MainActivity in the
        // task. That instance then gets this intent through onNewIntent instead of a new one being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
