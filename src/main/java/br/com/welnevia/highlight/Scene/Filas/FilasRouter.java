/*
 * Handles navigation for the queue screen: its one method returns to the main screen from a
 * FilasView.
 */
package br.com.welnevia.highlight.Scene.Filas;

import SolteNo.Filas.FilasView;

import android.content.Intent;

import br.com.welnevia.highlight.Scene.Main.MainActivity;

public class FilasRouter implements SolteNo.Filas.FilasRouter {
    @Override
    public void prosseguirParaTelaPrincipal(FilasView filasView) {
        Intent mainIntent = new Intent(filasView, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing MainActivity and
        // delivers the intent to that instance through onNewIntent instead of creating a new one.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        filasView.startActivity(mainIntent);
    }
}
