/*
 * Carries a list of Reserva objects in an Intent with no target component, and reads it back under
 * the same key.
 */
package SolteNo.Aereo;

import Services.API.Aereo.Classes.Reserva;

import android.content.Intent;

import java.util.ArrayList;

public class ReservarAereoIntent {
    public static final String RESERVAR_AEREO_INTENT_EXTRA = "RESERVAR_AEREO_INTENT_EXTRA";

    public ArrayList<Reserva> reserva;

    public static Intent Create(ArrayList<Reserva> reserva) {
        Intent intent = new Intent();
        intent.putExtra(RESERVAR_AEREO_INTENT_EXTRA, reserva);
        return intent;
    }

    public ReservarAereoIntent(Intent intent) {
        // reserva is null when the Intent has no extra under this key.
        reserva = intent.getParcelableArrayListExtra(RESERVAR_AEREO_INTENT_EXTRA);
    }
}
