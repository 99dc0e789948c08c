/*
 * Carries out navigation for the booking screen: either to the passenger data screen, expecting a
 * result back, or to the main screen.
 */
package br.com.welnevia.highlight.Scene.Aereo.CriarReserva;

import SolteNo.Aereo.CriarReserva.CriarReservaView;
import SolteNo.Aereo.Passageiros.PassageirosIntent;

import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Aereo.Passageiros.PassageirosActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;

import java.util.ArrayList;

/**
 * Handle navigation for CriarReservaActivity
 *
 */
public class CriarReservaRouter implements SolteNo.Aereo.CriarReserva.CriarReservaRouter {

    /**
     * Request code for the passenger screen; the result delivered back to the booking activity is
     * identified by this code.
     */
    public static final int RECUPERAR_DADOS_PASSAGEIROS_CODE = 200;

    /**
     * Navega da tela de criar reserva para dados de passageiros
     * @param activity
     */
    @Override
    public void prosseguirParaDadosDePassageiros(CriarReservaView activity) {
        Class<PassageirosActivity> nextActivity = PassageirosActivity.class;
        // The current passengers and contact are taken from the view's output, so the passenger
        // screen receives them in its intent.
        ArrayList<Passageiro> passageiros = activity.output.getPassageiros();
        ContatoReserva contato = activity.output.getContato();
        Intent intent = PassageirosIntent.Create(activity, nextActivity, passageiros, contato);
        activity.startActivityForResult(intent, RECUPERAR_DADOS_PASSAGEIROS_CODE);
    }

    /**
     * Navega da tela de criar reserva para a tela principal
     * @param activity
     */
    @Override
    public void prosseguirParaTelaPrincipal(CriarReservaView activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the activities
        // above it are finished and that existing instance gets the intent through onNewIntent
        // instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
