/*
 * Robolectric tests drive the 24-hour password desk and the notification settings screen through
 * their real views against the test server. Each desk test logs in as the attendant, opens the
 * desk from the main screen and waits for its wait dialog to close. Lookups go through buscar,
 * which types a login, taps search and waits again. A validation picks a spinner position with
 * tipo, types the data and taps validate, then reads the dialog that appears. The settings test
 * saves one toggle, checks the server's record and reopens the screen to see the stored state.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Usuario.Atendimento24h.UsuarioAtendimento24hActivity;
import br.com.welnevia.highlight.Scene.Usuario.Configuracoes.UsuarioConfiguracoesActivity;

import standin.ws.Comum;

/** The 24-hour password desk and the notification settings. */
public class UsuarioTest extends TesteDoApp {

    @Test
    public void atendimento24HorasMostraASenhaDoUsuario() throws Exception {
        UsuarioAtendimento24hActivity balcao = abrirBalcao();
        buscar(balcao, "fabio.nunes");
        assertEquals("Fábio Nunes", texto(balcao, R.id.__usuario_atendimento24h_nome));
        assertEquals("Paulista Viagens", texto(balcao, R.id.__usuario_atendimento24h_agencia));
        assertEquals("SIM", texto(balcao, R.id.__usuario_atendimento24h_habilitado));
        assertEquals(View.VISIBLE, balcao.areaValidacao.getVisibility());

        // Position 1 selects CPF; a matching CPF makes validate open a dialog with the title, the
        // password and the OK button.
        tipo(balcao, 1);
        digitar(balcao, R.id.__usuario_atendimento24h_cpf, "159.357.246-80");
        clicar(balcao, R.id.__usuario_atendimento24h_botaoValidar);
        Dialog senha = dialogo(null);
        assertEquals("Senha 24 Horas | 4812 | OK", textosDoDialogo(senha));
        senha.dismiss();

        // The same user validated by birth date must give the same password, 4812, so both paths
        // reach one answer.
        tipo(balcao, 2);
        assertEquals(View.VISIBLE, balcao.findViewById(R.id.__usuario_atendimento24h_nascimento).getVisibility());
        // The field masks typed digits as a date, so "09021992" reads back as "09/02/1992".
        digitar(balcao, R.id.__usuario_atendimento24h_nascimento, "09021992");
        assertEquals("09/02/1992", texto(balcao, R.id.__usuario_atendimento24h_nascimento));
        clicar(balcao, R.id.__usuario_atendimento24h_botaoValidar);
        assertEquals("Senha 24 Horas | 4812 | OK", textosDoDialogo(dialogo(senha)));
    }

    @Test
    public void atendimento24HorasRecusa() throws Exception {
        UsuarioAtendimento24hActivity balcao = abrirBalcao();
        buscar(balcao, "fabio.nunes");
        // Validating while the spinner is still at position 0 is refused before any data is
        // checked.
        clicar(balcao, R.id.__usuario_atendimento24h_botaoValidar);
        Dialog erro = dialogo(null);
        assertTrue(textosDoDialogo(erro).contains("Selecione um dado para validação."));
        erro.dismiss();

        tipo(balcao, 1);
        digitar(balcao, R.id.__usuario_atendimento24h_cpf, "111.111.111-11");
        clicar(balcao, R.id.__usuario_atendimento24h_botaoValidar);
        Dialog cpf = dialogo(erro);
        assertTrue(textosDoDialogo(cpf).contains("O CPF não confere com o cadastro do usuário."));
        cpf.dismiss();

        // Ana has no 24-hour service: her data shows without the validation
        buscar(balcao, "ana.souza");
        assertEquals("NÃO", texto(balcao, R.id.__usuario_atendimento24h_habilitado));
        assertEquals(View.GONE, balcao.areaValidacao.getVisibility());

        // An unknown login shows an error and hides the user data area left over from Ana's
        // search.
        digitar(balcao, R.id.__usuario_atendimento24h_usuario, "ninguem");
        clicar(balcao, R.id.__usuario_atendimento24h_botaoBuscar);
        assertTrue(textosDoDialogo(dialogo(cpf)).contains("Usuário não encontrado."));
        assertEquals(View.GONE, balcao.areaDadosDoUsuario.getVisibility());
    }

    @Test
    public void configuracoesDeNotificacao() throws Exception {
        MainActivity main = (MainActivity) entrar("ana.souza", "ana123");
        UsuarioConfiguracoesActivity config = abrirConfiguracoes(main);
        assertTrue(config.notificacaoEmissaoPortal.isChecked());
        assertTrue(config.notificacaoEmissaoApp.isChecked());

        // Only app notifications are turned off, so the server's push field for ana.souza must
        // read "1" while portal notifications stay on.
        config.notificacaoEmissaoApp.setChecked(false);
        clicar(config, R.id.__usuario_configuracoes_confirmar);
        // The toast appears only after the service answers, so the server record is read after
        // this wait.
        esperar(() -> "As alterações foram salvas.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Comum.texto(servidor.dados().usuarioPorLogin("ana.souza"), "push"));

        // A new screen instance must load its switches from the server, proving the change was
        // stored and not just kept in the view.
        config.finish();
        UsuarioConfiguracoesActivity outra = abrirConfiguracoes(main);
        assertTrue(outra.notificacaoEmissaoPortal.isChecked());
        assertFalse(outra.notificacaoEmissaoApp.isChecked());
    }

    /** Elisa, a 24-hour attendant, opens the desk from the main screen. */
    private static UsuarioAtendimento24hActivity abrirBalcao() throws Exception {
        MainActivity main = (MainActivity) entrar("elisa.prado", "elisa123");
        clicar(main, R.id.main_botao_senha_emergencia);
        UsuarioAtendimento24hActivity balcao = proxima(main, UsuarioAtendimento24hActivity.class);
        // The desk shows a wait dialog while it loads, so tests wait for it before touching the
        // fields.
        esperarAguarde();
        return balcao;
    }

    private static UsuarioConfiguracoesActivity abrirConfiguracoes(MainActivity main) throws Exception {
        clicar(main, R.id.__main_botao_usuarioConfiguracoes);
        UsuarioConfiguracoesActivity config = proxima(main, UsuarioConfiguracoesActivity.class);
        esperarAguarde();
        return config;
    }

    private static void buscar(UsuarioAtendimento24hActivity balcao, String login) throws Exception {
        digitar(balcao, R.id.__usuario_atendimento24h_usuario, login);
        clicar(balcao, R.id.__usuario_atendimento24h_botaoBuscar);
        esperarAguarde();
        assertEquals(View.VISIBLE, balcao.areaDadosDoUsuario.getVisibility());
    }

    /** Picks a validation type in the spinner (0 Selecione, 1 CPF, 2 birth date). */
    private static void tipo(UsuarioAtendimento24hActivity balcao, int posicao) {
        balcao.campoValidacaoTipo.setSelection(posicao);
        // Idling the main looper runs the spinner's selection callback, which shows or hides the
        // matching input before the test types.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's wait dialog is gone (the service answered). */
    private static void esperarAguarde() throws Exception {
        // Polls the most recent dialog, which is the wait dialog of the last request, until it
        // stops showing.
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
