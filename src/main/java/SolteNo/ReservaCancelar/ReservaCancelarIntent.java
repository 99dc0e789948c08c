/*
 * Packs a reservation into an Intent extra when opening the cancel screen, and reads it back on
 * arrival. Create and the constructor share one key, so both stay in step.
 */
package SolteNo.ReservaCancelar;

import Services.API.Aereo.Classes.Reserva;

import android.content.Context;
import android.content.Intent;

public class ReservaCancelarIntent {

    //region Constants
    public static final String CANCELAR_RESERVA_INTENT_EXTRA = "RESERVA_LOCALIZADOR_INTENT_EXTRA";
    //endregion

    //region Fields
    public Reserva reserva;
    //endregion

    //region Constructor
    public ReservaCancelarIntent(Intent intent) {
        // Reserva travels as a Parcelable; if the extra is absent, reserva is null.
        this.reserva = intent.getParcelableExtra(ReservaCancelarIntent.CANCELAR_RESERVA_INTENT_EXTRA);
    }
    //endregion

    //region Instance
    public static Intent Create(Context context, Class<?> cls, Reserva reserva) {
        Intent intent = new Intent(context, cls);

        intent.putExtra(ReservaCancelarIntent.CANCELAR_RESERVA_INTENT_EXTRA, reserva);

        return intent;
    }
    //endregion
}
