/*
 * Turns login results into navigation. Each public method picks MainActivity or
 * GerenciarIdentificacaoActivity and hands off to a createIntentAndStartActivity overload. Every
 * overload builds its intent with GerenciarIdentificacaoIntent.Create, starts it and then finishes
 * the calling activity, so the login screen leaves the back stack. The configuration comes from
 * activity.output unless the caller passes its own.
 */
package br.com.welnevia.highlight.Scene.Login;

import SolteNo.General.AutenticacaoView;
import SolteNo.GerenciarIdentificacao.GerenciarIdentificacaoIntent;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.GerenciarIdentificacao.GerenciarIdentificacaoActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class LoginRouter implements SolteNo.Login.LoginRouter {



    @Override
    public void prosseguirParaTelaPrincipal(AutenticacaoView activity) {
      createIntentAndStartActivity(activity, MainActivity.class);
    }

    @Override
    public void prosseguirParaTelaPrincipal(AutenticacaoView activity, ConfiguracoesUsuario rs) {

        createIntentAndStartActivity(activity, rs, MainActivity.class);

    }


    @Override
    public void prosseguirParaGerenciarIdentificacao(AutenticacaoView activity)
    {

        createIntentAndStartActivity(activity, GerenciarIdentificacaoActivity.class);

    }

    @Override
    public void prosseguirParaGerenciarIdentificacao(AutenticacaoView activity, String pontoDeVenda) {

        // The arguments are (activity, Class, String), so this resolves to the point-of-sale
        // overload and not the one taking (activity, ConfiguracoesUsuario, Class).
        createIntentAndStartActivity(activity, GerenciarIdentificacaoActivity.class,  pontoDeVenda);

    }

    @Override
    public void createIntentAndStartActivity(AutenticacaoView activity, Class<?> cls, String pontoDeVenda){

        ConfiguracoesUsuario configuracoes = activity.output.getConfiguracoesUsuario();

        Intent intent =   GerenciarIdentificacaoIntent.Create(activity, cls, configuracoes);

        // A null pontoDeVenda leaves the PONTOVENDA extra out entirely instead of storing null.
        if(pontoDeVenda != null) {

            intent.putExtra("PONTOVENDA", pontoDeVenda);
        }
        activity.startActivity(intent);

        // Finishing here means Back on the next screen does not return to login.
        activity.finish();

    }
    public void createIntentAndStartActivity(AutenticacaoView activity, Class<?> cls){

        ConfiguracoesUsuario configuracoes = activity.output.getConfiguracoesUsuario();

        Intent intent =   GerenciarIdentificacaoIntent.Create(activity, cls, configuracoes);

        activity.startActivity(intent);

        activity.finish();

    }

    public void createIntentAndStartActivity(AutenticacaoView activity,ConfiguracoesUsuario rs, Class<?> cls){

        // Uses the caller's rs instead of activity.output, so the intent carries that
        // configuration as given.
        ConfiguracoesUsuario configuracoes = rs;

        Intent intent =   GerenciarIdentificacaoIntent.Create(activity, cls, configuracoes);

        activity.startActivity(intent);

        activity.finish();

    }

}
