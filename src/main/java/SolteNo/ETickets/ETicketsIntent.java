/*
 * Carries the e-ticket list between screens: Create stores it as a parcelable list extra under a
 * fixed key, and the constructor reads it back from the launching Intent.
 */
package SolteNo.ETickets;

import Services.API.Aereo.Classes.VendasListaItem;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class ETicketsIntent {
    public static final String MAIN_LISTA_DE_ETICKETS_INTENT_EXTRA = "MAIN_LISTA_DE_ETICKETS_INTENT_EXTRA";
    public ArrayList<VendasListaItem> etickets = new ArrayList<VendasListaItem>();

    public static Intent Create(Context telaOrigem, Class<?> telaDestino, ArrayList<VendasListaItem> etickets) {
        Intent intent = new Intent(telaOrigem, telaDestino);

        intent.putParcelableArrayListExtra(MAIN_LISTA_DE_ETICKETS_INTENT_EXTRA, etickets);

        return intent;
    }

    public ETicketsIntent(Intent intent) {
        // Replaces the empty default list; if the extra is absent, getParcelableArrayListExtra
        // returns null and etickets becomes null.
        this.etickets = intent.getParcelableArrayListExtra(MAIN_LISTA_DE_ETICKETS_INTENT_EXTRA);
    }
}
