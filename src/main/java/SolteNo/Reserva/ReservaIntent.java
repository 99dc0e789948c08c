/*
 * Stores either one Reserva or a list of them under a single extra key when the reservation screen
 * is started. On arrival it reads the key both ways, so that the configurator can pick whichever
 * reading is non-null.
 */
package SolteNo.Reserva;

import Services.API.Aereo.Classes.Reserva;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class ReservaIntent {

    public static final String RESERVA_LOCALIZADOR_INTENT_EXTRA = "RESERVA_LOCALIZADOR_INTENT_EXTRA";

    public Reserva reserva;
    public ArrayList<Reserva> reservas;

    public ReservaIntent(Intent intent) {

        // Both fields read the same key, and ReservaConfigurator uses reserva whenever it is
        // non-null, falling back to reservas otherwise.
        this.reserva = intent.getParcelableExtra(RESERVA_LOCALIZADOR_INTENT_EXTRA);
        this.reservas = intent.getParcelableArrayListExtra(RESERVA_LOCALIZADOR_INTENT_EXTRA);
    }

    public static Intent Create(Context context, Class<?> activity, ArrayList<Reserva> Reservas) {

        Intent intent = new Intent(context, activity);

        intent.putExtra(RESERVA_LOCALIZADOR_INTENT_EXTRA,Reservas);

        return intent;
    }

    public static Intent Create(Context context, Class<?> activity, Reserva Reserva) {

        Intent intent = new Intent(context, activity);

        intent.putExtra(RESERVA_LOCALIZADOR_INTENT_EXTRA,Reserva);

        return intent;
    }
}
