/*
 * Abstract home-screen activity that wires its widgets to a router for navigation and to a
 * presenter (`output`) for user data, search and the 24-hour password. `onCreate` runs in a fixed
 * order: it clears chat command processors, lets the subclass create its widgets, hands itself to
 * the configurator, asks the presenter to authenticate and apply user settings, and lets the
 * subclass bind listeners. The presenter reports back through the `exibir*`,
 * `ocultarExibicaoCliente` and `redirecionar*` methods, which write to the text views or forward
 * to the router. The search button opens a modal whose adapter calls `MainModalFechar` with the
 * typed locator.
 */
package SolteNo.Main;

import SolteNo.General.GeneralActivity;
import SolteNo.Login.LoginWorker;

import Services.API.Aereo.Classes.ReservaListaItem;
import Services.API.Aereo.Classes.VendasListaItem;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Chat.ChatUser;
import Services.API.ChatService;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.Database.Repository;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Subclasses supply the widgets, router, repository, modal adapter, logo display and password
 * display, and must assign the button fields before `BindElementosTela` runs.
 */
public abstract class MainView extends GeneralActivity implements MainInterfaces.MainViewInput, MainInterfaces.MainPresenterOutput, MainModalAdapter.MainModalDelegate {
    
    /**
     * This class never assigns `output` or `router`, so `Configure` must set them before
     * `onCreate` calls the presenter. `onDestroy` sets `output` back to null.
     */
    public MainInterfaces.MainViewOutput output;
    public MainRouter router;
    
    public TextView txtUsuario;
	public TextView txtUnidade;
    public TextView txtAgencia;
	public TextView txtCliente;
	
    public ImageButton usuarioConfig;
	
	public Button btnGerenciarIdentificacao;
	
	public Button btnLocalizar;
	public Button btnReservas;
	public Button btnEtickets;
	public Button btnAereo;
    public Button btnAlertas;
    
    
    public Dialog dialogModal;

    public Button btnBuscar;
    public Button btnSair;

    public Button btnFilas;

    public Button btnChat;

    public LinearLayout areaSenha24h;
    public LinearLayout areaChat;
    public Button btnSenha24h;

    public MainModalAdapter mainModalAdapter;
    /**
     * Called again on every `exibirModalPesquisa`, so each search dialog gets a fresh adapter with
     * this activity as its delegate.
     */
    protected abstract MainModalAdapter createMainModalAdapter(Context context, MainModalAdapter.MainModalDelegate delegate);

    protected abstract MainRouter createRouter();
    protected abstract Repository createRepository();
	
    public abstract void iniciarElementosTela();
    public abstract void BindElementos();

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Any exception from the chat service is swallowed, so a chat failure cannot stop the
        // screen from being created.
        try {
            ChatService.GetInstance().clearAllCommandProcessors();
        } catch (Exception ignored) {}
		
		// Widgets must exist before the presenter calls below write names into the text views, and
		// before listeners are bound.
		iniciarElementosTela();
		
		LoginWorker.MainConfigurator.Configure(this, createRouter(), createRepository());
		
		this.output.AutenticarUsuario();
		this.output.aplicarConfiguracoesDeUsuario();

		// Binding comes last because `BindElementosTela` asks the presenter whether the user is a
		// 24-hour attendant or has a password. That presenter state is only set after
		// authentication and settings have been applied.
		BindElementos();
	}
	

	@Override
	public void onDestroy() {
		// The presenter is told first, then the reference is dropped, then the platform teardown
		// runs.
		output.onDestroy();
		output = null;
		
		super.onDestroy();
	}
	
	@Override
	public void exibirModalPesquisa()
	{
        // `dialogModal` is replaced on each call. `MainModalFechar` dismisses whichever dialog was
        // opened most recently.
        this.mainModalAdapter = createMainModalAdapter(this, this);
		dialogModal = new Dialog(this);
		dialogModal.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogModal.setContentView(this.mainModalAdapter.getView());  
		dialogModal.show();
	}

    /**
     * `btnChat`, `usuarioConfig` and `btnSenha24h` are checked for null and may be absent from a
     * layout. The other buttons are used directly and must be set.
     */
    public void BindElementosTela() {

        btnGerenciarIdentificacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.irParaGerenciarIdentificacao(MainView.this);
            }
        });

        btnLocalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnReservas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.irParaListagemDeReservas(MainView.this);
            }
        });

        btnEtickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.irParaListagemDeEtickets(MainView.this);
            }
        });

        btnAereo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.irParaAereo(MainView.this);
            }
        });

        btnAlertas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.irParaAlertas(MainView.this);
            }
        });

        btnFilas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                router.irParaFilas(MainView.this);
            }
        });

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exibirModalPesquisa();
            }
        });

        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presenter logout state is cleared before navigating back to the login screen.
                output.sairAplicativo();
                router.irParaLogin(MainView.this);
            }
        });

        // Chat visibility is decided once, at bind time. A connection made later does not show the
        // button until the elements are bound again.
        if(btnChat != null){

            ChatUser user = ChatService.GetInstance().user;

            // With no connection or no chat user, both the button and its surrounding area are
            // hidden, and no click listener is set.
            if(!ChatService.GetInstance().Connected() || user == null){

                btnChat.setVisibility(View.GONE);
                if (areaChat != null) {
                    areaChat.setVisibility(View.GONE);
                }
            }else {

                ChatUser.CustomField funcao = ChatService.GetInstance().user.getCustomField("funcao");

                // The chat user also needs a non-empty "funcao" custom field. Otherwise the button
                // is hidden just as when disconnected.
                if(funcao == null  || funcao.getValue(String.class).equals(""))
                {
                    btnChat.setVisibility(View.GONE);
                    if (areaChat != null) {
                        areaChat.setVisibility(View.GONE);
                    }
                }else{
                    btnChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            router.irParaChat(MainView.this);
                        }
                    });
                }
            }
        }

        if(usuarioConfig != null){
            usuarioConfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    router.irParaUsuarioConfig(MainView.this);
                }
            });
        }

        // The button stays visible if the user is either a 24-hour attendant or holds a 24-hour
        // password. It is hidden only when neither is true.
        if (btnSenha24h != null)
        {
            if (!output.atendente24Horas() && !output.temSenha24Horas())
            {
                btnSenha24h.setVisibility(View.GONE);
                if (areaSenha24h != null) {
                    areaSenha24h.setVisibility(View.GONE);
                }
            }
            else
            {
                btnSenha24h.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Attendants go to the service screen. Everyone else sees the password,
                        // first passing the token prompt if the presenter still requires
                        // validation.
                        if (output.atendente24Horas())
                        {
                            router.irParaAtendimento24h(MainView.this);
                        }
                        else
                        {
                            if (output.getRequerValidacaoDeToken())
                            {
                                ExibirSenha24Horas_ValidarSegurancaToken();
                            }
                            else
                            {
                                exibirSenha24Horas(output.obterSenha24Horas());
                            }
                        }
                    }
                });
            }
        }
    }

    public void ExibirSenha24Horas_ValidarSegurancaToken() {
        // The prompt is built only for a positive position. For zero or a negative value, nothing
        // is shown and the click has no effect.
        int posicao = this.output.getPosicaoToken();

        if (posicao > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final EditText campoTokenDeSeguranca = new EditText(this);
            campoTokenDeSeguranca.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            // For example, position 3 gives the message "Digite o Token N° 3:".
            String s = "Digite o Token N° " + Integer.toString(posicao) + ":";
            if (posicao <= 0) {
                s = "Digite o Token:";
            }
            builder.setTitle("Token de Segurança").setMessage(s).setView(campoTokenDeSeguranca);

            builder.setPositiveButton("Prosseguir", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    exibirAguarde("Aguarde.");
                    String tokenDeSeguranca = campoTokenDeSeguranca.getText().toString();
                    // The typed digits go to the presenter asynchronously. Each of the three
                    // outcomes hides the waiting indicator before showing a result or an error.
                    output.ValidarSegurancaToken(tokenDeSeguranca, new IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS>() {
                        @Override
                        public void AoConcluir(ValidarSegurancaTokenRS response) {
                            if (response.TokenValidado) {
                                ocultarAguarde();
                                // Clearing the flag after a validated token means later clicks
                                // show the password directly, without prompting again.
                                output.setRequerValidacaoDeToken(false);
                                exibirSenha24Horas(output.obterSenha24Horas());
                            } else {
                                ocultarAguarde();
                                exibirMensagemDeErro("Token inválido.");
                            }
                        }

                        @Override
                        public void AoConcluirComErro(IDefaultRequest error) {
                            ocultarAguarde();
                            exibirMensagemDeErro("Não foi possível concluir a operação.");
                        }
                    });
                }
            });

            // Cancel only closes the dialog; no request is sent.
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Only for non-attendants who have a password. This replaces any earlier click listener with
     * one that shows the password, after a token check if one is still required.
     */
    public void BindSenha24Horas()
    {
        if (btnSenha24h != null && !output.atendente24Horas() && output.temSenha24Horas()) {
            btnSenha24h.setVisibility(View.VISIBLE);
            btnSenha24h.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (output.getRequerValidacaoDeToken())
                    {
                        ExibirSenha24Horas_ValidarSegurancaToken();
                    }
                    else
                    {
                        exibirSenha24Horas(obterSenha24Horas());
                    }
                }
            });
        }
    }

    /**
     * Delegates to the presenter, so `BindSenha24Horas` and the main listener read the same value.
     */
    public String obterSenha24Horas()
    {
        return output.obterSenha24Horas();
    }

    public abstract void exibirSenha24Horas(String s);

    @Override
	public void exibirNomeDoUsuario(String nomeUsuario) {
		txtUsuario.setText(nomeUsuario);
	}
    
	@Override
	public void exibirNomeDaUnidade(String nomeUnidade) {
		txtUnidade.setText(nomeUnidade);
	}
	
	@Override
	public void exibirNomeDaAgencia(String nomeAgencia) {
		txtAgencia.setText(nomeAgencia);
    }
	
	@Override
	public void exibirNomeDaCliente(String nomeCliente) {
		txtCliente.setText(nomeCliente);
	}
    
    @Override
    public void MainModalFechar(String localizadorBilhete) {
        // The presenter stores the locator before the dialog closes and the stored search is run.
        this.output.setarBusca(localizadorBilhete);
        dialogModal.dismiss();
        this.output.recuperarPesquisa();
    }
    
    @Override
    public void ocultarExibicaoCliente(boolean ocultar) {
    	// `LinearLayout.GONE`/`VISIBLE` are the `View` constants, so a hidden client name takes no
    	// layout space.
    	this.txtCliente.setVisibility(ocultar ? LinearLayout.GONE : LinearLayout.VISIBLE);
    }

    @Override
    public void redirecionarTelaReserva(ConsultarReservaRS reserva) {
        // Only the response's `Reserva` member is passed to the router; the listing and e-ticket
        // variants pass their arguments unchanged.
        this.router.redirecionarTelaReserva(this, reserva.Reserva);
    }

    @Override
    public void redirecionarTelaListagemReserva(ArrayList<ReservaListaItem> reservas) {
        this.router.redirecionarTelaListagemReserva(this,reservas);
    }

    @Override
    public void redirecionarTelaETicket(ConsultarReservaRS venda) {
        this.router.redirecionarTelaEtickets(this, venda);
    }

    @Override
    public void redirecionarTelaListagemETicket(ArrayList<VendasListaItem> vendas) {
        this.router.redirecionarTelaListagemEtickets(this, vendas);
    }

    @Override
    public abstract void exibirLogoAgencia(String logoName);
}
