/*
 * Carries the flight search and the chosen fare between screens as Parcelable extras. Create packs
 * both into an Intent for the given activity class, and the constructor reads them back under the
 * same two keys.
 */
package SolteNo.Aereo.CriarReserva;

import Models.PesquisaAerea;

import Services.API.Aereo.Response.TarifaRS;

import android.content.Context;
import android.content.Intent;

public class CriarReservaIntent {

    public static final String PESQUISA_AEREA_INTENT_EXTRA = "PESQUISA_AEREA_INTENT_EXTRA";
    public static final String TARIFA_INTENT_EXTRA = "TARIFA_INTENT_EXTRA";

    public PesquisaAerea pesquisa;
    public TarifaRS tarifa;

    /**
     * Either field ends up null when the incoming Intent lacks that extra.
     */
    public CriarReservaIntent(Intent intent){
        this.pesquisa = intent.getParcelableExtra(CriarReservaIntent.PESQUISA_AEREA_INTENT_EXTRA);
        this.tarifa = intent.getParcelableExtra(CriarReservaIntent.TARIFA_INTENT_EXTRA);
    }

    public static Intent Create(Context context, Class<?> cls, PesquisaAerea pesquisaAerea, TarifaRS tarifa){
        Intent intent = new Intent(context, cls);

        intent.putExtra(CriarReservaIntent.PESQUISA_AEREA_INTENT_EXTRA, pesquisaAerea);
        intent.putExtra(CriarReservaIntent.TARIFA_INTENT_EXTRA, tarifa);

        return intent;
    }

}
