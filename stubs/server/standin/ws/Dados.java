/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * The shared state: loaded from stubs/server/data/*.json when a server starts, kept in memory afterwards.
 */
package standin.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.ws.Comum.*;

public class Dados {

    /** Users as in usuarios.json (lowercase keys); AlterarUsuario changes them in place. */
    public final List<JsonObject> usuarios;
    /** Units {Id,Nome}, agencies {Id,Unidade,Nome,Corporativa,Atendimento24h,Contato,Email}, clients {Id,Agencia,Nome}. */
    public final List<JsonObject> unidades, agencias, clientes;
    /** Reservations in the wire shape of Reserva, plus server-side keys starting with "_" (see reservas.json). */
    public final List<JsonObject> reservas;
    /** Mails the services "sent": {Para, Copia, Assunto, Mensagem}. */
    public final List<JsonObject> emails = new ArrayList<>();
    /** Insurance reservations made through Seguro.svc Reservar (ListReserva wire shape, plus _Login). */
    public final List<JsonObject> seguros = new ArrayList<>();

    private final JsonObject aeroportos, companhias, sistemas;
    private final Map<String, Sessao> sessoes = new HashMap<>();
    private final Map<String, Integer> perguntas = new HashMap<>();

    /** One session per token and service. Later areas keep their per-token state in estado. */
    public static class Sessao {
        public final String servico, token;
        public final JsonObject usuario;
        /** The current Identificacao (wire shape); GerenciarIdentificacao replaces it. */
        public JsonObject identificacao;
        /** Aereo: security card position asked and not yet answered (0 = none). */
        public int posicaoCartao;
        /** Usuario: server token number asked (0 = none); tokenValidado after a right answer. */
        public int posicaoToken;
        public boolean tokenValidado;
        /** Per-token state (last availability search, last pricing, last reservation opened, …). */
        public final Map<String, Object> estado = new HashMap<>();

        Sessao(String servico, String token, JsonObject usuario, JsonObject identificacao) {
            this.servico = servico;
            this.token = token;
            this.usuario = usuario;
            this.identificacao = identificacao;
        }
    }

    public Dados() {
        JsonObject tabelas = lerArquivo("tabelas.json").getAsJsonObject();
        aeroportos = tabelas.getAsJsonObject("aeroportos");
        companhias = tabelas.getAsJsonObject("companhias");
        sistemas = tabelas.getAsJsonObject("sistemas");
        JsonObject org = lerArquivo("organizacao.json").getAsJsonObject();
        unidades = objetos(org, "unidades");
        agencias = objetos(org, "agencias");
        clientes = objetos(org, "clientes");
        usuarios = objetos(lerArquivo("usuarios.json").getAsJsonObject(), "usuarios");
        reservas = objetos(lerArquivo("reservas.json").getAsJsonObject(), "reservas");
        for (JsonObject r : reservas) {
            expandir(r);
            completarReserva(r);
        }
    }

    private static List<JsonObject> objetos(JsonObject o, String chave) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array(o, chave)) l.add(e.getAsJsonObject());
        return l;
    }

    // Sessions

    public Sessao abrirSessao(String servico, JsonObject usuario, JsonObject identificacao) {
        Sessao s = new Sessao(servico, UUID.randomUUID().toString().replace("-", ""), usuario, identificacao);
        sessoes.put(servico + "/" + s.token, s);
        return s;
    }

    /** The session of the request's token for that service, or null. */
    public Sessao sessao(String servico, JsonObject rq) {
        String t = token(rq);
        return t == null ? null : sessoes.get(servico + "/" + t);
    }

    /** Which card position / token number to ask next: 1, 2, … per user and kind, cycling. */
    public int proximaPosicao(String chave, int tamanho) {
        int n = perguntas.getOrDefault(chave, 0);
        perguntas.put(chave, n + 1);
        return n % tamanho + 1;
    }

    // Lookups

    public JsonObject usuarioPorLogin(String login) {
        for (JsonObject u : usuarios) if (login != null && login.trim().equalsIgnoreCase(texto(u, "login"))) return u;
        return null;
    }

    public JsonObject usuarioPorId(int id) { return porId(usuarios, "id", id); }
    public JsonObject unidade(int id) { return porId(unidades, "Id", id); }
    public JsonObject agencia(int id) { return porId(agencias, "Id", id); }
    public JsonObject cliente(int id) { return porId(clientes, "Id", id); }

    private static JsonObject porId(List<JsonObject> l, String chave, int id) {
        for (JsonObject o : l) if (inteiro(o, chave) == id) return o;
        return null;
    }

    public JsonObject reservaPorLocalizador(String localizador) {
        for (JsonObject r : reservas) if (texto(r, "Localizador").equalsIgnoreCase(localizador == null ? "" : localizador.trim())) return r;
        return null;
    }

    /** Every ticket of every reservation, as {reserva, bilhete} pairs. */
    public List<JsonObject[]> bilhetes() {
        List<JsonObject[]> l = new ArrayList<>();
        for (JsonObject r : reservas)
            for (JsonElement b : array(r, "Bilhetes")) l.add(new JsonObject[]{r, b.getAsJsonObject()});
        return l;
    }

    // Login: credentials and identification (shared by the Aereo, Usuario and Seguro logins)

    /** Checks the app credential and the user's login/password/point of sale; returns the user. */
    public JsonObject conferirCredenciais(JsonObject rq) {
        if (!APP_LOGIN.equals(texto(rq, "Login")) || !APP_SENHA.equals(texto(rq, "Senha")))
            recusa("Credencial do aplicativo inválida.");
        JsonObject au = objeto(rq, "AutenticacaoUsuario");
        String login = texto(au, "Login"), senha = texto(au, "Senha");
        if (vazio(login) || vazio(senha)) recusa("Informe o login e a senha do usuário.");
        JsonObject u = usuarioPorLogin(login);
        if (u == null || !senha.equals(texto(u, "senha"))) recusa("Usuário ou senha inválidos.");
        String pdv = texto(au, "PontoDeVenda");
        if (!vazio(pdv) && !pdv.trim().equalsIgnoreCase(texto(u, "pontoDeVenda")))
            recusa("Ponto de venda inválido para o usuário.");
        return u;
    }

    /** The user's stored identification, or the one the request carries (re-login) when he may use it. */
    public JsonObject identificacaoInicial(JsonObject u, JsonObject pedida) {
        JsonObject padrao = identificacao(u, inteiro(u, "unidade"), inteiro(u, "agencia"), inteiro(u, "cliente"));
        if (pedida == null || inteiro(pedida, "Unidade") <= 0) return padrao;
        try {
            return trocarIdentificacao(u, padrao, inteiro(pedida, "Unidade"), inteiro(pedida, "Agencia"), inteiro(pedida, "Cliente"));
        } catch (Recusa r) {
            return padrao;
        }
    }

    /** A new identification after checking ids and the user's permissions against the current one. */
    public JsonObject trocarIdentificacao(JsonObject u, JsonObject atual, int unidade, int agencia, int cliente) {
        JsonObject ag = agencia(agencia), cl = cliente(cliente);
        if (unidade(unidade) == null) recusa("Unidade operacional não encontrada.");
        if (unidade != inteiro(atual, "Unidade") && !logico(u, "permiteAlterarUnidade"))
            recusa("Usuário sem permissão para alterar a unidade operacional.");
        if (ag == null || inteiro(ag, "Unidade") != unidade) recusa("Agência não encontrada na unidade operacional.");
        if (agencia != inteiro(atual, "Agencia") && !logico(u, "permiteAlterarAgencia"))
            recusa("Usuário sem permissão para alterar a agência.");
        if (cliente != 0 && !logico(ag, "Corporativa")) recusa("A agência selecionada não é corporativa.");
        if (cliente != 0 && (cl == null || inteiro(cl, "Agencia") != agencia)) recusa("Cliente não encontrado na agência.");
        if (cliente != inteiro(atual, "Cliente") && !logico(u, "permiteAlterarCliente"))
            recusa("Usuário sem permissão para alterar o cliente.");
        return identificacao(u, unidade, agencia, cliente);
    }

    /** Identificacao in wire shape; NomeCliente is "" without a client (the app upper-cases it). */
    public JsonObject identificacao(JsonObject u, int unidade, int agencia, int cliente) {
        JsonObject id = new JsonObject();
        id.addProperty("Unidade", unidade);
        id.addProperty("Agencia", agencia);
        id.addProperty("Cliente", cliente);
        id.addProperty("NomeUnidadeOperacional", texto(unidade(unidade), "Nome"));
        id.addProperty("NomeAgencia", texto(agencia(agencia), "Nome"));
        id.addProperty("NomeCliente", cliente == 0 ? "" : texto(cliente(cliente), "Nome"));
        id.addProperty("NomeUsuario", texto(u, "nome"));
        copiarPermissoes(u, id);
        return id;
    }

    /** PermiteAlterarUnidade/Agencia/Cliente, Atendente24horas and Senha24Horas of a user. */
    public void copiarPermissoes(JsonObject u, JsonObject destino) {
        destino.addProperty("PermiteAlterarUnidade", logico(u, "permiteAlterarUnidade"));
        destino.addProperty("PermiteAlterarAgencia", logico(u, "permiteAlterarAgencia"));
        destino.addProperty("PermiteAlterarCliente", logico(u, "permiteAlterarCliente"));
        destino.addProperty("Atendente24horas", logico(u, "atendente24horas"));
        if (texto(u, "senha24Horas") != null) destino.addProperty("Senha24Horas", texto(u, "senha24Horas"));
    }

    // Reservations: wire copies and list items (shared by the Aereo areas)

    /** A copy of a reservation without the server-side "_" keys. */
    public static JsonObject paraEnvio(JsonObject r) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    /** ConsultarReservaRS: {"Reserva": …}. */
    public static JsonObject consulta(JsonObject r) {
        JsonObject rs = new JsonObject();
        rs.add("Reserva", paraEnvio(r));
        return rs;
    }

    /** Reservation status code as the list reads it: 1 Ativa, 2 Emitida, 3 Cancelada. */
    public static int codStatusReserva(String status) {
        return "Emitida".equals(status) ? 2 : "Cancelada".equals(status) ? 3 : 1;
    }

    /** Ticket status code as the e-ticket list reads it: 1 Emitido, 2 Cancelado. */
    public static int codStatusBilhete(String status) {
        return "Cancelada".equals(status) ? 2 : 1;
    }

    public int codigoSistema(String sistema) {
        JsonElement e = sistema == null ? null : sistemas.get(sistema);
        return e == null ? 0 : e.getAsInt();
    }

    private static JsonObject primeiroVoo(JsonObject r) {
        for (JsonElement v : array(r, "Viagens"))
            for (JsonElement voo : array(v.getAsJsonObject(), "Voos")) return voo.getAsJsonObject();
        return new JsonObject();
    }

    private static double total(JsonObject r) {
        double t = 0;
        for (JsonElement v : array(r, "Viagens")) t += numero(objeto(v.getAsJsonObject(), "Preco"), "TotalGeral");
        return Math.round(t * 100) / 100.0;
    }

    private static String moeda(JsonObject r) {
        for (JsonElement v : array(r, "Viagens")) return texto(objeto(v.getAsJsonObject(), "Preco"), "Moeda");
        return "BRL";
    }

    /** Reserva → ReservaListaItem. */
    public JsonObject itemReserva(JsonObject r) {
        JsonObject voo = primeiroVoo(r), i = new JsonObject();
        JsonObject pax = array(r, "Passageiros").size() > 0 ? array(r, "Passageiros").get(0).getAsJsonObject() : null;
        i.addProperty("Id", inteiro(r, "Id"));
        i.addProperty("Sistema", codigoSistema(texto(r, "Sistema")));
        i.addProperty("Companhia", texto(objeto(voo, "CiaMandatoria"), "Descricao"));
        if (pax != null) i.addProperty("PrimeiroPassageiro", texto(pax, "Nome") + " " + texto(pax, "Sobrenome"));
        i.addProperty("Localizador", texto(r, "Localizador"));
        i.addProperty("Status", texto(r, "Status"));
        i.addProperty("CodStatus", codStatusReserva(texto(r, "Status")));
        i.addProperty("Ambiente", inteiro(r, "_Ambiente"));
        i.addProperty("Moeda", moeda(r));
        i.addProperty("Total", total(r));
        i.addProperty("Criacao", texto(r, "DataCriacao"));
        i.addProperty("Embarque", texto(voo, "DataSaida"));
        i.addProperty("Prazo", texto(r, "PrazoEmissao"));
        return i;
    }

    /** Bilhete of a reservation → VendasListaItem (the ticket's value is the reservation total split evenly). */
    public JsonObject itemVenda(JsonObject r, JsonObject bilhete) {
        JsonObject voo = primeiroVoo(r), i = new JsonObject();
        JsonArray bs = array(r, "Bilhetes");
        i.addProperty("Id", inteiro(r, "Id") * 100 + posicao(bs, bilhete));
        i.addProperty("Sistema", codigoSistema(texto(r, "Sistema")));
        i.addProperty("Companhia", texto(objeto(voo, "CiaMandatoria"), "Descricao"));
        i.addProperty("Eticket", texto(bilhete, "Numero"));
        i.addProperty("Passageiro", texto(bilhete, "Passageiro"));
        i.addProperty("Status", codStatusBilhete(texto(bilhete, "Status")) == 2 ? "Cancelado" : "Emitido");
        i.addProperty("CodStatus", codStatusBilhete(texto(bilhete, "Status")));
        i.addProperty("Moeda", moeda(r));
        i.addProperty("Total", Math.round(total(r) * 100 / Math.max(1, bs.size())) / 100.0);
        i.addProperty("Ambiente", inteiro(r, "_Ambiente"));
        i.addProperty("Localizador", texto(r, "Localizador"));
        i.addProperty("Criacao", texto(r, "DataCriacao"));
        i.addProperty("Embarque", texto(voo, "DataSaida"));
        return i;
    }

    /** 1-based position of an element in an array (by identity), 0 when absent. */
    public static int posicao(JsonArray a, JsonElement o) {
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) return i + 1;
        return 0;
    }

    // Loading and completing reservations

    private static final Pattern RELATIVA = Pattern.compile("^D([+-]\\d+)(?: (\\d{2}):(\\d{2}))?$");
    private static final Pattern ISO = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2})?$");

    /** Data-file shorthands → wire shape: relative/ISO dates, IATA codes, airline codes. */
    private JsonElement expandir(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, expandir(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                JsonElement v = c.getValue();
                String k = c.getKey();
                if ((k.equals("Origem") || k.equals("Destino")) && v.isJsonPrimitive()) c.setValue(aeroporto(v.getAsString()));
                else if (k.startsWith("Cia") && v.isJsonPrimitive()) c.setValue(companhia(v.getAsString()));
                else c.setValue(expandir(v));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = RELATIVA.matcher(s);
            if (m.matches())
                return new JsonPrimitive(data(hojeMais(Integer.parseInt(m.group(1)),
                        m.group(2) == null ? 0 : Integer.parseInt(m.group(2)), m.group(3) == null ? 0 : Integer.parseInt(m.group(3)))));
            if (ISO.matcher(s).matches()) {
                SimpleDateFormat f = new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd'T'HH:mm" : "yyyy-MM-dd");
                f.setTimeZone(FUSO);
                try {
                    return new JsonPrimitive(data(f.parse(s).getTime()));
                } catch (ParseException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return e;
    }

    /** Aeroporto {CodigoIata, Descricao}. */
    public JsonObject aeroporto(String iata) {
        JsonObject a = new JsonObject();
        a.addProperty("CodigoIata", iata);
        a.addProperty("Descricao", aeroportos.has(iata) ? aeroportos.get(iata).getAsString() : iata);
        return a;
    }

    /** CompanhiaAerea {CodigoIata, Descricao}. */
    public JsonObject companhia(String codigo) {
        JsonObject c = new JsonObject();
        c.addProperty("CodigoIata", codigo);
        c.addProperty("Descricao", companhias.has(codigo) ? companhias.get(codigo).getAsString() : codigo);
        return c;
    }

    private static void padrao(JsonObject o, String chave, JsonElement v) {
        if (valor(o, chave) == null) o.add(chave, v);
    }

    /** Fills what can be derived (see reservas.json); also used for reservations created later. */
    public void completarReserva(JsonObject r) {
        String status = texto(r, "Status");
        padrao(r, "PermiteEmitir", new JsonPrimitive("Ativa".equals(status)));
        padrao(r, "PermiteCancelar", new JsonPrimitive(!"Cancelada".equals(status)));
        padrao(r, "ExigirChaveDeSegurancaParaCancelar", new JsonPrimitive(false));
        for (String k : new String[]{"Viagens", "Passageiros", "Contatos", "Bilhetes"}) padrao(r, k, new JsonArray());
        for (JsonElement p : array(r, "Passageiros")) padrao(p.getAsJsonObject(), "Assentos", new JsonArray());
        JsonObject ag = agencia(inteiro(r, "_Agencia"));
        if (ag != null && valor(r, "Agencia") == null) {
            JsonObject a = new JsonObject();
            a.addProperty("Id", texto(ag, "Id"));
            a.addProperty("Nome", texto(ag, "Nome"));
            a.addProperty("Unidade", texto(unidade(inteiro(ag, "Unidade")), "Nome"));
            a.addProperty("Contato", texto(ag, "Contato"));
            a.addProperty("Email", texto(ag, "Email"));
            r.add("Agencia", a);
        }
        JsonObject u = usuarioPorLogin(texto(r, "_Login"));
        if (u != null && valor(r, "Usuario") == null) {
            JsonObject n = new JsonObject();
            n.addProperty("Nome", texto(u, "nome"));
            r.add("Usuario", n);
        }
        for (JsonElement ve : array(r, "Viagens")) {
            JsonObject v = ve.getAsJsonObject();
            JsonArray voos = array(v, "Voos");
            for (JsonElement vo : voos) {
                JsonObject voo = vo.getAsJsonObject();
                long saida = ms(voo, "DataSaida"), chegada = ms(voo, "DataChegada");
                padrao(voo, "HoraSaida", new JsonPrimitive(hora(saida, "HHmm")));
                padrao(voo, "HoraChegada", new JsonPrimitive(hora(chegada, "HHmm")));
                padrao(voo, "Duracao", new JsonPrimitive(duracao((chegada - saida) / 60000)));
                padrao(voo, "QuantidadeParadas", new JsonPrimitive(0));
                padrao(voo, "Escalas", new JsonArray());
                if (valor(voo, "CiaMandatoria") != null) padrao(voo, "CiaOperacional", voo.get("CiaMandatoria").deepCopy());
            }
            if (voos.size() > 0) {
                JsonObject primeiro = voos.get(0).getAsJsonObject(), ultimo = voos.get(voos.size() - 1).getAsJsonObject();
                long minutos = (ms(ultimo, "DataChegada") - ms(primeiro, "DataSaida")) / 60000;
                padrao(v, "Origem", primeiro.get("Origem").deepCopy());
                padrao(v, "Destino", ultimo.get("Destino").deepCopy());
                padrao(v, "CiaMandatoria", primeiro.get("CiaMandatoria").deepCopy());
                padrao(v, "NumeroParadas", new JsonPrimitive(voos.size() - 1));
                padrao(v, "Duracao", new JsonPrimitive(minutos));
                padrao(v, "TempoDeDuracao", new JsonPrimitive(duracao(minutos)));
            }
            JsonObject preco = objeto(v, "Preco");
            if (preco != null && valor(preco, "TotalGeral") == null) totalizar(preco);
        }
    }

    /** Preco totals from its bands (per-passenger values times Quantidade). */
    static void totalizar(JsonObject preco) {
        double tarifa = 0, embarque = 0, servico = 0, rav = 0, fee = 0;
        for (String k : new String[]{"PrecoAdulto", "PrecoCrianca", "PrecoBebe"}) {
            JsonObject p = objeto(preco, k);
            int q = inteiro(p, "Quantidade");
            tarifa += q * numero(p, "ValorTarifa");
            embarque += q * numero(p, "ValorTaxaEmbarque");
            servico += q * numero(p, "ValorTaxaServico");
            rav += q * numero(p, "ValorRav");
            fee += q * numero(p, "ValorFee");
        }
        preco.addProperty("TotalTarifa", arredondar(tarifa));
        preco.addProperty("TotalTaxaEmbarque", arredondar(embarque));
        preco.addProperty("TotalTaxaServico", arredondar(servico));
        preco.addProperty("ValorRAV", arredondar(rav));
        preco.addProperty("ValorFEE", arredondar(fee));
        preco.addProperty("TotalGeral", arredondar(tarifa + embarque + servico + rav + fee));
    }
}
