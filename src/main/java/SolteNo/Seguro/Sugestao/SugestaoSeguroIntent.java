/*
 * Packs an insurance offer into an intent under a fixed key and reads it back. Create targets the
 * given activity class, and readSeguroDisponibilidade fills the public field from an incoming
 * intent, reading the extra as a Parcelable.
 */
package SolteNo.Seguro.Sugestao;

import Services.API.Seguro.Classes.SeguroDisponibilidade;

import android.content.Context;
import android.content.Intent;

public class SugestaoSeguroIntent {
    public static final String SUGESTAO_SEGURO_COMPRA_INTENT = "SUGESTAO_SEGURO_COMPRA_INTENT";

    public SeguroDisponibilidade seguroDisponibilidade;

    public static Intent Create(Context context, Class<?> classe, SeguroDisponibilidade seguroDisponibilidade)
    {
        Intent intent = new Intent(context,classe);
        intent.putExtra(SUGESTAO_SEGURO_COMPRA_INTENT, seguroDisponibilidade);

        return intent;
    }

    public void readSeguroDisponibilidade(Intent intent){
        seguroDisponibilidade =  intent.getParcelableExtra(SUGESTAO_SEGURO_COMPRA_INTENT);
    }
}
