/*
 * Packs and unpacks the launch extras for the Emitir screen. Each Create overload stores only one
 * parcelable under its own key. The Intent constructor reads only the issuance configuration, so
 * the insurance data stays null unless readSeguroFromIntent is called separately. A missing extra
 * reads back as null.
 */
package SolteNo.Emitir;

import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Seguro.Classes.SeguroDisponibilidade;

import android.content.Context;
import android.content.Intent;

public class EmitirIntent {

    public static final String EMITIR_RESERVA_INTENT_EXTRA = "EMITIR_RESERVA_INTENT_EXTRA";
    public static final String SEGURO_EMISSAO_INTENT_EXTRA = "SEGURO_EMISSAO_INTENT_EXTRA";

    public IniciarEmissaoRS configuracoesEmissao;
    public SeguroDisponibilidade seguroDisponibilidade;

    //region Create and Read Intent

    public static Intent Create(Context context, Class<?> mContext, IniciarEmissaoRS configuracoesEmissao) {

        Intent intent = new Intent(context, mContext);
        intent.putExtra(EMITIR_RESERVA_INTENT_EXTRA, configuracoesEmissao);
        return intent;
    }

    /**
     * An intent built here carries no issuance configuration, so EmitirIntent(intent) leaves
     * configuracoesEmissao null.
     */
    public static Intent Create(Context context, Class<?> mContext, SeguroDisponibilidade seguroDisponibilidade) {

        Intent intent = new Intent(context, mContext);
        intent.putExtra(SEGURO_EMISSAO_INTENT_EXTRA, seguroDisponibilidade);
        return intent;
    }

    //endregion

    //region Construtors

    public EmitirIntent(Intent intent) {
        configuracoesEmissao = intent.getParcelableExtra(EMITIR_RESERVA_INTENT_EXTRA);
    }

    //endregion

    public void readSeguroFromIntent(Intent intent) {
        seguroDisponibilidade = intent.getParcelableExtra(SEGURO_EMISSAO_INTENT_EXTRA);
    }

    /**
     * Leaves both fields null until assigned or read from an intent.
     */
    public EmitirIntent() { }
}
