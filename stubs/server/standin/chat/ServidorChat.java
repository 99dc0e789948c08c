/*
 * Stand-in for the agency's chat server, for tests and local runs (the app connects to 127.0.0.1:2502).
 * One JSON object a line over TCP: 1 login, 3 contacts, 4 send message, 5 history with one contact.
 * Users are the web-service stand-in's users (stubs/server/data/usuarios.json, id = their "id");
 * messages live in memory, starting from mensagens.json beside this file.
 */
package standin.chat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class ServidorChat {

    /** Data files, relative to the project root (the working directory of tests and runs). */
    static final String USUARIOS = "stubs/server/data/usuarios.json";
    static final String ORGANIZACAO = "stubs/server/data/organizacao.json";
    static final String MENSAGENS = "stubs/server/standin/chat/mensagens.json";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class Usuario {
        int id;
        String login, senha, nome;
        JsonArray campos = new JsonArray();
    }

    /** Serialised as the client's ChatMessage; lida only says whether the recipient has read it. */
    static class Mensagem {
        int sender, recipient;
        String message, dateTime;
        transient boolean lida;
    }

    private final ServerSocket servidor;
    private final Thread aceitador;
    private final Map<Integer, Usuario> usuarios = new LinkedHashMap<>();
    private final List<Mensagem> mensagens = new ArrayList<>();
    private final List<Conexao> conexoes = new ArrayList<>();

    private ServidorChat(int porta) throws IOException {
        carregar();
        servidor = new ServerSocket();
        servidor.setReuseAddress(true);
        servidor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta));
        aceitador = new Thread(this::aceitar, "chat-aceitar");
        aceitador.setDaemon(true);
        aceitador.start();
    }

    /** Starts listening on 127.0.0.1:porta (0 = any free port, see getPorta). */
    public static ServidorChat iniciar(int porta) {
        try {
            return new ServidorChat(porta);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPorta() {
        return servidor.getLocalPort();
    }

    /** Closes the listening socket and every client connection; the port can be bound again on return. */
    public void parar() {
        try {
            servidor.close();
            // the port is only released once the thread blocked in accept() has left it
            aceitador.join(2000);
        } catch (IOException | InterruptedException ignored) {
        }
        synchronized (this) {
            for (Conexao c : new ArrayList<>(conexoes))
                c.fechar();
            conexoes.clear();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ServidorChat s = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 2502);
        System.out.println("Chat stand-in listening on 127.0.0.1:" + s.getPorta());
        Thread.currentThread().join();
    }

    private void aceitar() {
        try {
            while (true) {
                Conexao c = new Conexao(servidor.accept());
                synchronized (this) {
                    if (servidor.isClosed()) {
                        c.fechar();
                        return;
                    }
                    conexoes.add(c);
                }
                Thread t = new Thread(c::ouvir, "chat-" + c.socket.getPort());
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // listening socket closed by parar()
        }
    }

    class Conexao {
        final Socket socket;
        final PrintWriter saida;
        Usuario usuario;

        Conexao(Socket socket) throws IOException {
            this.socket = socket;
            this.saida = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }

        void ouvir() {
            try (BufferedReader entrada = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String linha;
                while ((linha = entrada.readLine()) != null) {
                    if (linha.trim().isEmpty())
                        continue;
                    try {
                        tratar(this, new JsonParser().parse(linha).getAsJsonObject());
                    } catch (RuntimeException e) {
                        System.err.println("ServidorChat: line ignored: " + linha + " (" + e + ")");
                    }
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                fechar();
                synchronized (ServidorChat.this) {
                    conexoes.remove(this);
                }
            }
        }

        /** One reply line: {"command","success","data","errors"}; an error leaves data out. */
        synchronized void enviar(int comando, Object dados, String erro) {
            JsonObject r = new JsonObject();
            r.addProperty("command", comando);
            r.addProperty("success", erro == null);
            r.add("data", erro == null ? GSON.toJsonTree(dados) : JsonNull.INSTANCE);
            JsonArray erros = new JsonArray();
            if (erro != null)
                erros.add(erro);
            r.add("errors", erros);
            saida.print(GSON.toJson(r) + "\n");
            saida.flush();
        }

        void fechar() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void tratar(Conexao c, JsonObject pedido) {
        int comando = pedido.get("command").getAsInt();
        JsonObject dados = pedido.has("data") && pedido.get("data").isJsonObject() ? pedido.getAsJsonObject("data") : new JsonObject();

        if (comando == 1) {
            entrar(c, dados);
            return;
        }
        if (c.usuario == null) {
            c.enviar(comando, null, "Usuário não autenticado.");
            return;
        }
        switch (comando) {
            case 3:
                c.enviar(3, contatos(c.usuario), null);
                break;
            case 4:
                enviarMensagem(c, dados);
                break;
            case 5:
                c.enviar(5, historico(c.usuario, dados.get("recipientId").getAsInt()), null);
                break;
            default:
                c.enviar(comando, null, "Comando desconhecido: " + comando);
        }
    }

    private void entrar(Conexao c, JsonObject dados) {
        Usuario u = porLogin(texto(dados, "username"));
        if (u == null) {
            c.enviar(1, null, "Usuário não encontrado.");
            return;
        }
        if (!u.senha.equals(texto(dados, "password"))) {
            c.enviar(1, null, "Senha inválida.");
            return;
        }
        c.usuario = u;
        JsonObject rs = contatos(u);
        rs.add("user", json(u));
        c.enviar(1, rs, null);
    }

    /** Everyone else, the latest message of each of the user's conversations, his unread messages. */
    private JsonObject contatos(Usuario u) {
        JsonArray contatos = new JsonArray();
        for (Usuario x : usuarios.values())
            if (x != u)
                contatos.add(json(x));

        Map<Integer, Mensagem> ultimas = new LinkedHashMap<>();
        List<Mensagem> naoLidas = new ArrayList<>();
        for (Mensagem m : mensagens) {
            if (m.sender == u.id || m.recipient == u.id) {
                ultimas.put(m.sender == u.id ? m.recipient : m.sender, m);
            }
            if (m.recipient == u.id && !m.lida)
                naoLidas.add(m);
        }

        JsonObject rs = new JsonObject();
        rs.add("contacts", contatos);
        rs.add("lastMessages", GSON.toJsonTree(new ArrayList<>(ultimas.values())));
        rs.add("messages", GSON.toJsonTree(naoLidas));
        return rs;
    }

    /** Keeps the message, echoes it to the sender and pushes it to every connection of the recipient. */
    private void enviarMensagem(Conexao c, JsonObject dados) {
        JsonArray destinatarios = dados.has("recipients") ? dados.getAsJsonArray("recipients") : new JsonArray();
        for (JsonElement d : destinatarios) {
            Usuario para = d.getAsString().trim().matches("\\d+") ? usuarios.get(Integer.valueOf(d.getAsString().trim())) : null;
            if (para == null) {
                c.enviar(4, null, "Destinatário não encontrado: " + d);
                continue;
            }
            Mensagem m = new Mensagem();
            m.sender = c.usuario.id;
            m.recipient = para.id;
            m.message = texto(dados, "message");
            m.dateTime = agora();
            mensagens.add(m);

            Set<Conexao> alvos = new LinkedHashSet<>();
            alvos.add(c);
            for (Conexao o : conexoes)
                if (o.usuario == para)
                    alvos.add(o);
            for (Conexao o : alvos)
                o.enviar(4, m, null);
        }
    }

    /** Both directions between the user and the contact, oldest first; marks the contact's ones as read. */
    private JsonObject historico(Usuario u, int outro) {
        List<Mensagem> lista = new ArrayList<>();
        for (Mensagem m : mensagens) {
            if ((m.sender == u.id && m.recipient == outro) || (m.sender == outro && m.recipient == u.id)) {
                lista.add(m);
                if (m.recipient == u.id)
                    m.lida = true;
            }
        }
        JsonObject rs = new JsonObject();
        rs.add("messages", GSON.toJsonTree(lista));
        return rs;
    }

    /** The client's ChatUser; the password is never sent. */
    private JsonObject json(Usuario u) {
        boolean online = false;
        for (Conexao c : conexoes)
            online |= c.usuario == u;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.login);
        o.addProperty("fullname", u.nome);
        o.addProperty("isOnline", online);
        o.add("customFields", u.campos);
        return o;
    }

    private Usuario porLogin(String login) {
        for (Usuario u : usuarios.values())
            if (u.login.equalsIgnoreCase(login.trim()))
                return u;
        return null;
    }

    /** ISO-8601 with zone (GMT-3, as the web-service stand-in), which Gson 2.8.5 parses into a Date. */
    private static String agora() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT-03:00"));
        return f.format(new Date());
    }

    private void carregar() throws IOException {
        Map<String, String> unidades = new HashMap<>(), agencias = new HashMap<>();
        if (Files.exists(Paths.get(ORGANIZACAO))) {
            JsonObject org = ler(ORGANIZACAO);
            for (JsonElement e : org.getAsJsonArray("unidades"))
                unidades.put(texto(e.getAsJsonObject(), "Id"), texto(e.getAsJsonObject(), "Nome"));
            for (JsonElement e : org.getAsJsonArray("agencias"))
                agencias.put(texto(e.getAsJsonObject(), "Id"), texto(e.getAsJsonObject(), "Nome"));
        }

        for (JsonElement e : ler(USUARIOS).getAsJsonArray("usuarios")) {
            JsonObject o = e.getAsJsonObject();
            Usuario u = new Usuario();
            u.id = o.get("id").getAsInt();
            u.login = texto(o, "login");
            u.senha = texto(o, "senha");
            u.nome = texto(o, "nome");
            // "funcao" non-empty shows the chat button on the app's main screen; it is also the contact's "tipo"
            String funcao = texto(o, "funcao");
            campo(u, "funcao", funcao);
            campo(u, "tipo", funcao.isEmpty() ? null : funcao);
            campo(u, "unidade", unidades.get(texto(o, "unidade")));
            campo(u, "agencia", agencias.get(texto(o, "agencia")));
            usuarios.put(u.id, u);
        }

        for (JsonElement e : ler(MENSAGENS).getAsJsonArray("mensagens")) {
            JsonObject o = e.getAsJsonObject();
            Usuario de = porLogin(texto(o, "de")), para = porLogin(texto(o, "para"));
            if (de == null || para == null)
                continue;
            Mensagem m = new Mensagem();
            m.sender = de.id;
            m.recipient = para.id;
            m.message = texto(o, "message");
            m.dateTime = texto(o, "dateTime");
            m.lida = o.has("lida") && o.get("lida").getAsBoolean();
            mensagens.add(m);
        }
    }

    private static void campo(Usuario u, String chave, String valor) {
        if (valor == null)
            return;
        JsonObject c = new JsonObject();
        c.addProperty("key", chave);
        c.addProperty("value", valor);
        u.campos.add(c);
    }

    private static JsonObject ler(String arquivo) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(arquivo)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String texto(JsonObject o, String chave) {
        return o.has(chave) && !o.get(chave).isJsonNull() ? o.get(chave).getAsString() : "";
    }
}
