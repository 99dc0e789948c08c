/*
 * An abstract Android login activity that subclasses finish by binding the widgets and supplying
 * the database, router and push notification service. onCreate passes those factories to
 * LoginConfigurator and then lets the subclass build the page. User actions read the widgets,
 * build request models and hand them to `output`. The other side calls back the display methods
 * here, which mark fields with errors, open security-token dialogs or move on through `router`.
 * Token dialogs keep the result in `output`, which also decides where the flow goes next.
 */
package SolteNo.Login;

import SolteNo.General.AutenticacaoView;
import SolteNo.Login.Models.Autenticacao;
import SolteNo.Login.Models.ValidarTokenDeSeguranca;

import Services.API.Aereo.Classes.ConfiguracoesUsuario;
import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.Database.Repository;
import Services.IPushNotificationService;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public abstract class LoginView extends AutenticacaoView implements LoginInterfaces.LoginViewInput, LoginInterfaces.LoginPresenterOutput {

    // region Atributos.

    public View mLoginFormView;
    public View mProgressView;

    /**
     * efetuarLogin reads loginText and passwordText without a null check, so
     * iniciarElementosDaPagina must assign both.
     */
    public EditText loginText;
    public EditText passwordText;
    /**
     * Both point-of-sale widgets are optional; when both are set, the text field wins in
     * efetuarLogin.
     */
    public RadioGroup pontoDeVendaGroup;
    public AutoCompleteTextView pontoDeVendaText;

    /**
     * Holds the input of the newest dialog from requisitarTokenDeSeguranca. It stays null until
     * that dialog is first built, which is why the error method checks it.
     */
    public EditText tokenDeSegurancaText;

    public TextView recuperarSenha;

    /**
     * Replaced on each token request, so only the latest dialog is reachable from here.
     */
    public AlertDialog modalTokenDeSeguranca;

    // endregion

    // region Lifecycle.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wiring comes before page setup, so any listener that iniciarElementosDaPagina installs
        // finds the collaborators already in place.
        LoginConfigurator.Configure(this, createDatabase(), createRouter(), createPushNotification());
        iniciarElementosDaPagina();
    }

    // endregion

    // region Controles de Tela.

    public abstract void iniciarElementosDaPagina();

    /**
     * Clears old field errors, reads login, password and point of sale, and sends one
     * authentication request. The request is not sent when the point of sale is typed but empty.
     */
    protected void efetuarLogin() {
        loginText.setError(null);
        passwordText.setError(null);

        String login = loginText.getText().toString();
        String password = passwordText.getText().toString();
        String pontoDeVenda = "";

        if (pontoDeVendaText != null) {
            pontoDeVenda = pontoDeVendaText.getText().toString();
            // O código do ponto de venda vem antes do primeiro espaço.
            int espaco = pontoDeVenda.indexOf(" ");
            if (espaco >= 0) {
                pontoDeVenda = pontoDeVenda.substring(0, espaco);
            }

            // A leading space gives index 0 and so an empty code, which stops the login here with
            // a toast. When neither widget exists, the code stays "" and the login still goes
            // ahead.
            if (pontoDeVenda.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Ponto de venda obrigatório. Insira para prosseguir.", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (pontoDeVendaGroup != null) {
            pontoDeVenda = getPontoDeVenda();
        }

        // The fourth argument is always false from this screen.
        output.efetuarLogin(Autenticacao.createRequest(login, password, pontoDeVenda, false));
    }

    @Override
    public void exibirErroDeLoginNaoInformado() {
        loginText.setError("Informe o login");
        loginText.requestFocus();
    }

    @Override
    public void exibirErroDeSenhaNaoInformada() {
        passwordText.setError("Informe a senha");
        passwordText.requestFocus();
    }

    @Override
    public void exibirErroTokenDeSegurancaNaoInformado() {
        // Called before any token dialog has been built, this does nothing.
        if (tokenDeSegurancaText != null) {
            tokenDeSegurancaText.setError("Informe o token de segurança");
        }
    }

    protected abstract String getPontoDeVenda();

    @Override
    public void prosseguirParaGerenciarIdentificacao(String pontoDeVenda) {
        router.prosseguirParaGerenciarIdentificacao(this, pontoDeVenda);
    }

    @Override
    public void prosseguirParaTelaPrincipal() {
        router.prosseguirParaTelaPrincipal(this);
    }

    @Override
    public void prosseguirParaTelaPrincipal(ConfiguracoesUsuario rs) {
        router.prosseguirParaTelaPrincipal(this, rs);
    }

    @TargetApi(13) //Android 3.2
    private void showProgress(final boolean show) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            mLoginFormView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void exibirMensagemDeErro(String... erros) {
        // Joins the messages with ", " and hands them to the single-string overload, so ("a", "b")
        // is shown as "a, b".
        exibirMensagemDeErro(TextUtils.join(", ", erros));
    }

    @Override
    public void exibirMensagemDeConexaoIndisponivel() {
    }

    // endregion

    // region Factories.

    protected abstract Repository createDatabase();

    protected abstract IPushNotificationService createPushNotification();

    protected abstract LoginRouter createRouter();

    @Override
    public void requisitarTokenDeSeguranca(String mensagem, final String pontoDeVenda) {
        // Builds a dialog with a numeric single-line field and sends the typed token, together
        // with the caller's point of sale, for validation.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("Segurança");
        alertDialog.setMessage(mensagem);

        tokenDeSegurancaText = new EditText(this);
        tokenDeSegurancaText.setSingleLine(true);
        tokenDeSegurancaText.setMaxLines(1);
        tokenDeSegurancaText.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tokenDeSegurancaText.setLayoutParams(lp);

        alertDialog.setView(tokenDeSegurancaText);

        // No listener is given here, so a tap would not close the dialog on its own. The real
        // listener is attached in onShow, which keeps the dialog open after a rejected token so
        // the user can try again.
        alertDialog.setPositiveButton("Acessar", null);

        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog; nothing is sent.
                dialog.cancel();
            }
        });

        modalTokenDeSeguranca = alertDialog.create();

        modalTokenDeSeguranca.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The button exists only once the dialog is shown, which is why it is looked up
                // inside this listener.
                Button b = modalTokenDeSeguranca.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String token = tokenDeSegurancaText.getText().toString();
                        // Each tap sends the current text, even when it is empty, and leaves
                        // empty-field handling to the receiver.
                        output.validarTokenDeSeguranca(ValidarTokenDeSeguranca.createRequest(token), pontoDeVenda);
                    }
                });
            }
        });

        modalTokenDeSeguranca.show();
    }

    // endregion

    @Override
    public void ValidarSegurancaToken() {
        // Uses the framework AlertDialog, unlike the support-library dialog above. Here the
        // builder's own listener closes the dialog on "Prosseguir" before the result arrives.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        final EditText campoTokenDeSeguranca =  new EditText(this);
        campoTokenDeSeguranca.setRawInputType(InputType.TYPE_CLASS_NUMBER);

        // With posicao 2 the prompt reads "Digite o Token N° 2:"; with 0 or a negative value it
        // reads "Digite o Token:".
        final int posicao = this.output.getPosicaoToken();
        String s = "Digite o Token";

        if (posicao > 0)
            s = s + " N° " + posicao + ":";
        else
            s = s + ":";

        builder.setTitle("Token de Segurança").setMessage(s).setView(campoTokenDeSeguranca);

        builder.setPositiveButton("Prosseguir", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Every outcome of the callback, including the error path, hides this waiting
                // indicator again.
                exibirAguarde("Aguarde.");

                String tokenDeSeguranca = campoTokenDeSeguranca.getText().toString();

                output.ValidarSegurancaToken(tokenDeSeguranca, new IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS>() {
                    @Override
                    public void AoConcluir(ValidarSegurancaTokenRS rs) {
                        // On success the token requirement is cleared before navigating, and
                        // bGerenciarIdentificacao picks the screen that comes next.
                        if (rs.TokenValidado) {
                            ocultarAguarde();

                            output.setRequerValidacaoDeToken(false);

                            if (output.bGerenciarIdentificacao())
                                prosseguirParaGerenciarIdentificacao();
                            else
                                prosseguirParaTelaPrincipal();
                        } else  {
                            ocultarAguarde();

                            exibirMensagemDeErro("Token inválido.");
                        }
                    }

                    @Override
                    public void AoConcluirComErro(IDefaultRequest request) {
                        ocultarAguarde();
                        exibirMensagemDeErro("Não foi possível concluir a operação.");
                    }
                });
            }
        });

        // The empty listener still lets the builder close the dialog, with no request sent.
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
