/*
 * Lets an operator look up a user by login and reveal that user's 24-hour password after checking
 * a CPF or birth date. onCreate binds the views, wires the listeners and authenticates the locally
 * stored active user. Buscar requests the user, and carregarDadosDoUsuario stores the reply in
 * usuarioSelecionado and shows the validation area only when the user qualifies. The spinner sets
 * validacaoSelecionada, which chooses the visible input field and is sent as the validation type,
 * so validar relies on a prior successful search. Every request shows a wait indicator, and each
 * callback hides it before reporting.
 */
package br.com.welnevia.highlight.Scene.Usuario.Atendimento24h;

import BaseComponents.DateTextWatcher;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Usuario.Atendimento24h.UsuarioAtentimento24hView;

import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Classes.AutenticacaoUsuario;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Request.RecuperarUsuario24HorasRQ;
import Services.API.Usuario.Request.ValidarUsuario24HorasRQ;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.RecuperarUsuario24HorasRS;
import Services.API.Usuario.Response.ValidarUsuario24HorasRS;
import Services.Database.Repository;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

public class UsuarioAtendimento24hActivity extends UsuarioAtentimento24hView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before InicializarTela looks up views, and the views must be
        // bound before InicializarEventos attaches listeners to them.
        setContentView(R.layout.activity_usuario_atendimento24h);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.InicializarTela();
        this.InicializarEventos();
        // Authentication runs on every creation. A failure only shows an error, and the screen
        // remains open.
        this.autenticar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_voltar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen. Its case falls into default, which just breaks, and
        // true is returned for every item, so the menu treats each one as handled.
        switch (item.getItemId()) {
            case R.id.menu_item_home: {
                this.finish();
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void InicializarTela() {
        areaDadosDoUsuario = (LinearLayout) findViewById(R.id.__usuario_atendimento24h_dadosDoUsuario);
        areaValidacao = (LinearLayout) findViewById(R.id.__usuario_atendimento24h_validacao);
        usuarioNome = (TextView) findViewById(R.id.__usuario_atendimento24h_nome);
        usuarioAgencia = (TextView) findViewById(R.id.__usuario_atendimento24h_agencia);
        usuarioHabilitado = (TextView) findViewById(R.id.__usuario_atendimento24h_habilitado);
        botaoLimpar = (Button) findViewById(R.id.__usuario_atendimento24h_botaoLimpar);
        botaoBuscar = (Button) findViewById(R.id.__usuario_atendimento24h_botaoBuscar);
        botaoValidar = (Button) findViewById(R.id.__usuario_atendimento24h_botaoValidar);
        campoUsuario = (EditText) findViewById(R.id.__usuario_atendimento24h_usuario);
        campoCpf = (EditText) findViewById(R.id.__usuario_atendimento24h_cpf);
        campoNascimento = (EditText) findViewById(R.id.__usuario_atendimento24h_nascimento);

        // The date watcher changes the birth date field's text and cursor through these two
        // callbacks.
        DateTextWatcher.DateTextWatcherDelegate dateTextWatcherDelegate = new DateTextWatcher.DateTextWatcherDelegate() {
            @Override
            public void setText(String text) {
                campoNascimento.setText(text);
            }

            @Override
            public void setSelection(int index) {
                campoNascimento.setSelection(index);
            }
        };

        campoNascimento.addTextChangedListener(new DateTextWatcher(dateTextWatcherDelegate));

        campoValidacaoTipo = (Spinner) findViewById(R.id.__usuario_atendimento24h_validacaoTipo);
        // The spinner positions are the validation codes used everywhere else: 0 is the
        // placeholder and blocks validar, 1 shows the CPF field, and 2 shows the birth date field.
        // The chosen number is sent as CampoCoringaTipo.
        String[] tiposDeValidacao = {"Selecione", "CPF", "Data de nascimento"};
        campoValidacaoTipo.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tiposDeValidacao));
    }

    @Override
    public GeneralAbstractView generalView() {
        return new BaseView();
    }

    @Override
    public void InicializarEventos() {
        botaoLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the login field, leaving the loaded user and the visible areas as
                // they are.
                campoUsuario.setText("");
            }
        });

        botaoBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsuarioAtendimento24hActivity.this.buscar();
            }
        });

        botaoValidar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsuarioAtendimento24hActivity.this.validar();
            }
        });

        campoValidacaoTipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner choice goes through selecionarValidacao, which resets both inputs.
                selecionarValidacao(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void carregarMinhaSenha() {
    }

    public void selecionarValidacao(int tipo) {
        // Both fields are emptied and hidden first, so switching type never sends a value typed
        // for the other one. Position 0 leaves both hidden.
        validacaoSelecionada = tipo;
        campoCpf.setText("");
        campoCpf.setVisibility(View.GONE);
        campoNascimento.setText("");
        campoNascimento.setVisibility(View.GONE);

        switch (tipo) {
            case 1: {
                campoCpf.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                campoNascimento.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public void autenticar() {
        Repository repository = new Repository(new DataBaseBuilder(), this);
        // The authentication data comes from the active user stored through the Repository.
        AutenticacaoUsuario autenticacaoUsuario = repository.RecuperaUsuarioAtivoUsuario();
        this.__exibirAguarde();
        TravellinkServiceUsuario.getInstance().Autenticar(autenticacaoUsuario, new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
            @Override
            public void AoConcluir(AutenticarRS rs) {
                __ocultarAguarde();
                // A reply with a null or empty Token counts as a failure, and the first entry of
                // Erros, when present, replaces the default message. A reply with a token does
                // nothing beyond hiding the wait indicator.
                if (rs.Token == null || rs.Token.isEmpty()) {
                    String mensagem = "Não foi possível autenticar o usuário.";
                    if (rs.Erros != null && rs.Erros.size() > 0) {
                        mensagem = rs.Erros.get(0);
                    }
                    __exibirErro(mensagem);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
                __exibirErro("Não foi possivel concluir a operação.");
            }
        });
    }

    public void buscar() {
        // Both areas are hidden before the request, so data from an earlier search isn't shown
        // while waiting or after a failed lookup.
        areaValidacao.setVisibility(View.GONE);
        areaDadosDoUsuario.setVisibility(View.GONE);

        __exibirAguarde();
        RecuperarUsuario24HorasRQ rq = new RecuperarUsuario24HorasRQ();
        rq.UsuarioLogin = campoUsuario.getText().toString();
        TravellinkServiceUsuario.getInstance().RecuperarUsuario24Horas(rq, new IHttpRequesterUsuario.ConcluirCom<RecuperarUsuario24HorasRS>() {
            @Override
            public void AoConcluir(RecuperarUsuario24HorasRS rs) {
                __ocultarAguarde();
                if (rs.Sucesso) {
                    carregarDadosDoUsuario(rs);
                } else {
                    String mensagem = "Usuário não encontrado.";
                    // The first server exception, when there is one, replaces the default
                    // not-found message.
                    if (rs.Excecoes != null && rs.Excecoes.size() > 0) {
                        mensagem = rs.Excecoes.get(0);
                    }
                    __exibirErro(mensagem);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
                __exibirErro("Não foi possível concluir a operação.");
            }
        });
    }

    public void carregarDadosDoUsuario(RecuperarUsuario24HorasRS usuario) {
        usuarioSelecionado = usuario;
        boolean habilitado = false;
        if (usuario != null) {
            // The user qualifies only when both halves hold. The agency side is met by a null
            // name, by the name "sem agência" in any letter case, or by an enabled agency. The
            // user side needs both the user's 24-hour flag and an existing 24-hour password.
            // Example: an agency named "Sem Agência" with its flag false, plus a user flag of true
            // and a password present, gives SIM.
            if (((usuario.AgenciaNome == null || usuario.AgenciaNome.toLowerCase().equals("sem agência")) || usuario.AgenciaAtendimento24HorasHabilitado)
                    && (usuario.UsuarioAtendimento24HorasHabilitado && usuario.UsuarioTemSenha24Horas)) {
                habilitado = true;
            }

            usuarioNome.setText(usuario.UsuarioNome);
            usuarioAgencia.setText(usuario.AgenciaNome);
            usuarioHabilitado.setText(habilitado ? "SIM" : "NÃO");
            // Resetting the spinner to the placeholder makes the operator choose a validation type
            // again for each loaded user.
            campoValidacaoTipo.setSelection(0);
            areaDadosDoUsuario.setVisibility(View.VISIBLE);
        }
        // A null reply leaves the data area hidden from buscar's reset, and the validation area is
        // shown only for a qualifying user.
        areaValidacao.setVisibility(habilitado ? View.VISIBLE : View.GONE);
    }

    public void validar() {
        // Position 0 is the placeholder, so nothing is sent until a real type is chosen.
        if (validacaoSelecionada == 0) {
            __exibirErro("Selecione um dado para validação.");
            return;
        }
        __exibirAguarde();
        // Type 1 reads the CPF field, and any other type, in practice 2, reads the birth date
        // field.
        String valorCampo = validacaoSelecionada == 1 ? campoCpf.getText().toString() : campoNascimento.getText().toString();
        ValidarUsuario24HorasRQ rq = new ValidarUsuario24HorasRQ();
        rq.CampoCoringaTipo = validacaoSelecionada;
        rq.CampoCoringaValor = valorCampo;
        // usuarioSelecionado must come from a successful search, since its id identifies whose
        // password is requested.
        rq.UsuarioId = usuarioSelecionado.UsuarioId;
        TravellinkServiceUsuario.getInstance().ValidarUsuario24Horas(rq, new IHttpRequesterUsuario.ConcluirCom<ValidarUsuario24HorasRS>() {
            @Override
            public void AoConcluir(ValidarUsuario24HorasRS rs) {
                __ocultarAguarde();
                // On success the returned password is shown in a dialog. Otherwise the first
                // exception message, when present, replaces the default.
                if (rs.Sucesso) {
                    __exibirSenha24h(rs.Senha24Horas);
                } else {
                    String mensagem = "Não foi possível validar os dados.";
                    if (rs.Excecoes != null && rs.Excecoes.size() > 0) {
                        mensagem = rs.Excecoes.get(0);
                    }
                    __exibirErro(mensagem);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
                __exibirErro("Não foi possível concluir a operação.");
            }
        });
    }

    /**
     * These wrappers give the anonymous callbacks short names for the inherited wait and error
     * helpers, with a fixed "Aguarde." message.
     */
    public void __exibirAguarde() {
        this.exibirAguarde("Aguarde.");
    }

    public void __ocultarAguarde() {
        this.ocultarAguarde();
    }

    public void __exibirErro(String mensagem) {
        this.exibirMensagemDeErro(mensagem);
    }

    @TargetApi(23)
    public void __exibirSenha24h(String senha) {
        // The password is the dialog's whole content, shown in a centered 30sp label with 50
        // pixels of top padding. OK just dismisses the dialog, and its listener does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView campoSenha = new TextView(this);
        campoSenha.setText(senha);
        campoSenha.setTextColor(getResources().getColor(R.color.color_NaoVisualizado));
        campoSenha.setTextSize(30);
        campoSenha.setPadding(0, 50, 0, 0);
        campoSenha.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        builder.setTitle("Senha 24 Horas")
                .setView(campoSenha)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
