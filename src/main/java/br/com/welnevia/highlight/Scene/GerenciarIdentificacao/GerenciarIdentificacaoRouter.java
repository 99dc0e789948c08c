/*
 * Moves from the identification screen to the main screen: it reads the identification from the
 * activity's presenter output, packs it into a MainActivity intent, starts that activity, and
 * finishes the current one so back does not return there.
 */
package br.com.welnevia.highlight.Scene.GerenciarIdentificacao;

import SolteNo.GerenciarIdentificacao.GerenciarIdentificacaoView;
import SolteNo.Main.MainIntent;

import Services.API.Aereo.Classes.Identificacao;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class GerenciarIdentificacaoRouter implements SolteNo.GerenciarIdentificacao.GerenciarIdentificacaoRouter {

    @Override
    public void prosseguirParaTelaPrincipal(GerenciarIdentificacaoView activity) {
        Class<MainActivity> c = MainActivity.class;

        Identificacao identificacao = activity.output.getIdentificacao();

        Intent intent = MainIntent.Create(activity, c, identificacao);

        activity.startActivity(intent);
        activity.finish();
    }

}
