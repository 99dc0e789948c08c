/*
 * Packs user settings into an Intent as a parcelable extra under a fixed key and unpacks them on
 * the receiving side. The constructor yields null settings when the extra is absent, which the
 * interactor then rebuilds from the stored user.
 */
package SolteNo.GerenciarIdentificacao;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;

import android.content.Context;
import android.content.Intent;

public class GerenciarIdentificacaoIntent
{
	public static final String CONFIGURACOES_USUARIO_INTENT_EXTRA = "CONFIGURACOES_USUARIO_INTENT_EXTRA";

	public ConfiguracoesUsuario configuracoesUsuario;

	public static Intent Create(Context context, Class<?> activity, ConfiguracoesUsuario configuracoesUsuario)
	{
		Intent intent = new Intent(context, activity);
		intent.putExtra(CONFIGURACOES_USUARIO_INTENT_EXTRA, configuracoesUsuario);
		return intent;
	}

	public GerenciarIdentificacaoIntent(Intent intent)
	{
		this.configuracoesUsuario = (ConfiguracoesUsuario)intent.getParcelableExtra(CONFIGURACOES_USUARIO_INTENT_EXTRA);
	}
}
