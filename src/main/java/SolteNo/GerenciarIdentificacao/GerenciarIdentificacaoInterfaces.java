/*
 * Declares the contracts of an identification screen split into view, interactor and presenter
 * roles, where the operator picks an operational unit, then an agency, then a client, and submits
 * them. Each role has an Input interface listing what it receives. Each Output interface merges
 * one Input with a general counterpart, so the view's output is an interactor input, the
 * interactor's output is a presenter input, and the presenter's output is a view input. Calls thus
 * run from view to interactor to presenter and back to the view.
 */
package SolteNo.GerenciarIdentificacao;

import SolteNo.General.GeneralInterfaces;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Classes.Identificacao;
import Services.API.Aereo.Classes.Opcao;
import Services.API.Aereo.Classes.OpcaoAgencia;

import java.util.List;

public interface GerenciarIdentificacaoInterfaces {

	/**
	 * Each of the three levels follows the same cycle: fetch a list, read it, select one item,
	 * then read the selection. Clients have no getter for the selected item.
	 */
	interface GerenciarIdentificacaoInteractorInput
			extends GeneralInterfaces.GeneralInteractorInput {
		Identificacao getIdentificacao();

		/**
		 * Takes the point-of-sale code, which the view reads from the PONTOVENDA extra, or null
		 * when that extra is absent.
		 */
		void aplicarConfiguracoesDeUsuario(String pontoDeVenda);
		ConfiguracoesUsuario getConfiguracoesUsuario();

		void recuperarUnidades(String pontoDeVenda);
		List<Opcao> getUnidades();
		void selecionarUnidadeOperacional(Opcao unidadeOperacional);
		Opcao getUnidadeSelecionada();

		void recuperarAgencias();
		List<OpcaoAgencia> getAgencias();
		void selecionarAgencia(OpcaoAgencia agencia);
		OpcaoAgencia getAgenciaSelecionada();

		void recuperarClientes();
		List<Opcao> getClientes();
		void selecionarCliente(Opcao cliente);

		void gerenciarIdentificacao();

		// app lifecycle
		@Override
		void onDestroy();

	}

	interface GerenciarIdentificacaoViewInput
			extends GeneralInterfaces.GeneralViewInput {

		void animarRecuperacaoDeClientes(boolean load);
		void animarRecuperacaoDeAgencias(boolean load);
		void animarRecuperacaoDeUnidades(boolean load);

		void exibirNomeDoUsuario(String nomeUsuario);
		void exibirNomeDaUnidade(String nomeUnidade);
		void exibirNomeDaAgencia(String nomeAgencia);
		void exibirNomeDaCliente(String nomeCliente);

		void exibirUnidadesOperacionais();
		void exibirUnidadeSelecionada(String nomeUnidadeSelecionada);
		/**
		 * The three hide methods take a boxed Boolean here but a primitive boolean in the
		 * presenter input, so the presenter autoboxes the value when forwarding it.
		 */
		void ocultarCamposUnidadeOperacional(Boolean itemSelecionado);

		void exibirAgencias();
		void exibirAgenciaSelecionada(String nomeAgenciaSelecionada);
		void ocultarCamposAgencia(Boolean itemSelecionado);

		void exibirClientes();
		void exibirClienteSelecionado(String nomeClienteSelecionado);
		void ocultarCamposCliente(Boolean itemSelecionado);

		@Override
		void exibirMensagemDeErro(String... erro);
		void prosseguirParaTelaPrincipal();
		void onDestroy();
	}

	interface GerenciarIdentificacaoPresenterInput extends GeneralInterfaces.GeneralPresenterInput {
		void exibirInformacoesUsuario(Identificacao identificacao);
		void exibirUnidadesOperacionais();
		void exibirAgencias();
		void exibirClientes();
		void ocultarCamposDeUnidade(boolean ocultar);
		void ocultarCamposDeAgencia(boolean ocultar);
		void ocultarCamposDeCliente(boolean ocultar);
		void animarRecuperacaoDeUnidades(boolean load);
		void animarRecuperacaoDeAgencias(boolean load);
		void animarRecuperacaoDeClientes(boolean load);
		@Override
		void exibirMensagemDeErro(String... erro);
		void prosseguirParaTelaPrincipal();
		@Override
		void onDestroy();

	}

	interface GerenciarIdentificacaoViewOutput
			extends GerenciarIdentificacaoInteractorInput, GeneralInterfaces.GeneralViewOutput {
	}

	interface GerenciarIdentificacaoPresenterOutput extends GerenciarIdentificacaoViewInput, GeneralInterfaces.GeneralPresenterOutput {

	}

	interface GerenciarIdentificacaoInteractorOutput extends GerenciarIdentificacaoPresenterInput, GeneralInterfaces.GeneralInteractorOutput {

	}

}
