/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * E-tickets, queues and notifications (Aereo.svc): ListarEtickets, BuscarEtickets, ConsultarEticket, EnviarComprovanteDeEmissao, CancelarEticket, RecuperarFilas, BuscarFila, ListarNotificacoes, BuscarNotificacao, ExcluirNotificacao.
 * E-tickets are the Bilhetes of the reservations in Dados (issued ones included); queues and notifications come from filas.json and notificacoes.json.
 */
package standin.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ws.Comum.*;

class AreaETickets {

    /** Session key (Aereo): number of the last e-ticket consulted, whose receipt EnviarComprovanteDeEmissao mails. */
    static final String ETICKET = "etickets.eticket";

    private static final Pattern RELATIVA = Pattern.compile("^D([+-]\\d+) (\\d{2}):(\\d{2})$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Dados dados;
    /** Queue items and notifications as in their data files, dates as /Date(…)/. */
    private final List<JsonObject> filas, notificacoes;

    AreaETickets(Dados dados) {
        this.dados = dados;
        filas = carregar("filas.json", "filas", "DataCriacao");
        notificacoes = carregar("notificacoes.json", "notificacoes", "Data");
    }

    void registrar(ServidorWS s) {
        s.registrar("Aereo", "ListarEtickets", this::listarEtickets);
        s.registrar("Aereo", "BuscarEtickets", this::buscarEtickets);
        s.registrar("Aereo", "ConsultarEticket", this::consultarEticket);
        s.registrar("Aereo", "EnviarComprovanteDeEmissao", this::enviarComprovante);
        s.registrar("Aereo", "CancelarEticket", this::cancelarEticket);
        s.registrar("Aereo", "RecuperarFilas", this::recuperarFilas);
        s.registrar("Aereo", "BuscarFila", this::buscarFila);
        s.registrar("Aereo", "ListarNotificacoes", this::listarNotificacoes);
        s.registrar("Aereo", "BuscarNotificacao", this::buscarNotificacao);
        s.registrar("Aereo", "ExcluirNotificacao", this::excluirNotificacao);
    }

    /** The objects under a key of a data file, with the date field "D±n hh:mm" turned into /Date(…)/. */
    private static List<JsonObject> carregar(String arquivo, String chave, String campoData) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array(lerArquivo(arquivo).getAsJsonObject(), chave)) {
            JsonObject o = e.getAsJsonObject();
            Matcher m = RELATIVA.matcher(texto(o, campoData));
            if (!m.matches()) throw new IllegalStateException("Data inválida em " + arquivo + ": " + texto(o, campoData));
            o.addProperty(campoData, data(hojeMais(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)))));
            l.add(o);
        }
        return l;
    }

    // E-tickets

    /**
     * VendasListaItem of the tickets the user may see: his own reservations' (ApenasMinhas) or also those of his
     * agency. Filters: Criacao/Embarque periods (whole days, GMT-3), Ambiente codes, Status (1 Ativo: no ticket,
     * 2 Emitido, 3 Cancelado). Newest first, Quantidade per Pagina.
     */
    private JsonObject listarEtickets(JsonObject rq, Dados.Sessao s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject[] rb : vendas(rq, s, logico(rq, "ApenasMinhas"))) {
            JsonObject item = dados.itemVenda(rb[0], rb[1]);
            if (noPeriodo(objeto(rq, "Criacao"), ms(item, "Criacao")) && noPeriodo(objeto(rq, "Embarque"), ms(item, "Embarque")))
                l.add(item);
        }
        l.sort(Comparator.comparingLong((JsonObject i) -> ms(i, "Criacao")).reversed());
        JsonObject rs = new JsonObject();
        rs.add("Vendas", pagina(l, inteiro(rq, "Quantidade"), inteiro(rq, "Pagina")));
        return rs;
    }

    /**
     * Eticket holds a number (spaces, dots and dashes ignored: tickets whose number starts with it) or a passenger
     * name (every word starts a word of the ticket's name; case and accents ignored). One ticket found → Venda
     * (consultaDoBilhete); otherwise Vendas (possibly empty).
     */
    private JsonObject buscarEtickets(JsonObject rq, Dados.Sessao s) {
        String busca = texto(rq, "Eticket") == null ? "" : texto(rq, "Eticket").trim();
        if (busca.isEmpty()) recusa("Informe o número do e-ticket ou o nome do passageiro.");
        boolean numero = busca.matches("[\\d .-]+");
        List<JsonObject[]> achados = new ArrayList<>();
        for (JsonObject[] rb : vendas(rq, s, false))
            if (numero ? texto(rb[1], "Numero").startsWith(digitos(busca)) : nomeConfere(busca, texto(rb[1], "Passageiro")))
                achados.add(rb);
        JsonObject rs = new JsonObject();
        if (achados.size() == 1) {
            JsonObject[] rb = achados.get(0);
            s.estado.put(ETICKET, texto(rb[1], "Numero"));
            rs.add("Venda", consultaDoBilhete(rb));
        } else {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject[] rb : achados) l.add(dados.itemVenda(rb[0], rb[1]));
            rs.add("Vendas", pagina(l, inteiro(rq, "Quantidade"), 0));
        }
        return rs;
    }

    /** ConsultarReservaRS of the ticket's reservation narrowed to it; the ticket becomes the session's current one. */
    private JsonObject consultarEticket(JsonObject rq, Dados.Sessao s) {
        JsonObject[] rb = bilhete(texto(rq, "Eticket"), s);
        s.estado.put(ETICKET, texto(rb[1], "Numero"));
        return consultaDoBilhete(rb);
    }

    /** ConsultarReservaRS of a {reservation, ticket} pair, narrowed to that ticket and its passenger. */
    static JsonObject consultaDoBilhete(JsonObject[] rb) {
        JsonObject venda = Dados.consulta(rb[0]), r = venda.getAsJsonObject("Reserva");
        JsonArray bilhete = new JsonArray(), passageiros = new JsonArray();
        bilhete.add(rb[1].deepCopy());
        for (JsonElement p : array(r, "Passageiros"))
            if (nomeConfere(texto(p.getAsJsonObject(), "Nome") + " " + texto(p.getAsJsonObject(), "Sobrenome"), texto(rb[1], "Passageiro")))
                passageiros.add(p);
        r.add("Bilhetes", bilhete);
        if (passageiros.size() > 0) r.add("Passageiros", passageiros);
        return venda;
    }

    /** Mails the issue receipt of the session's current e-ticket to Para (and Copia, and the user if he wants a copy). */
    private JsonObject enviarComprovante(JsonObject rq, Dados.Sessao s) {
        String numero = (String) s.estado.get(ETICKET);
        if (numero == null) recusa("Consulte um e-ticket antes de enviar o comprovante.");
        JsonObject[] rb = bilhete(numero, s);
        if ("Cancelada".equals(texto(rb[1], "Status"))) recusa("O e-ticket " + numero + " está cancelado.");
        String para = emails(texto(rq, "Para"), "destinatário"), copia = emails(texto(rq, "Copia"), "cópia");
        if (para.isEmpty()) recusa("Informe o e-mail do destinatário.");
        if (logico(rq, "DesejoReceberUmaCopia")) copia += (copia.isEmpty() ? "" : "; ") + texto(s.usuario, "email");
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.setTimeZone(FUSO);
        JsonObject email = new JsonObject();
        email.addProperty("Para", para);
        if (!copia.isEmpty()) email.addProperty("Copia", copia);
        email.addProperty("Assunto", "Comprovante de emissão do e-ticket " + numero);
        email.addProperty("Mensagem", "E-ticket " + numero + " de " + texto(rb[1], "Passageiro") + ", localizador "
                + texto(rb[0], "Localizador") + ", criado em " + f.format(ms(rb[0], "DataCriacao")) + "."
                + (logico(rq, "EnviarRegrasTarifarias") ? " Seguem as regras tarifárias." : ""));
        dados.emails.add(email);
        return sucesso();
    }

    /** Addresses separated by ";" or ",", each checked; "" when none. */
    private static String emails(String texto, String campo) {
        List<String> l = new ArrayList<>();
        for (String e : (texto == null ? "" : texto).split("[;,]")) {
            if (e.trim().isEmpty()) continue;
            if (!EMAIL.matcher(e.trim()).matches()) recusa("E-mail de " + campo + " inválido: " + e.trim());
            l.add(e.trim());
        }
        return String.join("; ", l);
    }

    /** Voids a ticket: a reason is required, and the reservation's key when it asks for one. The ticket then reads "Cancelada". */
    private JsonObject cancelarEticket(JsonObject rq, Dados.Sessao s) {
        JsonObject[] rb = bilhete(texto(rq, "Eticket"), s);
        if ("Cancelada".equals(texto(rb[1], "Status"))) recusa("O e-ticket " + texto(rb[1], "Numero") + " já está cancelado.");
        if (vazio(texto(rq, "Motivo"))) recusa("Informe o motivo do cancelamento.");
        String chave = texto(rb[0], "_ChaveDeSeguranca");
        if (logico(rb[0], "ExigirChaveDeSegurancaParaCancelar") && (chave == null || !chave.equals(texto(rq, "ChaveDeSeguranca"))))
            recusa("Chave de segurança inválida.");
        rb[1].addProperty("Status", "Cancelada");
        return Dados.consulta(rb[0]);
    }

    /** The tickets the user may see (his own reservations', or also his agency's), after the Ambiente and Status filters. */
    private List<JsonObject[]> vendas(JsonObject rq, Dados.Sessao s, boolean apenasMinhas) {
        JsonArray ambientes = array(rq, "Ambiente"), status = array(rq, "Status");
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonObject[] rb : dados.bilhetes()) {
            int codigo = Dados.codStatusBilhete(texto(rb[1], "Status")) == 2 ? 3 : 2;
            if (visivel(rb[0], s, apenasMinhas)
                    && (ambientes.size() == 0 || ambientes.contains(new JsonPrimitive(inteiro(rb[0], "_Ambiente"))))
                    && (status.size() == 0 || status.contains(new JsonPrimitive(codigo))))
                l.add(rb);
        }
        return l;
    }

    private static boolean visivel(JsonObject r, Dados.Sessao s, boolean apenasMinhas) {
        return texto(s.usuario, "login").equalsIgnoreCase(texto(r, "_Login"))
                || (!apenasMinhas && inteiro(r, "_Agencia") == inteiro(s.identificacao, "Agencia"));
    }

    /** {reservation, ticket} of a number the user may see, or a refusal. */
    private JsonObject[] bilhete(String numero, Dados.Sessao s) {
        for (JsonObject[] rb : dados.bilhetes())
            if (texto(rb[1], "Numero").equals(digitos(numero)) && visivel(rb[0], s, false)) return rb;
        throw new Recusa("E-ticket não encontrado: " + numero + ".");
    }

    /** Every word of busca starts a word of nome ("MR"/"MRS" titles in ticket names are just words). */
    private static boolean nomeConfere(String busca, String nome) {
        List<String> palavras = new ArrayList<>();
        for (String p : normalizar(nome).split("\\s+")) palavras.add(p);
        for (String b : normalizar(busca).split("\\s+")) {
            boolean achou = false;
            for (String p : palavras) achou |= p.startsWith(b);
            if (!achou) return false;
        }
        return true;
    }

    // Queues

    /**
     * FilaListaItem of the items the user may see: his own (ApenasMinhas), his agency's (ApenasAgencia) or his
     * unit's. Criacao (whole days) and Sistema filter them; LocalizadorPassageiro instead searches the unit's items
     * by locator prefix or passenger name. Sistemas: the systems of the items in scope, for the filter.
     */
    private JsonObject recuperarFilas(JsonObject rq, Dados.Sessao s) {
        String busca = texto(rq, "LocalizadorPassageiro");
        boolean minhas = logico(rq, "ApenasMinhas"), agencia = logico(rq, "ApenasAgencia");
        List<JsonObject> l = new ArrayList<>();
        Map<Integer, String> sistemas = new TreeMap<>();
        for (JsonObject f : filas) {
            JsonObject ag = dados.agencia(inteiro(f, "_Agencia"));
            boolean escopo = minhas ? texto(s.usuario, "login").equalsIgnoreCase(texto(f, "_Login"))
                    : agencia ? inteiro(f, "_Agencia") == inteiro(s.identificacao, "Agencia")
                    : ag != null && inteiro(ag, "Unidade") == inteiro(s.identificacao, "Unidade");
            if (!escopo) continue;
            int sistema = dados.codigoSistema(texto(f, "NomeFornecedor"));
            sistemas.put(sistema, texto(f, "NomeFornecedor"));
            if (busca != null ? normalizar(texto(f, "Localizador")).startsWith(normalizar(busca)) || nomeConfere(busca, texto(f, "PrimeiroPassageiro"))
                    : noPeriodo(objeto(rq, "Criacao"), ms(f, "DataCriacao")) && (valor(rq, "Sistema") == null || inteiro(rq, "Sistema") == sistema))
                l.add(itemFila(f));
        }
        l.sort(Comparator.comparingLong((JsonObject i) -> ms(i, "DataCriacao")).reversed());
        JsonArray lista = new JsonArray();
        for (Map.Entry<Integer, String> e : sistemas.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", e.getKey());
            o.addProperty("Nome", e.getValue());
            lista.add(o);
        }
        JsonObject rs = new JsonObject();
        rs.add("Filas", pagina(l, inteiro(rq, "Quantidade"), inteiro(rq, "Pagina")));
        rs.add("Sistemas", lista);
        return rs;
    }

    private static JsonObject itemFila(JsonObject f) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"Id", "NomeFila", "NomeFornecedor", "Localizador", "DataCriacao", "PrimeiroPassageiro", "Visualizado"})
            i.add(k, f.get(k).deepCopy());
        return i;
    }

    /** BuscarFilaRS of an item of the user's unit; the item is viewed from then on. */
    private JsonObject buscarFila(JsonObject rq, Dados.Sessao s) {
        for (JsonObject f : filas) {
            JsonObject ag = dados.agencia(inteiro(f, "_Agencia"));
            if (inteiro(f, "Id") != inteiro(rq, "Id") || ag == null || inteiro(ag, "Unidade") != inteiro(s.identificacao, "Unidade")) continue;
            f.addProperty("Visualizado", true);
            JsonObject u = dados.usuarioPorLogin(texto(f, "_Login")), rs = new JsonObject();
            for (String k : new String[]{"Id", "NomeFila", "NomeFornecedor", "Localizador", "DataCriacao", "Status", "Mensagem"})
                rs.add(k, f.get(k).deepCopy());
            rs.addProperty("Unidade", texto(dados.unidade(inteiro(ag, "Unidade")), "Nome"));
            rs.addProperty("Agencia", texto(ag, "Nome"));
            rs.addProperty("Usuario", u == null ? texto(f, "_Login") : texto(u, "nome"));
            return rs;
        }
        throw new Recusa("Item de fila não encontrado.");
    }

    // Notifications

    /** The user's notifications, newest first; NomeTitulo filters by title or sender (case and accents ignored). */
    private JsonObject listarNotificacoes(JsonObject rq, Dados.Sessao s) {
        String filtro = normalizar(texto(rq, "NomeTitulo"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : notificacoes)
            if (texto(s.usuario, "login").equalsIgnoreCase(texto(n, "_Login"))
                    && (normalizar(texto(n, "Titulo")).contains(filtro) || normalizar(texto(n, "Remetente")).contains(filtro))) {
                JsonObject i = itemNotificacao(n);
                i.addProperty("Mensagem", texto(n, "Mensagem").replaceAll("<[^>]*>", ""));
                l.add(i);
            }
        l.sort(Comparator.comparingLong((JsonObject i) -> ms(i, "Data")).reversed());
        JsonObject rs = new JsonObject();
        rs.add("Notificacoes", pagina(l, inteiro(rq, "Quantidade"), inteiro(rq, "Pagina")));
        return rs;
    }

    private static JsonObject itemNotificacao(JsonObject n) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"Id", "Titulo", "Mensagem", "Remetente", "Data"}) i.add(k, n.get(k).deepCopy());
        return i;
    }

    /** One of the user's notifications, its message as HTML. */
    private JsonObject buscarNotificacao(JsonObject rq, Dados.Sessao s) {
        JsonObject rs = new JsonObject();
        rs.add("Notificacao", itemNotificacao(notificacao(inteiro(rq, "Id"), s)));
        return rs;
    }

    /** Deletes one of the user's notifications; answers his list as it is now. */
    private JsonObject excluirNotificacao(JsonObject rq, Dados.Sessao s) {
        notificacoes.remove(notificacao(inteiro(rq, "Id"), s));
        return listarNotificacoes(new JsonObject(), s);
    }

    private JsonObject notificacao(int id, Dados.Sessao s) {
        for (JsonObject n : notificacoes)
            if (inteiro(n, "Id") == id && texto(s.usuario, "login").equalsIgnoreCase(texto(n, "_Login"))) return n;
        throw new Recusa("Notificação não encontrada.");
    }

    // Helpers

    /** One page of a list: Quantidade items (all when 0) from page Pagina (0-based). */
    private static JsonArray pagina(List<JsonObject> l, int quantidade, int pagina) {
        JsonArray a = new JsonArray();
        int inicio = quantidade > 0 ? pagina * quantidade : 0, fim = quantidade > 0 ? Math.min(l.size(), inicio + quantidade) : l.size();
        for (int i = inicio; i < fim; i++) a.add(l.get(i));
        return a;
    }

    private static String normalizar(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase().trim();
    }
}
