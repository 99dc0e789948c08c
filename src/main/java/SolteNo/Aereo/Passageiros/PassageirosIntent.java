/*
 * Packs the passenger list and booking contact into an Intent as parcelable extras under fixed
 * keys, and unpacks them again on the receiving side.
 */
package SolteNo.Aereo.Passageiros;

import Services.API.Aereo.Classes.ContatoReserva;
import Services.API.Aereo.Classes.Passageiro;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class PassageirosIntent
{
    public static final String PASSAGEIROS_INTENT_EXTRA = "PASSAGEIROS_INTENT_EXTRA";
    public static final String CONTATO_INTENT_EXTRA = "CONTATO_INTENT_EXTRA";

    public ArrayList<Passageiro> passageiros = new ArrayList<>();
    public ContatoReserva contato;


    /**
     * Builds an explicit intent that targets myclass.
     */
    public static Intent Create(Context context, Class<?> myclass, ArrayList<Passageiro> passageiros, ContatoReserva contato ){
        Intent intent = new Intent(context, myclass);
        intent.putParcelableArrayListExtra(PASSAGEIROS_INTENT_EXTRA, passageiros);
        intent.putExtra(CONTATO_INTENT_EXTRA, contato);
        return intent;
    }

    /**
     * Builds an intent with no target component that carries the same two extras.
     */
    public static Intent Create(ArrayList<Passageiro> passageiros, ContatoReserva contato )
    {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(PASSAGEIROS_INTENT_EXTRA, passageiros);
        intent.putExtra(CONTATO_INTENT_EXTRA, contato);
        return intent;
    }

    /**
     * The getters return null when an extra is absent, which replaces the empty list set by the
     * field initializer.
     */
    public PassageirosIntent(Intent intent) {
        passageiros = intent.getParcelableArrayListExtra(PASSAGEIROS_INTENT_EXTRA);
        contato = intent.getParcelableExtra(CONTATO_INTENT_EXTRA);
    }
}
