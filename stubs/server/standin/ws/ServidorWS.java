/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * An HTTP server on 127.0.0.1 that answers the app's JSON POSTs to <base>/<Servico>.svc/<Metodo>.
 * Run: java -cp <classes>:<gson.jar> standin.ws.ServidorWS 18080   (from the project root)
 */
package standin.ws;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static standin.ws.Comum.*;

public class ServidorWS {

    public static final String CAMINHO = "/WCF/wcfTravellinkAppV1/";

    /** A web-service method: the request body and the caller's session (null when not required). */
    public interface Metodo {
        JsonObject tratar(JsonObject rq, Dados.Sessao sessao) throws Exception;
    }

    private final Dados dados = new Dados();
    private final Map<String, Metodo> metodos = new HashMap<>();
    private final Map<String, Boolean> exigeSessao = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private boolean log;

    private ServidorWS() {
        new AreaLogin(dados).registrar(this);
        new AreaPesquisa(dados).registrar(this);
        new AreaReserva(dados).registrar(this);
        new AreaETickets(dados).registrar(this);
        new AreaSeguro(dados).registrar(this);
    }

    /** Starts a server with fresh state from the data files; porta 0 picks a free port. */
    public static ServidorWS iniciar(int porta) throws IOException {
        ServidorWS s = new ServidorWS();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        s.http.createContext(CAMINHO, s::atender);
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.http.start();
        return s;
    }

    /** Base URL with trailing slash, e.g. http://127.0.0.1:18080/WCF/wcfTravellinkAppV1/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + CAMINHO;
    }

    public void parar() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The server's state (e.g. to read the mails it recorded). */
    public Dados dados() {
        return dados;
    }

    /** Registers "<servico>.svc/<metodo>"; the caller must carry a known token of that service. */
    public void registrar(String servico, String metodo, Metodo m) {
        metodos.put(servico + ".svc/" + metodo, m);
        exigeSessao.put(servico + ".svc/" + metodo, true);
    }

    /** Registers a method that needs no session (logins, forgotten password). */
    public void registrarSemSessao(String servico, String metodo, Metodo m) {
        metodos.put(servico + ".svc/" + metodo, m);
        exigeSessao.put(servico + ".svc/" + metodo, false);
    }

    /** Registers a login method: no session needed, and a refusal answers {"Erros": [message]} without a token. */
    public void registrarAutenticacao(String servico, String metodo, Metodo m) {
        registrarSemSessao(servico, metodo, (rq, s) -> {
            try {
                return m.tratar(rq, s);
            } catch (Recusa r) {
                JsonObject rs = new JsonObject();
                rs.add("Erros", lista(r.getMessage()));
                return rs;
            }
        });
    }

    private void atender(HttpExchange troca) throws IOException {
        String chave = troca.getRequestURI().getPath().substring(CAMINHO.length());
        String servico = chave.contains(".svc/") ? chave.substring(0, chave.indexOf(".svc/")) : "";
        Metodo m = metodos.get(chave);
        JsonObject rs;
        int codigo = 200;
        try {
            String corpo = ler(troca.getRequestBody());
            if (log) System.out.println(troca.getRequestMethod() + " " + chave + " " + corpo);
            if (m == null) {
                codigo = 404;
                rs = erroAereo("Método desconhecido: " + chave);
            } else {
                JsonElement e = corpo.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(corpo);
                rs = despachar(chave, servico, m, e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
            }
        } catch (Recusa r) {
            rs = erro(servico, r.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
            rs = erro(servico, "Erro interno do serviço: " + ex);
        }
        byte[] bytes = GSON.toJson(rs == null ? new JsonObject() : rs).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs one method under the state lock, after the session checks of its service. */
    private JsonObject despachar(String chave, String servico, Metodo m, JsonObject rq) throws Exception {
        synchronized (dados) {
            Dados.Sessao s = dados.sessao(servico, rq);
            if (exigeSessao.get(chave) && s == null) {
                JsonObject rs = erro(servico, "Sessão expirada. Autentique-se novamente.");
                rs.addProperty("SessaoExpirada", true);
                return rs;
            }
            // An Aereo session whose security card is still unanswered serves only the card check; logins start anew
            if (exigeSessao.get(chave) && s.posicaoCartao > 0 && !chave.equals("Aereo.svc/ValidarTokenSeguranca"))
                return erro(servico, "Informe o valor do cartão de segurança para continuar.");
            return m.tratar(rq, s);
        }
    }

    private static JsonObject erro(String servico, String mensagem) {
        return servico.equals("Aereo") ? erroAereo(mensagem) : erroUsuario(mensagem);
    }

    private static String ler(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        ServidorWS s = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        s.log = true;
        System.out.println("Serviços em " + s.url() + " (app: -Dhighlight.url=" + s.url() + ")");
    }
}
