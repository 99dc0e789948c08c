/*
 * Shows the user's two push-notification switches, portal issuance and app issuance, and saves
 * their state to the server. InicializarTela binds the views and calls output.autenticar. The
 * response's comma-separated PushNotificationAmbiente string is parsed into the shared opcoes
 * list, which carregarOpcoesDeNotificacao then applies to the switches. On confirm, the switch
 * states are turned back into codes and sent through output.salvarAlteracoes. Both requests show a
 * wait indicator first and hide it in every callback branch before reporting success or error.
 */
package br.com.welnevia.highlight.Scene.Usuario.Configuracoes;

import SolteNo.General.GeneralAbstractView;
import SolteNo.Usuario.Configuracoes.UsuarioConfiguracoesView;

import Services.API.IHttpRequesterUsuario;
import Services.API.Usuario.Request.AlterarUsuarioRQ;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Response.AlterarUsuarioRS;
import Services.API.Usuario.Response.AutenticarRS;
import Services.Database.Repository;

import android.content.pm.ActivityInfo;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.General.BaseView;
import br.com.welnevia.highlight.Services.DataBaseBuilder;

import java.util.ArrayList;
import java.util.List;

public class UsuarioConfiguracoesActivity extends UsuarioConfiguracoesView {

    public SwitchCompat notificacaoEmissaoPortal;
    public SwitchCompat notificacaoEmissaoApp;
    public Button botaoConfirmar;
    /**
     * Environment codes last loaded from the server. It starts empty, is refilled only by a
     * successful autenticar response, and saving never changes it.
     */
    public List<Integer> opcoes;

    @Override
    public void InicializarTela() {
        setContentView(R.layout.activity_usuario_configuracoes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        notificacaoEmissaoPortal = (SwitchCompat)findViewById(R.id.__usuario_configuracoes_notificacao_emissao_portal);
        notificacaoEmissaoApp = (SwitchCompat)findViewById(R.id.__usuario_configuracoes_notificacao_emissao_app);
        botaoConfirmar = (Button)findViewById(R.id.__usuario_configuracoes_confirmar);
        opcoes = new ArrayList<>();

        this.__exibirAguarde();
        output.autenticar(new IHttpRequesterUsuario.ConcluirCom<AutenticarRS>() {
            @Override
            public void AoConcluir(AutenticarRS rs) {

                __ocultarAguarde();

                // A non-empty Erros list takes precedence: its first entry is shown and the
                // switches keep their layout state.
                if (rs.Erros != null && rs.Erros.size() > 0) {

                    String mensagem = "Não foi possível concluir a operação.";

                    if (rs.Erros != null && rs.Erros.size() > 0)
                        mensagem = rs.Erros.get(0);

                    __exibirMensagemErro(mensagem);
                }
                else {

                    // A null or empty string leaves opcoes as it was, so the switches are not
                    // touched. Example: "1,14" splits to ["1","14"] and opcoes becomes [1, 14];
                    // each piece must parse as an integer.
                    if (rs.PushNotificationAmbiente != null && !rs.PushNotificationAmbiente.isEmpty()) {
                        String[] ambientes = rs.PushNotificationAmbiente.split(",");
                        // Cleared first so the list holds only the codes of this response.
                        opcoes.clear();

                        for (String ambiente : ambientes)
                            opcoes.add(Integer.parseInt(ambiente));
                    }

                    carregarOpcoesDeNotificacao();
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
                __exibirMensagemErro("Não foi possível concluir a operação.");
            }
        });
    }

    @Override
    public void InicializarEventos() {
        // botaoConfirmar is assigned in InicializarTela, so that method must run before this one.
        botaoConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmarAlteracoes();
            }
        });
    }

    /** Payload ambiente: 1 - Emissão portal / 14 - Emissão app. */
    private void confirmarAlteracoes() {

        AlterarUsuarioRQ rq = new AlterarUsuarioRQ();
        rq.PushNotificationAmbiente = obterOpcoesDeNotificacao();
        // The status is sent as 1 whatever the switches show, even when the code list is empty.
        rq.PushNotificationStatus = 1;

        __exibirAguarde();
        output.salvarAlteracoes(rq, new IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS>() {
            @Override
            public void AoConcluir(AlterarUsuarioRS rs) {

                __ocultarAguarde();

                // On success only a toast appears; the screen stays open and the field opcoes is
                // not updated.
                if (rs.Sucesso) __exibirMensagemDeSucesso("As alterações foram salvas.");

                else {

                    String mensagem = "Não foi possível concluir a operação.";
                    if (rs.Excecoes != null && rs.Excecoes.size() > 0)
                        mensagem = rs.Excecoes.get(0);

                    __exibirMensagemErro(mensagem);
                }
            }

            @Override
            public void AoConcluirComErro(IDefaultRequest request) {
                __ocultarAguarde();
                __exibirMensagemErro("Não foi possível concluir a operação.");
            }
        });
    }

    private void __exibirAguarde() {
        exibirAguarde("Aguarde.");
    }

    private void __ocultarAguarde() {
        ocultarAguarde();
    }

    private void __exibirMensagemErro(String mensagem) {
        exibirMensagemDeErro(mensagem);
    }

    private void __exibirMensagemDeSucesso(String mensagem) {
        Toast toast = Toast.makeText(getApplicationContext(), mensagem, Toast.LENGTH_LONG);
        toast.show();
    }

    private List<Integer> obterOpcoesDeNotificacao() {

        // This local list shadows the field, so building the payload never alters the loaded
        // opcoes. Example: only the app switch checked gives [14], both give [1, 14], and none
        // gives [].
        List<Integer> opcoes = new ArrayList<Integer>();

        if (notificacaoEmissaoPortal.isChecked())
            opcoes.add(1);

        if (notificacaoEmissaoApp.isChecked())
            opcoes.add(14);

        return opcoes;
    }

    public void carregarOpcoesDeNotificacao()
    {
        atribuirOpcoesDeNotificacao(opcoes);
    }

    public void atribuirOpcoesDeNotificacao(List<Integer> opcoes) {

        // An empty list changes nothing and leaves both switches as the layout set them. Otherwise
        // each switch is checked exactly when its code is present, e.g. [14] turns portal off and
        // app on.
        if (opcoes.size() != 0) {
            notificacaoEmissaoPortal.setChecked(opcoes.indexOf(1) >= 0);
            notificacaoEmissaoApp.setChecked(opcoes.indexOf(14) >= 0);
        }
    }

    public UsuarioConfiguracoesRouter createRouter(){
        return new UsuarioConfiguracoesRouter();
    }

    public GeneralAbstractView generalView(){
        return new BaseView();
    }

    /**
     * Each call builds a new Repository from a new DataBaseBuilder and this activity.
     */
    protected Repository createDatabase(){
        return new Repository(new DataBaseBuilder(), this);
    }
}
