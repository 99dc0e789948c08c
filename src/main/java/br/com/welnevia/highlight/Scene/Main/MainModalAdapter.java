/*
 * Builds the view for the main screen's ticket search modal: it inflates the search layout and
 * stores its locator field and OK button in inherited fields.
 */
package br.com.welnevia.highlight.Scene.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.highlight.R;

public class MainModalAdapter extends
		SolteNo.Main.MainModalAdapter {

	public MainModalAdapter(Context a_context,
							MainModalAdapter.MainModalDelegate a_mainModalDelegate) {
		super(a_context, a_mainModalDelegate);
	}

	@Override
	public void InicializarAdapter(Context a_context) {
		// The layout root must be a ScrollView or this cast throws. No parent is given, so the
		// root's own layout params are dropped.
		view = (ScrollView) LayoutInflater.from(a_context).inflate(
				R.layout.activity_main_buscar_reserva_etickets, null, false);

		localizadorBilhete = (TextView) view
				.findViewById(R.id.main_buscar_reserva_etickets_localizadorbilhete);

		btnOK = (Button) view.findViewById(R.id.main_buscar_reserva_etickets_botaoOK);
	}
}
