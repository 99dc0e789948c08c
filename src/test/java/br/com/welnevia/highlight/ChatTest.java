/*
 * Exercises the app's chat end to end under Robolectric against a local chat server on port 2502,
 * which is started before each test and stopped after it. Each test logs in through the app and
 * moves between screens with the base-class helpers (entrar, clicar, esperar, proxima), then
 * checks the rows that the lists render. A second user is driven directly over a socket through
 * Outro. It sends one JSON line per request, shaped as a command number plus data, and reads the
 * server's lines back. In these tests command 1 logs in, 4 carries a message and 5 asks for a
 * conversation history.
 */
package br.com.welnevia.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import Services.API.ChatService;
import br.com.highlight.R;
import br.com.welnevia.highlight.Scene.Chat.ChatClientActivity;
import br.com.welnevia.highlight.Scene.Chat.ChatContatosActivity;
import br.com.welnevia.highlight.Scene.Login.LoginActivity;
import br.com.welnevia.highlight.Scene.Main.MainActivity;
import standin.chat.ServidorChat;

/** Chat: the main screen's chat button, contacts and conversations, one conversation, against the chat stand-in on 2502. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest extends TesteDoApp {

    /**
     * Server handle for the current test only: it is assigned in iniciarChat and released in
     * pararChat.
     */
    private ServidorChat chat;

    /** Loads the harness before Robolectric creates the first Application, so that it already reads highlight.url. */

    @Before
    public void iniciarChat() {
        // Runs before every test, so each test gets a server of its own on the same port that the
        // Outro sockets connect to.
        chat = ServidorChat.iniciar(2502);
    }

    @After
    public void pararChat() {
        // JUnit runs this after every test, failing ones included, so each iniciar is paired with
        // a parar.
        chat.parar();
    }

    @Test
    public void botaoDoChatAbreContatosDeQuemPodeConversar() throws Exception {
        Activity main = entrar("ana.souza", "ana123");
        assertEquals(MainActivity.class, main.getClass());
        // The button's visibility is settled some time after login, not at once, so the test polls
        // with esperar before clicking.
        esperar(() -> main.findViewById(R.id.main_botao_chat).getVisibility() == View.VISIBLE);
        clicar(main, R.id.main_botao_chat);
        proxima(main, ChatContatosActivity.class);
    }

    @Test
    public void semBotaoDoChatSemFuncao() throws Exception {
        // after ana leaves with Sair, fabio logs in on the same device
        Activity ana = entrar("ana.souza", "ana123");
        esperar(() -> ana.findViewById(R.id.main_botao_chat).getVisibility() == View.VISIBLE);
        // Sair takes the app back to the login screen in the same process, so the next login
        // replaces the user held by ChatService.
        clicar(ana, R.id.main_botao_sair);
        proxima(ana, LoginActivity.class);
        Activity main = entrar("fabio.nunes", "fabio123");
        assertEquals(MainActivity.class, main.getClass());
        // he is logged in to the chat too, but his "funcao" is empty
        esperar(() -> ChatService.GetInstance().user != null && "fabio.nunes".equals(ChatService.GetInstance().user.username));
        assertEquals(View.GONE, main.findViewById(R.id.main_botao_chat).getVisibility());
    }

    @Test
    public void contatosEConversas() throws Exception {
        // bruno is online and writes to ana before she opens the chat: unread badge, his last message
        try (Outro bruno = new Outro("bruno.lima", "bruno123")) {
            // The recipients hold user ids as strings. 101 is the id of the user the app logs in
            // as, which is the sender id the server reports later in
            // conversaMostraHistoricoEEnviaMensagem.
            bruno.enviar(4, "{\"recipients\":[\"101\"],\"message\":\"Ana, me liga quando puder.\"}");
            // Blocks until the server answers with a command-4 line, so the app logs in only after
            // the send has been handled.
            bruno.ler(4);

            ChatContatosActivity contatos = abrirContatos("ana.souza", "ana123");
            ListView conversas = contatos.findViewById(R.id.__chat_contatos_lista);
            // linhas waits for exactly one conversation row and fails if the list lays out a
            // different number.
            List<View> linhas = linhas(conversas, 1);
            assertEquals(1, linhas.size());
            View linha = linhas.get(0);
            // The name is upper-cased and carries "(online)" because the other client is still
            // connected.
            assertEquals("BRUNO LIMA (online)", texto(linha, R.id.__chat_contato_nome));
            assertEquals("Gerente", texto(linha, R.id.__chat_contato_tipo));
            assertEquals("São Paulo", texto(linha, R.id.__chat_contato_unidade));
            assertEquals("Paulista Viagens", texto(linha, R.id.__chat_contato_agencia));
            assertEquals("Ana, me liga quando puder.", texto(linha, R.id.__chat_contato_ultimaMensagem));
            assertEquals(View.VISIBLE, linha.findViewById(R.id.__chat_contato_mensagens_holder).getVisibility());
            // The unread badge is shown and counts the single message sent before login.
            assertEquals("1", texto(linha, R.id.__chat_contato_mensagens));
            foto(contatos.getWindow().getDecorView(), "chat-conversas");

            // contacts tab: everyone else; the filter matches name, unidade or agencia
            clicar(contatos, R.id.__chat_botao_contatos);
            // The tab buttons toggle two areas: the contacts area becomes visible and the
            // conversations area is hidden.
            assertEquals(View.VISIBLE, contatos.findViewById(R.id.__chat_area_contatos).getVisibility());
            assertEquals(View.GONE, contatos.findViewById(R.id.__chat_area_conversas).getVisibility());
            ListView todos = contatos.findViewById(R.id.__chat_contatos_filtro);
            assertEquals(6, todos.getAdapter().getCount());
            List<String> nomes = new ArrayList<>();
            for (int i = 0; i < 6; i++)
                nomes.add(texto(todos.getAdapter().getView(i, null, todos), R.id.__chat_contato_nome));
            assertEquals("[BRUNO LIMA, CARLA MENDES, DIEGO ROCHA, ELISA PRADO, FÁBIO NUNES, GABRIELA REIS]", nomes.toString());

            digitar(contatos, R.id.__chat_contatos_filtro_chave, "recife");
            // Filtering runs only when the search button is tapped. The lowercase key "recife"
            // still finds the one contact whose agency starts with "Recife", so the match ignores
            // case.
            clicar(contatos, R.id.__chat_contatos_filtro_botaoPesquisar);
            linhas = linhas(todos, 1);
            assertEquals(1, linhas.size());
            assertEquals("DIEGO ROCHA", texto(linhas.get(0), R.id.__chat_contato_nome));
            assertEquals("Recife Antigo Viagens", texto(linhas.get(0), R.id.__chat_contato_agencia));

            digitar(contatos, R.id.__chat_contatos_filtro_chave, "Porto Alegre");
            clicar(contatos, R.id.__chat_contatos_filtro_botaoPesquisar);
            // A key that matches nothing leaves the list empty and shows a toast instead.
            assertEquals(0, todos.getAdapter().getCount());
            assertEquals("Nenhum contato encontrado.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void conversaMostraHistoricoEEnviaMensagem() throws Exception {
        try (Outro bruno = new Outro("bruno.lima", "bruno123")) {
            ChatContatosActivity contatos = abrirContatos("ana.souza", "ana123");
            ListView conversas = contatos.findViewById(R.id.__chat_contatos_lista);
            // performClick returns true only if a click listener handled the tap, so this also
            // checks that the row opens something.
            assertTrue(linhas(conversas, 1).get(0).performClick());
            ChatClientActivity conversa = proxima(contatos, ChatClientActivity.class);
            // Pauses the contacts screen, as happens when the conversation covers it. The matching
            // resume further down then lets the screen refresh its list.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(contatos);

            ListView mensagens = conversa.findViewById(R.id.__chat_mensagens);
            // The three earlier messages come from the server's history, in time order, each
            // labelled with its time and sender name.
            List<View> linhas = linhas(mensagens, 3);
            assertEquals("09:15 - Bruno Lima:", texto(linhas.get(0), R.id.__chat_mensagem_contato));
            assertEquals("Bom dia, Ana! O grupo de Recife já foi emitido?", texto(linhas.get(0), R.id.__chat_mensagem_conteudo));
            assertEquals("09:20 - Ana Souza:", texto(linhas.get(1), R.id.__chat_mensagem_contato));
            assertEquals("Bom dia! Emito ainda hoje.", texto(linhas.get(1), R.id.__chat_mensagem_conteudo));
            assertEquals("14:05 - Bruno Lima:", texto(linhas.get(2), R.id.__chat_mensagem_contato));
            assertEquals("Combinado. Me avise quando sair.", texto(linhas.get(2), R.id.__chat_mensagem_conteudo));

            digitar(conversa, R.id.__chat_campo_mensagem, "Emitido! Seguem os e-tickets.");
            clicar(conversa, R.id.__chat_botao_enviar);
            // A successful send clears the input field.
            assertEquals("", texto(conversa.getWindow().getDecorView(), R.id.__chat_campo_mensagem));
            // it reached bruno (the app shows the time the server gave it), and his answer shows in ana's conversation
            JsonObject recebida = bruno.ler(4).getAsJsonObject("data");
            // The server tags the message with the app user's id as sender (101) and the second
            // client's id as recipient (102).
            assertEquals(101, recebida.get("sender").getAsInt());
            assertEquals(102, recebida.get("recipient").getAsInt());
            assertEquals("Emitido! Seguem os e-tickets.", recebida.get("message").getAsString());
            linhas = linhas(mensagens, 4);
            // substring(11, 16) takes the five characters after a ten-character date and a
            // separator, i.e. HH:mm. That is the time the row must start with.
            assertEquals(recebida.get("dateTime").getAsString().substring(11, 16) + " - Ana Souza:",
                    texto(linhas.get(3), R.id.__chat_mensagem_contato));
            assertEquals("Emitido! Seguem os e-tickets.", texto(linhas.get(3), R.id.__chat_mensagem_conteudo));
            bruno.enviar(4, "{\"recipients\":[\"101\"],\"message\":\"Obrigado!\"}");
            linhas = linhas(mensagens, 5);
            // The server stamps this reply with a time the test cannot predict, so only the sender
            // suffix is compared.
            assertTrue(texto(linhas.get(4), R.id.__chat_mensagem_contato).endsWith(" - Bruno Lima:"));
            assertEquals("Obrigado!", texto(linhas.get(4), R.id.__chat_mensagem_conteudo));
            foto(conversa.getWindow().getDecorView(), "chat-conversa");

            // back on the contacts, the list shows the conversation's last message
            conversa.finish();
            // Resuming the contacts screen makes it reload. The reload is asynchronous, hence the
            // esperar on the last-message text.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(contatos);
            esperar(() -> "Obrigado!".equals(texto(linhas(conversas, 1).get(0), R.id.__chat_contato_ultimaMensagem)));

            // the server kept it: bruno's history with ana
            bruno.enviar(5, "{\"recipientId\":101}");
            JsonArray historico = bruno.ler(5).getAsJsonObject("data").getAsJsonArray("messages");
            // The history holds 5 messages: the 3 earlier ones, then the app user's message at
            // index 3 and the reply at index 4.
            assertEquals(5, historico.size());
            assertEquals("Emitido! Seguem os e-tickets.", historico.get(3).getAsJsonObject().get("message").getAsString());
        }
    }

    /** Logs in, waits for the chat button and opens the contacts screen with its conversations loaded. */
    private static ChatContatosActivity abrirContatos(String login, String senha) throws Exception {
        Activity main = entrar(login, senha);
        esperar(() -> main.findViewById(R.id.main_botao_chat).getVisibility() == View.VISIBLE);
        clicar(main, R.id.main_botao_chat);
        ChatContatosActivity contatos = proxima(main, ChatContatosActivity.class);
        ListView conversas = contatos.findViewById(R.id.__chat_contatos_lista);
        // The conversation list gets its adapter only once the conversations have loaded, so
        // callers can read rows as soon as this returns.
        esperar(() -> conversas.getAdapter() != null);
        return contatos;
    }

    /** Waits until the list holds n rows, lets it lay them out (one frame) and returns the rows it shows. */
    private static List<View> linhas(ListView lista, int n) throws Exception {
        // Waits first for the adapter's count to reach n, then runs 50 ms of the main looper so
        // the ListView creates its child views.
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == n);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<View> linhas = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++)
            linhas.add(lista.getChildAt(i));
        // Only rows that were actually laid out are counted, so n must fit on screen.
        assertEquals(n, linhas.size());
        return linhas;
    }

    /** A second chat client speaking the protocol over a plain socket, logged in as another user. */
    private static class Outro implements AutoCloseable {
        final Socket socket;
        final BufferedReader entrada;
        final PrintWriter saida;

        Outro(String login, String senha) throws Exception {
            socket = new Socket("127.0.0.1", 2502);
            // A 15-second read timeout makes a missing reply fail the test with an exception
            // instead of blocking for ever.
            socket.setSoTimeout(15000);
            entrada = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // Auto-flush is on, so each println reaches the server at once. The protocol is one
            // JSON object per line.
            saida = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
            // Login and password go into the JSON unescaped, so they must not contain quote or
            // backslash characters. The constructor fails unless the server reports success.
            enviar(1, "{\"username\":\"" + login + "\",\"password\":\"" + senha + "\"}");
            assertTrue(ler(1).get("success").getAsBoolean());
        }

        void enviar(int comando, String dados) {
            // Wraps the given data, which must already be valid JSON, in the command envelope as a
            // single line.
            saida.println("{\"command\":" + comando + ",\"data\":" + dados + "}");
        }

        /** The next line with that command (others, e.g. pushes, are skipped). */
        JsonObject ler(int comando) throws Exception {
            while (true) {
                // Lines with other command numbers, such as pushes, are read and dropped. The loop
                // ends only on a match or when the read timeout throws.
                JsonObject linha = new JsonParser().parse(entrada.readLine()).getAsJsonObject();
                if (linha.get("command").getAsInt() == comando)
                    return linha;
            }
        }

        @Override
        public void close() throws Exception {
            // Closing the socket ends the second user's session, which try-with-resources does
            // even when a test fails.
            socket.close();
        }
    }
}
