/*
 * Carries a flight search and its availability response between screens as intent extras. Create
 * stores both values under fixed keys. The constructor reads them back from a received intent into
 * public fields, which the configurator passes to the interactor. Both types must be Parcelable,
 * and an extra that is missing reads back as null.
 */
package SolteNo.Aereo.Disponibilidade;

import Models.PesquisaAerea;

import Services.API.Aereo.Response.DisponibilidadeRS;

import android.content.Context;
import android.content.Intent;

public class DisponibilidadeIntent {
    public static final String PESQUISA_AEREA_INTENT_EXTRA = "PESQUISA_AEREA_INTENT_EXTRA";
    public static final String DISPONIBILIDADE_INTENT_EXTRA = "DISPONIBILIDADE_INTENT_EXTRA";

    /**
     * Both extras use this class's own key constants, so the reading constructor always looks up
     * the same names the writer used.
     */
    public static Intent Create(Context context, Class<?> targetActivity, PesquisaAerea pesquisa, DisponibilidadeRS disponibilidade) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtra(PESQUISA_AEREA_INTENT_EXTRA, pesquisa);
        intent.putExtra(DISPONIBILIDADE_INTENT_EXTRA, disponibilidade);

        return intent;
    }

    public DisponibilidadeIntent(Intent intent) {
        this.pesquisa = intent.getParcelableExtra(PESQUISA_AEREA_INTENT_EXTRA);
        this.disponibilidade = intent.getParcelableExtra(DISPONIBILIDADE_INTENT_EXTRA);
    }

    public PesquisaAerea pesquisa;
    public DisponibilidadeRS disponibilidade;
}
