/*
 * Main menu screen that plugs app-specific pieces into the shared MainView base: it supplies the
 * base view, router, repository and ticket search modal adapter through factory methods, binds the
 * layout's widgets into inherited fields, and shows the 24-hour password dialog. When the search
 * modal closes, it hands the typed locator to output and then starts the search. Screens opened
 * through MainRouter report back here by request code, so the codes used there and the ones
 * checked in onActivityResult must match.
 */
package br.com.welnevia.highlight.Scene.Main;

import SolteNo.Aereo.ReservarAereoIntent;
import SolteNo.General.GeneralAbstractView;
import SolteNo.Main.MainView;

import Services.Database.Repository;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Scene.ListagemDeReserva.ListagemDeReservasRouter;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

public class MainActivity extends MainView {

	@Override
	public GeneralAbstractView generalView() {
		return new BaseView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected SolteNo.Main.MainRouter createRouter() {
		return new br.com.welnevia.highlight.Scene.Main.MainRouter();
	}

	@Override
	protected Repository createRepository() {
		return new Repository(new DataBaseBuilder(), this);
	}

	@Override
	protected SolteNo.Main.MainModalAdapter createMainModalAdapter(Context a_context,
			SolteNo.Main.MainModalAdapter.MainModalDelegate a_mainModalDelegate) {
		return new br.com.welnevia.highlight.Scene.Main.MainModalAdapter(a_context,
				a_mainModalDelegate);
	}

	@Override
	public void exibirLogoAgencia(String logoAgencia) {
	}

	@Override
	public void iniciarElementosTela() {
		// The layout has to be set first, because findViewById returns null for every id below
		// until a content view exists.
		setContentView(R.layout.activity_main);

		txtUsuario = ((TextView) findViewById(R.id.main_nome_usuario));
		txtUnidade = ((TextView) findViewById(R.id.main_nome_unidade));
		txtAgencia = ((TextView) findViewById(R.id.main_nome_agencia));
		txtCliente = ((TextView) findViewById(R.id.main_nome_cliente));
		btnGerenciarIdentificacao = (Button) findViewById(R.id.main_botao_gerenciar_identificacao);
		btnLocalizar = (Button) findViewById(R.id.main_botao_buscar);
		btnReservas = (Button) findViewById(R.id.main_botao_reservas);
		btnEtickets = (Button) findViewById(R.id.main_botao_etickets);
		btnAereo = (Button) findViewById(R.id.main_botao_aereo);
		btnAlertas = (Button) findViewById(R.id.main_botao_alertas);
		btnFilas = (Button) findViewById(R.id.main_botao_filas);
		btnBuscar = (Button) findViewById(R.id.main_botao_buscar);
		btnSenha24h = (Button) findViewById(R.id.main_botao_senha_emergencia);
		btnChat = (Button) findViewById(R.id.main_botao_chat);
		btnSair = (Button) findViewById(R.id.main_botao_sair);
		usuarioConfig = ((ImageButton) findViewById(R.id.__main_botao_usuarioConfiguracoes));

	}

	@Override
	public void BindElementos() {
		BindElementosTela();
		BindSenha24Horas();
	}

	/**
	 * RequiresApi marks this method as needing API level 23, so lint expects callers to check the
	 * device version before calling it.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void exibirSenha24Horas(String senha) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		// The password is shown in a plain TextView used as the dialog body, in large centred
		// text. The size is 30 scaled pixels, and a 50-pixel top padding keeps it clear of the
		// title.
		final TextView campoSenha = new TextView(this);
		campoSenha.setText(senha);
		campoSenha.setTextColor(getResources().getColor(R.color.color_NaoVisualizado));
		campoSenha.setTextSize(30);
		campoSenha.setPadding(0, 50, 0, 0);
		campoSenha.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

		alert.setTitle("Senha 24 Horas")
				.setView(campoSenha)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							// An empty listener is enough here, because an AlertDialog button
							// dismisses the dialog on its own after its listener returns.
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						}).show();
	}

	@Override
	public void MainModalFechar(String localizadorBilhete) {
		// The locator is stored on output before the modal closes and before recuperarPesquisa
		// runs, so the search step comes after the new term is set.
		output.setarBusca(localizadorBilhete);
		dialogModal.dismiss();
		output.recuperarPesquisa();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// MainRouter here is the same-package class, not SolteNo.Main.MainRouter. Its
		// package-private codes are visible only from this package.
		if (requestCode == MainRouter.RESERVAR_AEREO_INTENT_CODE) {
			// A successful return from the flight search (code 100) carries a reservation in its
			// result intent. The reservation is unpacked here and opened through the listing
			// screen's router.
			if (resultCode == RESULT_OK) {
				ReservarAereoIntent intent = new ReservarAereoIntent(data);
				ListagemDeReservasRouter routerReserva = new ListagemDeReservasRouter();
				routerReserva.prosseguirParaAbrirRserva(this, intent.reserva);
			}
		} else if (requestCode == MainRouter.MAIN_RESERVA_LISTAR_INTENT_CODE) {
			// A successful return from the reservation list started with code 221 leads on to the
			// e-tickets list. Every other request code, including 212, 323 and 332 from
			// MainRouter, gets no handling here.
			if (resultCode == RESULT_OK) {
				router.irParaListagemDeEtickets(this);
			}
		}


	}
}
