/*
 * Carries the reservation to the cancel screen as a parcelable extra. Create stores it under the
 * shared key, and the constructor reads it back with that same key, leaving reserva null when the
 * extra is absent.
 */
package SolteNo.ETicketsCancelar;

import Services.API.Aereo.Classes.Reserva;

import android.content.Context;
import android.content.Intent;

public class ETicketsCancelarIntent {

    public static final String ETICKETS_LOCALIZADOR_INTENT_EXTRA = "ETICKETS_LOCALIZADOR_INTENT_EXTRA";

    public Reserva reserva;

    public ETicketsCancelarIntent(Intent intent) {
        this.reserva = intent.getParcelableExtra(ETICKETS_LOCALIZADOR_INTENT_EXTRA);
    }

    public static Intent Create(Context context, Class<?> cls, Reserva reserva) {
        Intent intent =
                new Intent(context, cls);

        intent.putExtra(ETicketsCancelarIntent.ETICKETS_LOCALIZADOR_INTENT_EXTRA, reserva);

        return intent;
    }


}
