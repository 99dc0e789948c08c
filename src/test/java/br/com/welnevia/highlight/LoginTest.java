/*
 * Covers the login flows against the test server: plain login, a refused login and empty fields, a
 * security card prompt, tokens issued by the server, the unit, agency and client choice, and the
 * forgotten-password screen. Dialogs are read through dialogo, which takes the dialog shown
 * before, or null when there was none. escolher at the end drives each autocomplete of the
 * identification screen and returns what the autocomplete offered. Results are checked on screen,
 * in the user the app stored and, for the password e-mail, in the test server's data.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.GerenciarIdentificacao.GerenciarIdentificacaoActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import br.com.welnevia.highlight.Scene.Usuario.Senha.UsuarioSenhaRecuperarActivity;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import standin.ws.Comum;

/** Logging in (password, security card, server token), choosing unit/agency/client, and the forgotten password. */
public class LoginTest extends TesteDoApp {

    @Test
    public void entraComLoginESenha() throws Exception {
        // This user has a single identification, so login leads straight to the main screen.
        Activity main = entrar("ana.souza", "ana123");

        assertEquals(MainActivity.class, main.getClass());
        assertEquals("OLÁ ANA SOUZA", texto(main, R.id.main_nome_usuario));
        assertEquals("UNIDADE: SÃO PAULO", texto(main, R.id.main_nome_unidade));
        assertEquals("AGÊNCIA: PAULISTA VIAGENS", texto(main, R.id.main_nome_agencia));
        // The client line stays hidden when no client is set.
        assertEquals(View.GONE, main.findViewById(R.id.main_nome_cliente).getVisibility());
        AutenticacaoUsuario guardado = usuarioGuardado(main);
        assertEquals("ana.souza", guardado.getLogin());
        assertEquals("Paulista Viagens", guardado.getIdentificacao().NomeAgencia);
    }

    @Test
    public void loginRecusado() throws Exception {
        LoginActivity login = abrirLogin();
        digitar(login, R.id.email, "ana.souza");
        digitar(login, R.id.password, "errada");
        clicar(login, R.id.email_sign_in_button);
        // A wrong password shows an error dialog and starts no screen.
        assertTrue(textosDoDialogo(dialogo(null)).contains("Usuário ou senha inválidos."));
        assertNull(shadowOf(login).peekNextStartedActivity());

        digitar(login, R.id.email, "");
        digitar(login, R.id.password, "ana123");
        clicar(login, R.id.email_sign_in_button);
        // An empty login is caught by the field's error before any request is made.
        assertEquals("Informe o login", ((EditText) login.findViewById(R.id.email)).getError().toString());

        digitar(login, R.id.email, "ana.souza");
        digitar(login, R.id.password, "");
        clicar(login, R.id.email_sign_in_button);
        // Filling the login in again clears its earlier error, and now only the password field is
        // flagged.
        assertNull(((EditText) login.findViewById(R.id.email)).getError());
        assertEquals("Informe a senha", ((EditText) login.findViewById(R.id.password)).getError().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void cartaoDeSeguranca() throws Exception {
        LoginActivity login = abrirLogin();
        digitar(login, R.id.email, "carla.mendes");
        digitar(login, R.id.password, "carla123");
        clicar(login, R.id.email_sign_in_button);
        Dialog cancelado = dialogo(null);
        // The first prompt asks for position 1 of the card.
        assertTrue(textosDoDialogo(cancelado).contains("Segurança | Informe o valor da posição 1 do cartão de segurança."));
        // Cancelling uses the negative button of the support AlertDialog, and performClick returns
        // true only when a click listener ran.
        assertTrue(((android.support.v7.app.AlertDialog) cancelado).getButton(Dialog.BUTTON_NEGATIVE).performClick());

        // A cancelled card prompt does not lock the next login out
        clicar(login, R.id.email_sign_in_button);
        Dialog cartao = dialogo(cancelado);
        // Logging in again asks for a different position of the card.
        assertTrue(textosDoDialogo(cartao).contains("Segurança | Informe o valor da posição 2 do cartão de segurança."));

        // Position 2 of her card is 905
        campo(cartao).setText("318");
        confirmar(cartao);
        Dialog erro = dialogo(cartao);
        // A wrong value shows an error while the card prompt stays, and its field is used again
        // once the error is dismissed.
        assertTrue(textosDoDialogo(erro).contains("Token informado é inválido!"));
        erro.dismiss();

        campo(cartao).setText("905");
        confirmar(cartao);
        // The right value for the requested position opens the main screen of that user's agency.
        MainActivity main = proxima(login, MainActivity.class);
        assertEquals("OLÁ CARLA MENDES", texto(main, R.id.main_nome_usuario));
        assertEquals("AGÊNCIA: COPACABANA TOUR", texto(main, R.id.main_nome_agencia));
        assertEquals("carla.mendes", usuarioGuardado(main).getLogin());
    }

    @Test
    public void tokenDeSegurancaDoServidor() throws Exception {
        // Diego must give one of his server tokens at login: first a wrong one, then, logging in again, the right one
        LoginActivity login = abrirLogin();
        digitar(login, R.id.email, "diego.rocha");
        digitar(login, R.id.password, "diego123");
        clicar(login, R.id.email_sign_in_button);
        Dialog token = dialogo(null);
        // The server's prompt asks for token number 1.
        assertTrue(textosDoDialogo(token).contains("Token de Segurança | Digite o Token N° 1:"));
        campo(token).setText("2640");
        confirmar(token);
        assertTrue(textosDoDialogo(dialogo(token)).contains("Token inválido."));
        // After the wrong token, the error dialog is shown and no screen has started.
        assertNull(shadowOf(login).peekNextStartedActivity());

        Dialog erro = ShadowDialog.getLatestDialog();
        erro.dismiss();
        clicar(login, R.id.email_sign_in_button);
        token = dialogo(erro);
        // The same value refused for token 1 is accepted for token 2, so the check depends on
        // which token number was asked.
        assertTrue(textosDoDialogo(token).contains("Digite o Token N° 2:"));
        campo(token).setText("2640");
        confirmar(token);
        MainActivity main = proxima(login, MainActivity.class);
        assertEquals("OLÁ DIEGO ROCHA", texto(main, R.id.main_nome_usuario));
        assertEquals("UNIDADE: NORDESTE", texto(main, R.id.main_nome_unidade));
    }

    @Test
    public void tokenVazioERecusado() throws Exception {
        // Confirming the token prompt with nothing typed: refused at once, the wait goes away, no login
        LoginActivity login = abrirLogin();
        digitar(login, R.id.email, "diego.rocha");
        digitar(login, R.id.password, "diego123");
        clicar(login, R.id.email_sign_in_button);
        Dialog token = dialogo(null);
        // The token prompt is confirmed with its field left empty.
        confirmar(token);
        assertTrue(textosDoDialogo(dialogo(token)).contains("Token inválido."));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void escolheUnidadeAgenciaECliente() throws Exception {
        Activity tela = entrar("bruno.lima", "bruno123");
        // A user offered several units is sent to the identification screen instead of the main
        // screen.
        assertEquals(GerenciarIdentificacaoActivity.class, tela.getClass());
        GerenciarIdentificacaoActivity identificacao = (GerenciarIdentificacaoActivity) tela;
        assertEquals("Usuário: Bruno Lima", texto(identificacao, R.id.identificacao_nome_usuario));
        assertEquals("Agência: Paulista Viagens", texto(identificacao, R.id.identificacao_nome_agencia));

        // escolher returns the offered items as a bracketed list, so this checks both which units
        // are offered and their order.
        assertEquals("[São Paulo, Rio de Janeiro, Nordeste]", escolher(identificacao.autoCompleteUnidade, "Rio de Janeiro"));
        // The agencies offered follow from the unit picked before.
        assertEquals("[Copacabana Tour, Barra Executiva]", escolher(identificacao.autoCompleteAgencia, "Barra Executiva"));
        // Picking this agency makes the client picker appear.
        assertEquals(View.VISIBLE, identificacao.viewsCliente.getVisibility());
        assertEquals("[Petroquímica Guanabara, Rede Carioca de Hotéis]",
                escolher(identificacao.autoCompleteCliente, "Rede Carioca de Hotéis"));
        clicar(identificacao, R.id.identificacao_botao_prosseguir);

        MainActivity main = proxima(identificacao, MainActivity.class);
        // Continuing opens the main screen and finishes the identification screen.
        assertTrue(identificacao.isFinishing());
        assertEquals("UNIDADE: RIO DE JANEIRO", texto(main, R.id.main_nome_unidade));
        assertEquals("AGÊNCIA: BARRA EXECUTIVA", texto(main, R.id.main_nome_agencia));
        assertEquals("CLIENTE: REDE CARIOCA DE HOTÉIS", texto(main, R.id.main_nome_cliente));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_nome_cliente).getVisibility());
        AutenticacaoUsuario guardado = usuarioGuardado(main);
        // The stored identification keeps the ids of the chosen unit, agency and client, not only
        // their names.
        assertEquals(Integer.valueOf(2), guardado.getIdentificacao().Unidade);
        assertEquals(Integer.valueOf(22), guardado.getIdentificacao().Agencia);
        assertEquals(Integer.valueOf(522), guardado.getIdentificacao().Cliente);
        assertEquals("Rede Carioca de Hotéis", guardado.getIdentificacao().NomeCliente);
    }

    @Test
    public void agenciaNaoCorporativaNaoLevaOClienteAnterior() throws Exception {
        GerenciarIdentificacaoActivity identificacao = (GerenciarIdentificacaoActivity) entrar("bruno.lima", "bruno123");
        escolher(identificacao.autoCompleteUnidade, "Rio de Janeiro");
        escolher(identificacao.autoCompleteAgencia, "Barra Executiva");
        escolher(identificacao.autoCompleteCliente, "Rede Carioca de Hotéis");
        escolher(identificacao.autoCompleteAgencia, "Copacabana Tour");
        // Switching to an agency without clients hides the client picker again, even though a
        // client was already picked.
        assertEquals(View.GONE, identificacao.viewsCliente.getVisibility());
        clicar(identificacao, R.id.identificacao_botao_prosseguir);

        MainActivity main = proxima(identificacao, MainActivity.class);
        assertEquals("AGÊNCIA: COPACABANA TOUR", texto(main, R.id.main_nome_agencia));
        // The earlier client does not carry over, and the stored client id is 0.
        assertEquals(Integer.valueOf(0), usuarioGuardado(main).getIdentificacao().Cliente);
    }

    @Test
    public void esqueciMinhaSenha() throws Exception {
        LoginActivity login = abrirLogin();
        clicar(login, R.id.recuperarSenha);
        UsuarioSenhaRecuperarActivity recuperar = proxima(login, UsuarioSenhaRecuperarActivity.class);

        // The screen asks either the CPF or the birth date (it picks by the clock)
        boolean cpf = recuperar.findViewById(R.id.__usuario_senha_recuperar_cpf).getVisibility() == View.VISIBLE;
        digitar(recuperar, R.id.__usuario_senha_recuperar_usuario, "ana.souza");
        // The test follows the screen's choice: the CPF field's visibility decides which field is
        // filled and with which value.
        digitar(recuperar, cpf ? R.id.__usuario_senha_recuperar_cpf : R.id.__usuario_senha_recuperar_nascimento,
                cpf ? "12345678909" : "12041985");
        digitar(recuperar, R.id.__usuario_senha_recuperar_tokenDeSeguranca, "9999");
        clicar(recuperar, R.id.__usuario_senha_recuperar_botaoSolicitar);
        // A wrong security token shows an error dialog, keeps the screen open and sends no e-mail.
        assertTrue(textosDoDialogo(dialogo(null)).contains("Token de segurança inválido."));
        assertFalse(recuperar.isFinishing());
        assertEquals(0, servidor.dados().emails.size());

        ShadowDialog.getLatestDialog().dismiss();
        // With the right token the request goes through, and the screen finishes on its own.
        digitar(recuperar, R.id.__usuario_senha_recuperar_tokenDeSeguranca, "7350");
        clicar(recuperar, R.id.__usuario_senha_recuperar_botaoSolicitar);
        esperar(recuperar::isFinishing);
        assertEquals("Senha enviada para o email cadastrado", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, servidor.dados().emails.size());
        // The server recorded one e-mail, sent to the user's registered address, whose message
        // contains the password.
        assertEquals("ana.souza@paulistaviagens.example", Comum.texto(servidor.dados().emails.get(0), "Para"));
        assertTrue(Comum.texto(servidor.dados().emails.get(0), "Mensagem").contains("ana123"));
    }

    // Helpers

    /** Waits for the list of an autocomplete, picks the named item from its drop-down and returns the list it offered. */
    static String escolher(AutoCompleteTextView campo, String nome) throws Exception {
        // Waits until the adapter holds items, because the choices may still be loading.
        esperar(() -> campo.getAdapter() != null && campo.getAdapter().getCount() > 0);
        campo.showDropDown();
        // Idling the main looper lets pending UI work run before the items are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int posicao = -1;
        StringBuilder lista = new StringBuilder();
        for (int i = 0; i < campo.getAdapter().getCount(); i++) {
            // Builds the comma-separated list while looking for the exact item text; if a name
            // appears twice, the last match is the one picked.
            lista.append(i > 0 ? ", " : "").append(campo.getAdapter().getItem(i));
            if (nome.equals(campo.getAdapter().getItem(i).toString())) posicao = i;
        }
        // If the name is missing, the test fails with the offered list in the message.
        assertTrue(nome + " in " + lista, posicao >= 0);
        campo.setListSelection(posicao);
        // setListSelection followed by performCompletion picks the row as a tap would, including
        // the field's item click handling.
        campo.performCompletion();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After idling, the field's text must equal the chosen name.
        assertEquals(nome, campo.getText().toString());
        return "[" + lista + "]";
    }
}
