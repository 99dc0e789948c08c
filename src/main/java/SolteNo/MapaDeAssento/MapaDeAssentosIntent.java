/*
 * Builds the Intent that opens a seat-map screen and, on the receiving side, reads the seat-map
 * response back out of it under one shared key.
 */
package SolteNo.MapaDeAssento;

import Services.API.Aereo.Response.ObterMapaDeAssentosRS;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public class MapaDeAssentosIntent
{
    public final static String MARCAR_MAPA_ASSENTO_INTENT_EXTRA = "MARCAR_MAPA_ASSENTO_INTENT_EXTRA";
    public ObterMapaDeAssentosRS configuracoesMapaDeAssentos;

    public MapaDeAssentosIntent(Intent intent)
    {
        configuracoesMapaDeAssentos = intent.getParcelableExtra(MARCAR_MAPA_ASSENTO_INTENT_EXTRA);
    }

    public static Intent Create(Context context,
                                Class<?> marcarMapaActivity,
                                ObterMapaDeAssentosRS configuracoesMapaAssento)
    {
        Intent intent = new Intent(context, marcarMapaActivity);
        // The cast picks the Parcelable overload of putExtra, which matches getParcelableExtra in
        // the constructor.
        intent.putExtra(MARCAR_MAPA_ASSENTO_INTENT_EXTRA, (Parcelable) configuracoesMapaAssento);
        return intent;
    }
}
