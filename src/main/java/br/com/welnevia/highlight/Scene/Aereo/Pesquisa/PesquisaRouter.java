/*
 * Routes the air search screen onward: to the waiting screen and to the availability screen, each
 * started for a result under its own request code (100 and 200), and back to the main screen.
 */
package br.com.welnevia.highlight.Scene.Aereo.Pesquisa;

import Models.PesquisaAerea;

import SolteNo.Aereo.AguardePesquisa.AguardePesquisaIntent;
import SolteNo.Aereo.Disponibilidade.DisponibilidadeIntent;
import SolteNo.Aereo.Pesquisa.IPesquisaRouter;
import SolteNo.Aereo.Pesquisa.PesquisaView;

import Services.API.Aereo.Response.DisponibilidadeRS;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Aereo.AguardePesquisa.AguardeActivity;
import br.com.welnevia.highlight.Scene.Aereo.Disponibilidade.DisponibilidadeActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class PesquisaRouter implements IPesquisaRouter {
    @Override
    public void prosseguirParaAguardeDePesquisa(PesquisaView activity, PesquisaAerea pesquisa) {

        Intent intent = AguardePesquisaIntent.Create(activity, AguardeActivity.class, pesquisa);
        // The result comes back to activity tagged with 100, which tells it apart from the
        // availability screen's 200.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void prosseguirParaDisponbilidade(PesquisaView activity, PesquisaAerea pesquisa, DisponibilidadeRS disponibilidade) {

        Intent intent = DisponibilidadeIntent.Create(activity, DisponibilidadeActivity.class, pesquisa, disponibilidade);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void prosseguirParaTelaPrincipal(PesquisaView activity) {

        Intent intent = new Intent (activity, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it closed and receives this intent itself, instead of a new instance being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
