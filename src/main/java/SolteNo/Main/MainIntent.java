/*
 * Puts an Identificacao into an Intent extra when starting another screen, and reads it back when
 * a screen is opened.
 */
package SolteNo.Main;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Classes.Identificacao;

import android.content.Context;
import android.content.Intent;

public class MainIntent {
    public static final String IDENTIFICACAO_USUARIO_INTENT_EXTRA = "IDENTIFICACAO_USUARIO_INTENT_EXTRA";
    public static final String CONFIGURACOES_USUARIO_INTENT_EXTRA = "CONFIGURACOES_USUARIO_INTENT_EXTRA";

    public Identificacao identificacao;

    public static Intent Create(Context context, Class<?> subClass, Identificacao identificacao) {
        Intent intent = new Intent(context, subClass);

        intent.putExtra(IDENTIFICACAO_USUARIO_INTENT_EXTRA, identificacao);

        return intent;
    }

    /**
     * A ConfiguracoesUsuario extra, when present, wins and its Identificacao is used. Otherwise
     * the plain identificacao extra is read, so identificacao ends up null if neither extra is
     * present.
     */
    public MainIntent(Intent intent) {
        if (intent.hasExtra(CONFIGURACOES_USUARIO_INTENT_EXTRA)) {
            final ConfiguracoesUsuario configuracoesUsuario = intent.getParcelableExtra(CONFIGURACOES_USUARIO_INTENT_EXTRA);
            identificacao = configuracoesUsuario.Identificacao;
        } else {
            identificacao = intent.getParcelableExtra(IDENTIFICACAO_USUARIO_INTENT_EXTRA);
        }
    }
}
