/*
 * Packs a PesquisaAerea into an Intent for a given screen class and unpacks it on the receiving
 * side. Both directions use one shared key.
 */
package SolteNo.Aereo.AguardePesquisa;

import Models.PesquisaAerea;

import android.content.Context;
import android.content.Intent;

public class AguardePesquisaIntent {
    public static final String PESQUISA_DISPONIBILIDADE_INTENT_EXTRA

            = "PESQUISA_DISPONIBILIDADE_INTENT_EXTRA";

    public PesquisaAerea pesquisa;

    /**
     * The caller passes in the target class as well as the context.
     */
    public static Intent Create(Context me, Class<?> aguardeScene, PesquisaAerea pesquisa) {
        Intent intent = new Intent(me, aguardeScene);
        intent.putExtra(PESQUISA_DISPONIBILIDADE_INTENT_EXTRA, pesquisa);
        return intent;
    }

    public AguardePesquisaIntent(Intent intent) {
        // Relies on PesquisaAerea being Parcelable. pesquisa is null if the extra is absent.
        this.pesquisa = intent.getParcelableExtra(PESQUISA_DISPONIBILIDADE_INTENT_EXTRA);
    }
}
