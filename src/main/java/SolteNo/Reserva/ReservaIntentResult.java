/*
 * Carries the outcome of a reservation action back as an Intent. Create writes a Status and,
 * optionally, a ticket list into a new Intent, and the constructor reads both back from an Intent
 * it is given.
 */
package SolteNo.Reserva;

import Services.API.Aereo.Classes.Bilhete;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ReservaIntentResult {

    public static final String RESERVA_BILHETES_INTENT_EXTRA = "RESERVA_BILHETES_INTENT_EXTRA";
    public static final String RESERVA_STATUS_INTENT_EXTRA = "RESERVA_STATUS_INTENT_EXTRA";

    public Status status;

    public ArrayList<Bilhete> bilhetes;

    public enum Status {
        Cancelada,
        Emitida
    }

    public ReservaIntentResult(Intent intent) {

        // An Intent built with the one-argument Create has no ticket extra, so bilhetes is left
        // null in that case.
        this.status = (Status)intent.getSerializableExtra(RESERVA_STATUS_INTENT_EXTRA);
        this.bilhetes = intent.getParcelableArrayListExtra(RESERVA_BILHETES_INTENT_EXTRA);

    }

    public static Intent Create(Status status) {

        Intent intent = new Intent();

        intent.putExtra(RESERVA_STATUS_INTENT_EXTRA, status);

        return intent;
    }

    public static Intent Create(Status status, List<Bilhete> etickets) {

        Intent intent = ReservaIntentResult.Create(status);

        // The List is copied into an ArrayList because putParcelableArrayListExtra accepts only an
        // ArrayList.
        ArrayList<Bilhete> bilhetes = new ArrayList<Bilhete>();
        for(Bilhete b : etickets) {

            bilhetes.add(b);

        }
        intent.putParcelableArrayListExtra(RESERVA_BILHETES_INTENT_EXTRA, bilhetes);

        return intent;
    }

}
