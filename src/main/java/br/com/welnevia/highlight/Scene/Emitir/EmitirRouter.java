/*
 * Router for the issue screen. It returns to MainActivity, or opens SeguroActivity with the
 * insurance availability read from the screen's output after attaching the issue settings to it.
 */
package br.com.welnevia.highlight.Scene.Emitir;

import SolteNo.Emitir.EmitirIntent;
import SolteNo.Emitir.EmitirView;

import Services.API.Seguro.Classes.SeguroDisponibilidade;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Seguro.Sugestao.SeguroActivity;

public class EmitirRouter implements SolteNo.Emitir.EmitirRouter {

    /**
     * Prosseguir para o MainActivity
     */
    @Override
    public void prosseguirParaTelaPrincipal(EmitirView activity) {

        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes activities stacked above an existing MainActivity, and SINGLE_TOP lets
        // that instance receive the intent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Abre page de seguro
     */
    @Override
    public void abrirDialogSeguros(EmitirView activity)
    {
        SeguroDisponibilidade seguroDisponibilidade = activity.output.getSeguroDisponibilidade();

        // With no availability data nothing happens, so the insurance screen opens only when an
        // offer object exists.
        if (seguroDisponibilidade != null)
        {
            // The issue settings are set on the availability object before the intent is built, so
            // they go to EmitirIntent.Create together with it.
            seguroDisponibilidade.ConfiguracaoEmissao = activity.output.getConfiguracoes();

            Intent intent = EmitirIntent.Create(activity, SeguroActivity.class, seguroDisponibilidade);
            activity.startActivity(intent);
        }
    }
}
