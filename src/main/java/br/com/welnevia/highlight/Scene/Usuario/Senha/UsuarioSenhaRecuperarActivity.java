/*
 * Lets a user ask for password recovery by entering a username, a security token and one identity
 * field picked when the screen is set up. onCreate hides the title bar, sets the layout, then
 * calls InicializarTela followed by InicializarEventos, because the click handler reads views that
 * the first call binds. Tapping the button sends an EsqueciMinhaSenhaRQ through the
 * TravellinkServiceUsuario singleton. On success a toast is shown and the activity finishes. On
 * failure an error is shown and the screen stays open.
 */
package br.com.welnevia.highlight.Scene.Usuario.Senha;

import BaseComponents.DateTextWatcher;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Usuario.Senha.UsuarioSenhaRecuperarView;

import Services.API.IHttpRequesterUsuario;
import Services.API.TravellinkServiceUsuario;
import Services.API.Usuario.Request.EsqueciMinhaSenhaRQ;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Response.EsqueciMinhaSenhaRS;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;

import java.util.Calendar;

public class UsuarioSenhaRecuperarActivity extends UsuarioSenhaRecuperarView {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to be called before setContentView, or Android throws an
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_usuario_senha_recuperar);

		InicializarTela();	
        InicializarEventos();
	}

    @Override
    public void InicializarTela() {

        // These fields are declared in a superclass. They are assigned here and read later by the
        // click handler.
        usuario = (EditText) findViewById(R.id.__usuario_senha_recuperar_usuario);
        cpf = (EditText) findViewById(R.id.__usuario_senha_recuperar_cpf);
        nascimento = (EditText) findViewById(R.id.__usuario_senha_recuperar_nascimento);
        tokenDeSeguranca = (EditText) findViewById(R.id.__usuario_senha_recuperar_tokenDeSeguranca);
        botaoSolicitar = (Button) findViewById(R.id.__usuario_senha_recuperar_botaoSolicitar);

        // Alterna entre CPF (1) e data de nascimento (2) conforme o segundo atual
        int segundoAtual = Calendar.getInstance().get(Calendar.SECOND);
        // Example: at second 37, 37 % 2 is 1, so type 2 is chosen and only nascimento is made
        // visible here. The choice stays fixed until InicializarTela runs again.
        if (segundoAtual % 2 == 0) {
            campoCoringaTipo = 1;
            cpf.setVisibility(View.VISIBLE);
        }
        else {
            campoCoringaTipo = 2;
            // The watcher reports its text and cursor position through this delegate, which writes
            // both back into nascimento.
            DateTextWatcher textWatcher = new DateTextWatcher(new DateTextWatcher.DateTextWatcherDelegate() {
                @Override
                public void setText(String text) {
                    nascimento.setText(text);
                }

                @Override
                public void setSelection(int selection) {
                    nascimento.setSelection(selection);
                }
            });
            nascimento.addTextChangedListener(textWatcher);
            nascimento.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
	public void InicializarEventos() {

        this.botaoSolicitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UsuarioSenhaRecuperarActivity.this.__exibirAguarde();

                EsqueciMinhaSenhaRQ rq = new EsqueciMinhaSenhaRQ();
                rq.Usuario = UsuarioSenhaRecuperarActivity.this.usuario.getText().toString();
                // Only the field that matches campoCoringaTipo is read, so text in the other one
                // is ignored; e.g. type 1 sends the CPF text.
                rq.CampoCoringaValor = campoCoringaTipo == 1 ? cpf.getText().toString() : nascimento.getText().toString();
                rq.CampoCoringaTipo = campoCoringaTipo;
                rq.TokenDeSeguranca = UsuarioSenhaRecuperarActivity.this.tokenDeSeguranca.getText().toString();

                TravellinkServiceUsuario.getInstance().EsqueciMinhaSenha(rq, new IHttpRequesterUsuario.ConcluirCom<EsqueciMinhaSenhaRS>() {
                    @Override
                    public void AoConcluir(EsqueciMinhaSenhaRS rs) {

                        UsuarioSenhaRecuperarActivity.this.__ocultarAguarde();

                        if (rs.Sucesso) {

                            UsuarioSenhaRecuperarActivity.this.__exibirSuceso("Senha enviada para o email cadastrado");
                            // The screen closes only on success. Every failure path leaves it open
                            // so the user can try again.
                            UsuarioSenhaRecuperarActivity.this.__fechar();
                        }
                        else {
                            
                            String mensagem = "Não foi possível concluir a operação.";
                            // When the server returns exceptions, the first one replaces the
                            // default message.
                            if (rs.Excecoes != null && rs.Excecoes.size() > 0)
                                mensagem = rs.Excecoes.get(0);
                            
                            UsuarioSenhaRecuperarActivity.this.__exibirErro(mensagem);
                        }
                    }

                    @Override
                    public void AoConcluirComErro(IDefaultRequest request) {

                        UsuarioSenhaRecuperarActivity.this.__ocultarAguarde();
                        // A request that fails outright gets a fixed message instead of any text
                        // from the server.
                        UsuarioSenhaRecuperarActivity.this.__exibirErro("Não foi concluir a operação.");
                    }
                });
            }
        });
	}

    public void __fechar() {
        this.finish();
    }

    public void __exibirSuceso(String mensagem) {
        Toast.makeText(this, mensagem, Toast.LENGTH_LONG).show();
    }

    public void __exibirAguarde() {
        exibirAguarde("Aguarde.");
    }

    public void __ocultarAguarde() {
        ocultarAguarde();
    }

    public void __exibirErro(String mensagem) {
        exibirMensagemDeErro(mensagem);
    }

    /**
     * Returns a new BaseView on every call.
     */
    public GeneralAbstractView generalView(){
        return new BaseView();
    }
}
