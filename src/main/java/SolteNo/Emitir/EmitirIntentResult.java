/*
 * Carries the issued tickets back as an activity result: Create copies them into an ArrayList
 * extra, and the constructor reads that list back, yielding null if the extra is absent.
 */
package SolteNo.Emitir;

import Services.API.Aereo.Classes.Bilhete;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class EmitirIntentResult {

    public static final String EMISSAO_BILHETES_INTENT_EXTRA = "EMISSAO_BILHETES_INTENT_EXTRA";

    public ArrayList<Bilhete> bilhetes;

    public EmitirIntentResult(Intent intent) {
        bilhetes = intent.getParcelableArrayListExtra(EMISSAO_BILHETES_INTENT_EXTRA);
    }

    public static Intent Create(List<Bilhete> bilhetes) {

        Intent intent = new Intent();
        // putParcelableArrayListExtra accepts only an ArrayList, so any List is copied element by
        // element; an empty list gives an empty extra.
        ArrayList<Bilhete> bilhetesArray = new ArrayList<>();

        for(Bilhete bilhete : bilhetes) {
            bilhetesArray.add(bilhete);
        }

        intent.putParcelableArrayListExtra(EMISSAO_BILHETES_INTENT_EXTRA, bilhetesArray);

        return intent;
    }
}
