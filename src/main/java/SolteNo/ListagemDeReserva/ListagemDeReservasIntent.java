/*
 * Carries the reservation list between screens. Create packs it as a parcelable list extra under
 * one key, and the constructor reads it back from a received Intent.
 */
package SolteNo.ListagemDeReserva;

import Services.API.Aereo.Classes.ReservaListaItem;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class ListagemDeReservasIntent
{
    // region Variaveis
    public static final String MAIN_LISTA_DE_RESERVAS_INTENT_EXTRA = "MAIN_LISTA_DE_RESERVAS_INTENT_EXTRA";

    public ArrayList<ReservaListaItem> Reservas = new ArrayList<>();
    //endregion

    public static Intent Create(Context context, Class<?> cls, ArrayList<ReservaListaItem> Reservas)
    {
        Intent intent = new Intent(context,cls);
        intent.putParcelableArrayListExtra(MAIN_LISTA_DE_RESERVAS_INTENT_EXTRA,Reservas);
        return intent;
    }

    public ListagemDeReservasIntent (Intent intent)
    {
        // Replaces the default empty list; if the extra is absent, Android returns null here.
        Reservas = intent.getParcelableArrayListExtra(MAIN_LISTA_DE_RESERVAS_INTENT_EXTRA);
    }
}
