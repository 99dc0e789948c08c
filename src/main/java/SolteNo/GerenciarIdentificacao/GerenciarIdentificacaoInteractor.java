/*
 * Drives the identification screen's cascading choice of operational unit, agency and client, then
 * submits it. aplicarConfiguracoesDeUsuario seeds the ids from the settings and, when allowed,
 * requests units. A changed unit clears agency and client and, if permitted, fetches agencies; a
 * permitted corporate agency fetches clients. Each fetch goes through the worker and reports via
 * output; callbacks check output for null because onDestroy clears it. gerenciarIdentificacao
 * sends the chosen ids, persists the returned identification through the worker and moves to the
 * main screen.
 */
package SolteNo.GerenciarIdentificacao;

import SolteNo.General.GeneralInteractor;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.Aereo.Classes.Identificacao;
import Services.API.Aereo.Classes.Opcao;
import Services.API.Aereo.Classes.OpcaoAgencia;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Response.GerenciarIdentificacaoRS;
import Services.API.Aereo.Response.RecuperarAgenciasRS;
import Services.API.Aereo.Response.RecuperarClientesRS;
import Services.API.Aereo.Response.RecuperarUnidadeOperacionaisRS;
import Services.API.IHttpRequester;
import Services.Database.IRepository;
import Services.IEnviroment;

import java.util.ArrayList;
import java.util.List;

public class GerenciarIdentificacaoInteractor extends GeneralInteractor implements GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoInteractorInput, GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoViewOutput
{
	/**
	 * An id of 0 means nothing chosen; submission needs unit and agency to be non-zero.
	 */
	private int unidadeId;
	private int agenciaId;
	private int clienteId;
	public GerenciarIdentificacaoInterfaces.GerenciarIdentificacaoInteractorOutput output;
	private ConfiguracoesUsuario configuracoesUsuario;
	public GerenciarIdentificacaoWorker worker;
	/**
	 * Assigned only by a successful gerenciarIdentificacao; getIdentificacao reads it, so it must
	 * be called only after that response.
	 */
	private Identificacao identificacao;

	/**
	 * Start empty; each successful fetch replaces the whole list with the response's list.
	 */
	private List<Opcao> unidades = new ArrayList<>();
	private List<OpcaoAgencia> agencias = new ArrayList<>();
	private List<Opcao> clientes = new ArrayList<>();

	private boolean agenciaCorporativa;

	// MARK: - Object lifecycle

	public GerenciarIdentificacaoInteractor(IEnviroment enviroment, ConfiguracoesUsuario configuracoes, IRepository repository)
	{
		super(enviroment);

		this.worker = new GerenciarIdentificacaoWorker(enviroment, repository);

		// Without settings from the intent, they are rebuilt from the stored active user's
		// identification and the three ids seeded from it. With settings supplied, the ids stay 0
		// until aplicarConfiguracoesDeUsuario.
		if(configuracoes == null)
		{
			configuracoes = new ConfiguracoesUsuario();

			AutenticacaoUsuario usuario = repository.RecuperaUsuarioAtivo();

			Identificacao identificacao = usuario.getIdentificacao();

			configuracoes.Identificacao = identificacao;
			configuracoes.PermiteAlterarUnidade = identificacao.PermiteAlterarUnidade;
			configuracoes.PermiteAlterarAgencia = identificacao.PermiteAlterarAgencia;
			configuracoes.PermiteAlterarCliente = identificacao.PermiteAlterarCliente;
			configuracoes.Atendente24horas = identificacao.Atendente24horas;
			configuracoes.Senha24Horas = identificacao.Senha24Horas;

			this.unidadeId = identificacao.Unidade;
			this.agenciaId = identificacao.Agencia;
			this.clienteId = identificacao.Cliente;
		}

		this.configuracoesUsuario = configuracoes;
	}

	// MARK: - Properties

	private void setUnidadeId(int id)
	{
		// Changing the unit invalidates dependent choices: going from unit 3 to 5 resets agency
		// and client to 0, while reselecting 3 keeps them.
		if(this.unidadeId != id)
		{
			this.agenciaId = 0;
			this.clienteId = 0;
		}

		this.unidadeId = id;

		// Agency fields are shown and agencies fetched only for a real unit (above 0) when
		// changing the agency is permitted; otherwise they are hidden.
		if(this.unidadeId > 0 && configuracoesUsuario.PermiteAlterarAgencia)
		{
			output.ocultarCamposDeAgencia(false);
			recuperarAgencias();
		}
		else
		{
			output.ocultarCamposDeAgencia(true);
		}
	}

	private void setAgenciaId(int id, boolean corporativa)
	{
		this.agenciaId = id;
		this.agenciaCorporativa = corporativa;

		// Clients apply only to corporate agencies: a non-corporate agency hides the client fields
		// and resets client to 0, even when changing the client is allowed.
		if(agenciaId > 0 && configuracoesUsuario.PermiteAlterarCliente && agenciaCorporativa)
		{
			output.ocultarCamposDeCliente(false);
			recuperarClientes();
		}
		else
		{
			this.clienteId = 0;
			output.ocultarCamposDeCliente(true);
		}
	}

	private void setClienteId(int id)
	{
		this.clienteId = id;
	}

	// MARK: - GerenciarIdentificacaoViewOutput

	@Override
	public void aplicarConfiguracoesDeUsuario(String pointDeVenda)
	{
		output.exibirInformacoesUsuario(configuracoesUsuario.Identificacao);

		// Order matters. Setting the unit may zero agency and client, which the next two calls
		// then restore from the stored identification. The agency is treated as corporate here, so
		// client fields appear when permitted.
		setUnidadeId(configuracoesUsuario.Identificacao.Unidade);
		setAgenciaId(configuracoesUsuario.Identificacao.Agencia, true);
		setClienteId(configuracoesUsuario.Identificacao.Cliente);

		if(configuracoesUsuario.PermiteAlterarUnidade)
		{
			output.ocultarCamposDeUnidade(false);
			recuperarUnidades(pointDeVenda);
		}
		else
		{
			output.ocultarCamposDeUnidade(true);
		}
	}

	@Override
	public ConfiguracoesUsuario getConfiguracoesUsuario()
	{
		return configuracoesUsuario;
	}

	@Override
	public Identificacao getIdentificacao()
	{
		// Copies the 24-hour attendant fields from the settings into the stored identification,
		// changing that object in place before returning it.
		identificacao.Atendente24horas = configuracoesUsuario.Atendente24horas;
		identificacao.Senha24Horas = configuracoesUsuario.Senha24Horas;

		return identificacao;
	}

	@Override
	public void selecionarUnidadeOperacional(Opcao opcao)
	{
		setUnidadeId(opcao.Id);
	}

	@Override
	public void selecionarAgencia(OpcaoAgencia opcao)
	{
		setAgenciaId(opcao.Id, opcao.Corporativa);
	}

	@Override
	public void selecionarCliente(Opcao opcao)
	{
		setClienteId(opcao.Id);
	}

	// MARK: GerenciarIdentificacaoInteractorInput

	@Override
	public void recuperarUnidades(String pontoDeVenda)
	{
		// Called with false before the request and with true in both callbacks.
		output.animarRecuperacaoDeUnidades(false);

		worker.RecuperarUnidadesOperacionais(pontoDeVenda, new IHttpRequester.ConcluirCom<RecuperarUnidadeOperacionaisRS>()
		{
			final String msgErro = "Não foi possível recuperar as unidades operacionais!";

			@Override
			public void AoConcluir(RecuperarUnidadeOperacionaisRS rs)
			{
				// output is null after onDestroy, so a response arriving later is dropped.
				if(output == null) return;

				output.animarRecuperacaoDeUnidades(true);

				// A null response shows the generic message, a response carrying an Exception
				// shows its message, and otherwise the list is stored and displayed.
				if(rs != null)
				{
					if (rs.Exception == null)
					{
						unidades = rs.Unidades;
						output.exibirUnidadesOperacionais();
					}
					else
					{
						output.exibirMensagemDeErro(rs.Exception.getMessage());
					}
				}
				else
				{
					output.exibirMensagemDeErro(msgErro);
				}
			}

			@Override
			public void AoConcluirComErro(IDefaultRequest request)
			{
				if(output == null) return;

				output.animarRecuperacaoDeUnidades(true);
				output.exibirMensagemDeErro(msgErro);
			}
		});
	}

	@Override
	public void recuperarAgencias()
	{
		output.animarRecuperacaoDeAgencias(false);

		// Sends the current unidadeId, which setUnidadeId assigns before calling here.
		worker.RecuperarAgencias(unidadeId, new IHttpRequester.ConcluirCom<RecuperarAgenciasRS>()
		{
			final String msgErro = "Não foi possível recuperar a lista de agências!";

			@Override
			public void AoConcluir(RecuperarAgenciasRS rs)
			{
				if(output == null) return;

				output.animarRecuperacaoDeAgencias(true);

				if(rs != null)
				{
					if (rs.Exception == null)
					{
						agencias = rs.Agencias;
						output.exibirAgencias();
					}
					else
					{
						output.exibirMensagemDeErro(rs.Exception.getMessage());
					}
				}
				else
				{
					output.exibirMensagemDeErro(msgErro);
				}
			}

			@Override
			public void AoConcluirComErro(IDefaultRequest request)
			{
				if(output == null) return;

				output.animarRecuperacaoDeAgencias(true);
				// Unlike the other fetch failures, this path also hides the progress dialog.
				output.ocultarAguarde();
				output.exibirMensagemDeErro(msgErro);
			}
		});
	}

	@Override
	public void recuperarClientes()
	{
		output.animarRecuperacaoDeClientes(false);

		// Sends both the unit and the agency id; setAgenciaId assigns agenciaId before calling
		// here.
		worker.RecuperarCliente(unidadeId, agenciaId, new IHttpRequester.ConcluirCom<RecuperarClientesRS>()
		{
			final String msgErro = "Não foi possível recuperar a lista de clientes!";

			@Override
			public void AoConcluir(RecuperarClientesRS rs)
			{
				if(output == null) return;

				output.animarRecuperacaoDeClientes(true);

				if(rs != null)
				{
					if (rs.Exception == null)
					{
						clientes = rs.Clientes;
						output.exibirClientes();
					}
					else
					{
						output.exibirMensagemDeErro(rs.Exception.getMessage());
					}
				}
				else
				{
					output.exibirMensagemDeErro(msgErro);
				}
			}

			@Override
			public void AoConcluirComErro(IDefaultRequest request)
			{
				if(output == null) return;

				output.animarRecuperacaoDeClientes(true);
				output.exibirMensagemDeErro(msgErro);
			}
		});
	}

	@Override
	public void gerenciarIdentificacao()
	{
		// A client id of 0 is accepted; only unit and agency must be chosen, otherwise the user is
		// asked to select an agency.
		if(this.unidadeId != 0 && this.agenciaId != 0)
		{
			output.exibirAguarde("Iniciando!");

			worker.GerenciarIdentificacao(unidadeId, agenciaId, clienteId, new IHttpRequester.ConcluirCom<GerenciarIdentificacaoRS>()
			{
				final String msgErro = "Não foi possível gerênciar a identificação!";

				@Override
				public void AoConcluir(GerenciarIdentificacaoRS rs)
				{
					if(output == null) return;

					output.ocultarAguarde();

					if(rs != null)
					{
						if (rs.Exception == null)
						{
							// Stores the returned identification, which getIdentificacao later
							// reads, persists it through the worker, then navigates on.
							identificacao = rs.Identificacao;

							worker.AtualizarIdentificacao(identificacao);

							output.prosseguirParaTelaPrincipal();
						}
						else
						{
							output.exibirMensagemDeErro(rs.Exception.getMessage());
						}
					}
					else
					{
						output.exibirMensagemDeErro(msgErro);
					}
				}

				@Override
				public void AoConcluirComErro(IDefaultRequest request)
				{
					if(output == null) return;

					output.ocultarAguarde();
					output.exibirMensagemDeErro(msgErro);
				}
			});
		}
		else
		{
			output.exibirMensagemDeErro("Selecione uma agência!");
		}
	}

	@Override
	public List<Opcao> getUnidades()
	{
		return unidades;
	}

	@Override
	public List<OpcaoAgencia> getAgencias()
	{
		return agencias;
	}

	@Override
	public List<Opcao> getClientes()
	{
		return clientes;
	}

	@Override
	public Opcao getUnidadeSelecionada()
	{
		return null;
	}

	@Override
	public OpcaoAgencia getAgenciaSelecionada()
	{
		return null;
	}

	@Override
	public void onDestroy()
	{
		// Forwards destruction to the presenter before clearing output. Pending callbacks then
		// find output null and return. output must still be set when this runs.
		output.onDestroy();
		output = null;
	}
}
