/*
 * Carries the chosen Reserva into the open e-ticket screen as a Parcelable extra. Create builds
 * the launching intent and the constructor reads the extra back.
 */
package SolteNo.ETicketsAbrir;

import Services.API.Aereo.Classes.Reserva;

import android.content.Context;
import android.content.Intent;

public class ETicketsAbrirIntent
{
    public Reserva reserva;

    public static final String ETICKETSABRIR_LOCALIZADOR_INTENT_EXTRA = "ETICKETSABRIR_LOCALIZADOR_INTENT_EXTRA";

    public ETicketsAbrirIntent(Intent intent)
    {
        // Reads the same key Create writes; reserva is null when the extra is absent.
        this.reserva = intent.getParcelableExtra(ETICKETSABRIR_LOCALIZADOR_INTENT_EXTRA);
    }

    public static Intent Create(Context context, Class<?> abrirETickets, Reserva reserva)
    {
        Intent intent = new Intent(context, abrirETickets);
        intent.putExtra(ETICKETSABRIR_LOCALIZADOR_INTENT_EXTRA, reserva);
        return intent;
    }
}
