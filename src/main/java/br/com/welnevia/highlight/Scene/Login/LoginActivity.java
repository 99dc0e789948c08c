/*
 * Wires up the login screen. It hands the repository, router and OneSignal push service to its
 * base class, binds the email and password fields and the buttons, and returns the selected
 * point-of-sale radio button as text. The sign-in button and the keyboard action on the password
 * field both call efetuarLogin. After authentication, the user's unit, agency and name are tagged
 * in Crashlytics.
 */
package br.com.welnevia.highlight.Scene.Login;

import SolteNo.Login.LoginInterfaces;
import SolteNo.Login.LoginView;

import Services.API.Aereo.Response.AutenticacaoRS;
import Services.Database.Repository;
import Services.IPushNotificationService;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Usuario.Senha.UsuarioSenhaRecuperarActivity;
import br.com.welnevia.highlight.Services.DataBaseBuilder;
import br.com.welnevia.highlight.Services.OneSignalPushNotificationService;

import com.crashlytics.android.Crashlytics;

public class LoginActivity extends LoginView implements  LoginInterfaces.LoginViewInput, LoginInterfaces.LoginPresenterOutput {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }
    @Override
    protected Repository createDatabase() {

        // Each call builds a new Repository from a DataBaseBuilder, with this activity as the
        // Context.
        return new Repository(new DataBaseBuilder(), this);
    }

    @Override
    protected SolteNo.Login.LoginRouter createRouter() {

        return new LoginRouter();
    }

    @Override
    protected IPushNotificationService createPushNotification() {
        return new OneSignalPushNotificationService();
    }

    @Override
    protected String getPontoDeVenda() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so a button in
        // pontoDeVendaGroup must be selected before this runs. The checked button's label text is
        // what is returned.
        RadioButton rd = (RadioButton) findViewById(pontoDeVendaGroup.getCheckedRadioButtonId());

        return rd.getText().toString();
    }



    @Override
    public void iniciarElementosDaPagina() {

        // The layout is set first so that every findViewById below resolves.
        setContentView(R.layout.activity_login);

        loginText = (EditText) findViewById(R.id.email);

        passwordText = (EditText) findViewById(R.id.password);
        passwordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Login starts when the action id equals the layout's R.id.login value or is
                // IME_NULL, which Enter on a hardware keyboard sends. Returning true consumes the
                // event, and any other action falls through to default handling.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    efetuarLogin();
                    return true;
                }
                return false;
            }
        });

        recuperarSenha = (TextView) findViewById(R.id.recuperarSenha);
        // LinkMovementMethod makes links in the text respond to taps. The click listener below
        // also opens the password recovery screen.
        recuperarSenha.setMovementMethod(LinkMovementMethod.getInstance());
        recuperarSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recuperarSenha();
            }
        });




        Button mEmailSignInButton = (Button) findViewById(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                efetuarLogin();
            }
        });

        mLoginFormView = findViewById(R.id.login_form);
        mProgressView = findViewById(R.id.login_progress);

    }


    public void recuperarSenha() {
        // The intent carries no flags, so the login screen stays in the back stack under the
        // recovery screen.
        Intent intent = new Intent(this, UsuarioSenhaRecuperarActivity.class);
        startActivity(intent);
    }

    @Override
    public void requisitarTokenDeSeguranca(String mensagem)
    {

    }
    @Override
    public void prosseguirParaGerenciarIdentificacao() {
        // Hands this activity to the router, whose LoginRouter implementation finishes it after
        // starting the identification screen.
        router.prosseguirParaGerenciarIdentificacao(this);
    }


    @Override
    public void crashLyticsAuth(AutenticacaoRS auth) {
        // The identifier joins unit and agency with a slash, so unit "A" and agency "B" give
        // "A/B". auth.Identificacao must be non-null.
        Crashlytics.setUserIdentifier(String.format("%s/%s",auth.Identificacao.NomeUnidadeOperacional,auth.Identificacao.NomeAgencia));
        Crashlytics.setUserName(auth.Identificacao.NomeUsuario);
    }
}
