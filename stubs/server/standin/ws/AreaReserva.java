/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Reservations (Aereo.svc): ListarReservas, Consultar, BuscarReserva, EnviarPlanoDeViagem, ObterMapaDeAssentos, MarcarAssentos, RemoverAssentos, Cancelar, IniciarEmissao, RecuperarFormasDeFinanciamento, Emitir.
 * Rules in stubs/server/data/emissao.json (payment, instalments, tickets) and assentos.json (cabins).
 * Per-token state (Sessao.estado): "reserva" = locator last opened (the travel plan mails it), "emissao" = locator
 * whose issue was started (RecuperarFormasDeFinanciamento and Emitir carry no locator).
 */
package standin.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static standin.ws.Comum.*;

class AreaReserva {

    private static final long DIA = 86400000L;

    private final Dados dados;
    private final JsonObject emissao = lerArquivo("emissao.json").getAsJsonObject();
    private final JsonObject assentos = lerArquivo("assentos.json").getAsJsonObject();

    AreaReserva(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        s.registrar("Aereo", "ListarReservas", this::listar);
        s.registrar("Aereo", "Consultar", this::consultar);
        s.registrar("Aereo", "BuscarReserva", this::buscar);
        s.registrar("Aereo", "EnviarPlanoDeViagem", this::enviarPlanoDeViagem);
        s.registrar("Aereo", "ObterMapaDeAssentos", this::mapaDeAssentos);
        s.registrar("Aereo", "MarcarAssentos", this::marcarAssentos);
        s.registrar("Aereo", "RemoverAssentos", this::removerAssento);
        s.registrar("Aereo", "Cancelar", this::cancelar);
        s.registrar("Aereo", "IniciarEmissao", this::iniciarEmissao);
        s.registrar("Aereo", "RecuperarFormasDeFinanciamento", this::financiamentos);
        s.registrar("Aereo", "Emitir", this::emitir);
    }

    // Which reservations a session sees: its agency's and the ones its user made

    private boolean visivel(JsonObject r, Dados.Sessao s) {
        return inteiro(r, "_Agencia") == inteiro(s.identificacao, "Agencia") || minha(r, s);
    }

    private static boolean minha(JsonObject r, Dados.Sessao s) {
        return texto(s.usuario, "login").equalsIgnoreCase(String.valueOf(texto(r, "_Login")));
    }

    private JsonObject reserva(String localizador, Dados.Sessao s) {
        JsonObject r = dados.reservaPorLocalizador(localizador);
        if (r == null || !visivel(r, s)) recusa("Reserva " + (localizador == null ? "" : localizador.trim()) + " não encontrada.");
        return r;
    }

    // ListarReservas

    /** ListarReservasRS: the visible reservations that pass every filter sent, newest first, one page of Quantidade. */
    private JsonObject listar(JsonObject rq, Dados.Sessao s) {
        List<JsonObject> achadas = new ArrayList<>();
        for (JsonObject r : dados.reservas) {
            if (!visivel(r, s) || (logico(rq, "ApenasMinhas") && !minha(r, s))) continue;
            if (!noPeriodo(objeto(rq, "Criacao"), ms(r, "DataCriacao"))) continue;
            if (!noPeriodo(objeto(rq, "Embarque"), ms(primeiroVoo(r), "DataSaida"))) continue;
            if (!noPeriodo(objeto(rq, "Prazo"), ms(r, "PrazoEmissao"))) continue;
            if (!contem(array(rq, "Ambiente"), inteiro(r, "_Ambiente"))) continue;
            if (!contem(array(rq, "Status"), Dados.codStatusReserva(texto(r, "Status")))) continue;
            achadas.add(r);
        }
        achadas.sort((a, b) -> Long.compare(ms(b, "DataCriacao"), ms(a, "DataCriacao")));
        int quantidade = inteiro(rq, "Quantidade") > 0 ? inteiro(rq, "Quantidade") : 100;
        int inicio = Math.max(0, inteiro(rq, "Pagina")) * quantidade;
        JsonArray l = new JsonArray();
        for (int i = inicio; i < achadas.size() && i < inicio + quantidade; i++) l.add(dados.itemReserva(achadas.get(i)));
        JsonObject rs = new JsonObject();
        rs.add("Reservas", l);
        return rs;
    }

    /** An absent or empty list filters nothing. */
    private static boolean contem(JsonArray lista, int valor) {
        if (lista.size() == 0) return true;
        for (JsonElement e : lista) if (e.getAsInt() == valor) return true;
        return false;
    }

    // Consultar, BuscarReserva

    /** ConsultarReservaRS; the reservation becomes the session's current one. */
    private JsonObject consultar(JsonObject rq, Dados.Sessao s) {
        JsonObject r = reserva(texto(rq, "Localizador"), s);
        s.estado.put("reserva", texto(r, "Localizador"));
        return Dados.consulta(r);
    }

    /**
     * BuscarReservaRS. The text is a locator (exact, or the start of one) or a passenger: surname, first name or
     * "first name surname" (case and accents ignored). One visible reservation found → Reserva (it becomes the
     * current one); several → Itens, newest first; none → error.
     */
    private JsonObject buscar(JsonObject rq, Dados.Sessao s) {
        String texto = texto(rq, "Localizador") == null ? "" : texto(rq, "Localizador").trim();
        if (texto.isEmpty()) recusa("Informe o localizador ou o nome do passageiro.");
        String chave = normalizar(texto);
        List<JsonObject> achadas = new ArrayList<>();
        for (JsonObject r : dados.reservas) {
            if (!visivel(r, s)) continue;
            if (normalizar(texto(r, "Localizador")).equals(chave)) {
                achadas.clear();
                achadas.add(r);
                break;
            }
            boolean passageiro = false;
            for (JsonElement p : array(r, "Passageiros")) {
                String nome = normalizar(texto(p.getAsJsonObject(), "Nome")), sobrenome = normalizar(texto(p.getAsJsonObject(), "Sobrenome"));
                passageiro |= chave.equals(nome) || chave.equals(sobrenome) || chave.equals(nome + " " + sobrenome);
            }
            if (passageiro || normalizar(texto(r, "Localizador")).startsWith(chave)) achadas.add(r);
        }
        if (achadas.isEmpty()) recusa("Nenhuma reserva encontrada para \"" + texto + "\".");
        JsonObject rs = new JsonObject();
        if (achadas.size() == 1) {
            s.estado.put("reserva", texto(achadas.get(0), "Localizador"));
            rs.add("Reserva", Dados.consulta(achadas.get(0)));
        } else {
            achadas.sort((a, b) -> Long.compare(ms(b, "DataCriacao"), ms(a, "DataCriacao")));
            JsonArray l = new JsonArray();
            for (int i = 0; i < achadas.size() && i < Math.max(1, inteiro(rq, "Quantidade")); i++) l.add(dados.itemReserva(achadas.get(i)));
            rs.add("Itens", l);
        }
        return rs;
    }

    private static String normalizar(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase().trim().replaceAll("\\s+", " ");
    }

    // EnviarPlanoDeViagem

    /** Mails the itinerary of the session's current reservation to Para (and Copia, and the user when asked). */
    private JsonObject enviarPlanoDeViagem(JsonObject rq, Dados.Sessao s) {
        Object atual = s.estado.get("reserva");
        if (atual == null) recusa("Abra uma reserva antes de enviar o plano de viagem.");
        JsonObject r = reserva((String) atual, s);
        List<String> para = emails(texto(rq, "Para"));
        if (para.isEmpty()) recusa("Informe o e-mail do destinatário.");
        List<String> copia = emails(texto(rq, "Copia"));
        if (logico(rq, "DesejoReceberUmaCopia")) copia.add(texto(s.usuario, "email"));
        JsonObject email = new JsonObject();
        email.addProperty("Para", String.join("; ", para));
        email.addProperty("Copia", String.join("; ", copia));
        email.addProperty("Assunto", "Plano de viagem - Reserva " + texto(r, "Localizador"));
        email.addProperty("Mensagem", planoDeViagem(r, logico(rq, "EnviarRegrasTarifarias")));
        dados.emails.add(email);
        return sucesso();
    }

    /** Addresses separated by ";" or ","; each must look like an e-mail. */
    private static List<String> emails(String texto) {
        List<String> l = new ArrayList<>();
        for (String e : (texto == null ? "" : texto).split("[;,]")) {
            if (e.trim().isEmpty()) continue;
            if (!e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) recusa("E-mail inválido: " + e.trim());
            l.add(e.trim());
        }
        return l;
    }

    private static String planoDeViagem(JsonObject r, boolean regras) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("pt", "BR"));
        f.setTimeZone(FUSO);
        StringBuilder m = new StringBuilder("Reserva " + texto(r, "Localizador") + " (" + texto(r, "Status") + ")\nPassageiros:");
        for (JsonElement p : array(r, "Passageiros"))
            m.append("\n  ").append(texto(p.getAsJsonObject(), "Nome")).append(' ').append(texto(p.getAsJsonObject(), "Sobrenome"));
        m.append("\nVoos:");
        for (JsonObject voo : voos(r)) {
            m.append("\n  ").append(texto(voo, "Numero")).append("  ")
                    .append(texto(objeto(voo, "Origem"), "Descricao")).append(' ').append(f.format(ms(voo, "DataSaida")))
                    .append(" -> ").append(texto(objeto(voo, "Destino"), "Descricao")).append(' ').append(f.format(ms(voo, "DataChegada")));
            if (regras) m.append("\n    Regras tarifárias: família ").append(texto(voo, "Familia"))
                    .append(", classe ").append(texto(voo, "Classe")).append(", bagagem ").append(inteiro(voo, "BagagemIndicador") == 3
                            ? inteiro(voo, "BagagemQuantidade") + " peça(s) de " + inteiro(voo, "BagagemPeso") + "kg" : "não incluída");
        }
        return m.toString();
    }

    // Flights, legs and passengers of a reservation

    private static List<JsonObject> voos(JsonObject r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement v : array(r, "Viagens"))
            for (JsonElement voo : array(v.getAsJsonObject(), "Voos")) l.add(voo.getAsJsonObject());
        return l;
    }

    private static JsonObject primeiroVoo(JsonObject r) {
        List<JsonObject> l = voos(r);
        return l.isEmpty() ? new JsonObject() : l.get(0);
    }

    /** "GRU - SSA", as the reservation keeps a seat's leg. */
    private static String trecho(JsonObject voo) {
        return texto(objeto(voo, "Origem"), "CodigoIata") + " - " + texto(objeto(voo, "Destino"), "CodigoIata");
    }

    /** Passengers who take a seat (infants travel on a lap); PaxID is the 1-based position in Passageiros. */
    private static List<JsonObject> comAssento(JsonObject r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement p : array(r, "Passageiros"))
            if (!"INF".equals(texto(p.getAsJsonObject(), "FaixaEtaria"))) l.add(p.getAsJsonObject());
        return l;
    }

    private static String paxId(JsonObject r, JsonObject p) {
        return String.valueOf(Dados.posicao(array(r, "Passageiros"), p));
    }

    private static JsonObject passageiro(JsonObject r, String paxId) {
        for (JsonObject p : comAssento(r)) if (paxId(r, p).equals(paxId == null ? "" : paxId.trim())) return p;
        throw recusa("Passageiro " + paxId + " não encontrado na reserva " + texto(r, "Localizador") + ".");
    }

    /** TrechoID = 1-based position of the flight among all the reservation's flights. */
    private static JsonObject voo(JsonObject r, String trechoId) {
        List<JsonObject> l = voos(r);
        for (int i = 0; i < l.size(); i++) if (String.valueOf(i + 1).equals(trechoId == null ? "" : trechoId.trim())) return l.get(i);
        throw recusa("Trecho " + trechoId + " não encontrado na reserva " + texto(r, "Localizador") + ".");
    }

    private static String trechoId(JsonObject r, JsonObject voo) {
        return String.valueOf(voos(r).indexOf(voo) + 1);
    }

    /** The passenger's seat on that flight (AssentoConsultar), or null. */
    private static JsonObject assentoNoVoo(JsonObject p, JsonObject voo) {
        for (JsonElement a : array(p, "Assentos"))
            if (trecho(voo).equals(texto(a.getAsJsonObject(), "Trecho"))) return a.getAsJsonObject();
        return null;
    }

    private static String codigo(int linha, String coluna) {
        return String.format("%02d%s", linha, coluna.toUpperCase());
    }

    // Seat maps

    private JsonObject equipamento(JsonObject voo) {
        String cia = texto(objeto(voo, "CiaMandatoria"), "CodigoIata");
        String nome = texto(objeto(assentos, "equipamentoPorCompanhia"), cia);
        if (nome == null) recusa("Mapa de assentos indisponível para a companhia " + cia + ".");
        return objeto(objeto(assentos, "equipamentos"), nome);
    }

    /** Situacao of a seat code in an equipment: I (no seat), B (not offered), D (offered); null when off the map. A taken seat is sent as O (and Ocupado). */
    private static String situacao(JsonObject equipamento, String codigo) {
        int linha = Integer.parseInt(codigo.replaceAll("\\D", ""));
        String coluna = codigo.replaceAll("\\d", "");
        if (!texto(equipamento, "colunas").replace("|", "").contains(coluna) || coluna.length() != 1) return null;
        boolean existe = false;
        for (JsonElement c : array(equipamento, "cabines")) {
            String[] faixa = texto(c.getAsJsonObject(), "linhas").split("-");
            existe |= linha >= Integer.parseInt(faixa[0]) && linha <= Integer.parseInt(faixa[1]);
        }
        if (!existe) return null;
        if (array(equipamento, "inexistentes").contains(new JsonPrimitive(codigo))) return "I";
        return array(equipamento, "bloqueados").contains(new JsonPrimitive(codigo)) ? "B" : "D";
    }

    /** Taken on this flight: by other travellers (the equipment's list) or by other live reservations on the same flight and day. */
    private boolean ocupado(JsonObject r, JsonObject voo, JsonObject equipamento, String codigo) {
        if (array(equipamento, "ocupados").contains(new JsonPrimitive(codigo))) return true;
        for (JsonObject outra : dados.reservas) {
            if (outra == r || "Cancelada".equals(texto(outra, "Status"))) continue;
            for (JsonObject v : voos(outra)) {
                if (!texto(v, "Numero").equals(texto(voo, "Numero")) || dia(ms(v, "DataSaida")) != dia(ms(voo, "DataSaida"))) continue;
                for (JsonElement p : array(outra, "Passageiros")) {
                    JsonObject a = assentoNoVoo(p.getAsJsonObject(), v);
                    if (a != null && codigo.equals(texto(a, "CodAssento"))) return true;
                }
            }
        }
        return false;
    }

    /** ObterMapaDeAssentosRS: the passengers with the seats they hold, and one map per flight. */
    private JsonObject mapaDeAssentos(JsonObject rq, Dados.Sessao s) {
        JsonObject r = reserva(texto(rq, "Localizador"), s);
        if ("Cancelada".equals(texto(r, "Status"))) recusa("A reserva " + texto(r, "Localizador") + " está cancelada.");
        JsonArray trechos = new JsonArray();
        for (JsonObject voo : voos(r)) {
            JsonObject equipamento = equipamento(voo), t = new JsonObject();
            t.addProperty("TrechoID", trechoId(r, voo));
            t.addProperty("Origem", texto(objeto(voo, "Origem"), "Descricao"));
            t.addProperty("Destino", texto(objeto(voo, "Destino"), "Descricao"));
            t.addProperty("DataDeSaida", texto(voo, "DataSaida"));
            t.addProperty("Companhia", texto(objeto(voo, "CiaMandatoria"), "Descricao"));
            t.addProperty("NumeroDoVoo", texto(voo, "Numero"));
            t.addProperty("Equipamento", texto(objeto(assentos, "equipamentoPorCompanhia"), texto(objeto(voo, "CiaMandatoria"), "CodigoIata")));
            JsonObject mapa = new JsonObject();
            mapa.add("Cabines", cabines(r, voo, equipamento));
            t.add("MapaDeAssentos", mapa);
            trechos.add(t);
        }
        JsonObject rs = new JsonObject();
        rs.add("Passageiros", passageirosMapa(r));
        rs.add("Trechos", trechos);
        return rs;
    }

    private JsonArray cabines(JsonObject r, JsonObject voo, JsonObject equipamento) {
        String colunas = texto(equipamento, "colunas");
        JsonArray cabines = new JsonArray();
        for (JsonElement ce : array(equipamento, "cabines")) {
            JsonObject c = ce.getAsJsonObject(), cabine = new JsonObject();
            cabine.addProperty("CabineID", texto(c, "CabineID"));
            cabine.addProperty("ClasseDaCabine", texto(c, "ClasseDaCabine"));
            cabine.addProperty("NomeDaCabine", texto(c, "NomeDaCabine"));
            cabine.addProperty("EspacoAzul", logico(c, "EspacoAzul"));
            cabine.addProperty("CompraDeAssentos", false);
            JsonArray infos = new JsonArray();
            for (int i = 0; i < colunas.length(); i++) {
                if (colunas.charAt(i) == '|') continue;
                JsonObject info = new JsonObject();
                info.addProperty("Coluna", String.valueOf(colunas.charAt(i)));
                info.addProperty("Localizacao", localizacao(colunas, i));
                info.addProperty("SinalizarCorredor", i + 1 < colunas.length() && colunas.charAt(i + 1) == '|' ? "S" : "N");
                infos.add(info);
            }
            cabine.add("ColunasInfo", infos);
            JsonArray linhas = new JsonArray();
            String[] faixa = texto(c, "linhas").split("-");
            for (int n = Integer.parseInt(faixa[0]); n <= Integer.parseInt(faixa[1]); n++) {
                JsonObject linha = new JsonObject();
                linha.addProperty("Linha", String.valueOf(n));
                JsonArray cols = new JsonArray();
                for (JsonElement ie : infos) {
                    JsonObject info = ie.getAsJsonObject(), col = new JsonObject();
                    String codigo = codigo(n, texto(info, "Coluna"));
                    String situacao = situacao(equipamento, codigo);
                    col.addProperty("Coluna", texto(info, "Coluna"));
                    col.addProperty("Localizacao", texto(info, "Localizacao"));
                    col.addProperty("SinalizarCorredor", texto(info, "SinalizarCorredor"));
                    col.addProperty("TipoDeAssento", 0);
                    col.addProperty("Valor", 0);
                    col.addProperty("PagamentoObrigatorio", false);
                    col.addProperty("CabineDeServico", texto(c, "ClasseDaCabine"));
                    boolean ocupado = "D".equals(situacao) && ocupado(r, voo, equipamento, codigo);
                    col.addProperty("Ocupado", ocupado);
                    col.addProperty("Situacao", ocupado ? "O" : situacao);
                    col.addProperty("Moeda", "BRL");
                    cols.add(col);
                }
                linha.add("Colunas", cols);
                linhas.add(linha);
            }
            cabine.add("Linhas", linhas);
            cabines.add(cabine);
        }
        return cabines;
    }

    /** Janela at either end, Corredor next to an aisle, Centro otherwise. */
    private static String localizacao(String colunas, int i) {
        if (i == 0 || i == colunas.length() - 1) return "Janela";
        if (colunas.charAt(i - 1) == '|' || colunas.charAt(i + 1) == '|') return "Corredor";
        return "Centro";
    }

    /** PassageiroMapaAssento list: PaxID, names and the seats held (AssentoCodigo "07C", TrechoID, Origem, Destino). */
    private JsonArray passageirosMapa(JsonObject r) {
        JsonArray l = new JsonArray();
        for (JsonObject p : comAssento(r)) {
            JsonObject pm = new JsonObject();
            pm.addProperty("PaxID", paxId(r, p));
            pm.addProperty("Nome", texto(p, "Nome"));
            pm.addProperty("Sobrenome", texto(p, "Sobrenome"));
            JsonArray as = new JsonArray();
            for (JsonObject voo : voos(r)) {
                JsonObject a = assentoNoVoo(p, voo);
                if (a == null) continue;
                JsonObject assento = new JsonObject();
                assento.addProperty("AssentoCodigo", texto(a, "CodAssento"));
                assento.addProperty("TrechoID", trechoId(r, voo));
                assento.addProperty("Origem", texto(objeto(voo, "Origem"), "Descricao"));
                assento.addProperty("Destino", texto(objeto(voo, "Destino"), "Descricao"));
                assento.addProperty("CabineDeServico", texto(a, "CabineDeServico"));
                assento.addProperty("StatusAssento", "HK");
                as.add(assento);
            }
            pm.add("Assentos", as);
            l.add(pm);
        }
        return l;
    }

    /**
     * MarcarAssentosRS. Each seat sent becomes the passenger's seat on that leg (replacing the one he held there);
     * seats on legs not sent stay. A seat must exist, be offered and be free; two passengers can't take one seat.
     */
    private JsonObject marcarAssentos(JsonObject rq, Dados.Sessao s) {
        JsonObject r = reserva(texto(rq, "Localizador"), s);
        if ("Cancelada".equals(texto(r, "Status"))) recusa("A reserva " + texto(r, "Localizador") + " está cancelada.");
        JsonArray pedidos = array(rq, "Assentos");
        if (pedidos.size() == 0) recusa("Selecione ao menos um assento.");
        List<Object[]> marcar = new ArrayList<>();
        for (JsonElement e : pedidos) {
            JsonObject a = e.getAsJsonObject();
            JsonObject p = passageiro(r, texto(a, "PaxID")), voo = voo(r, texto(a, "TrechoID"));
            String linha = digitos(texto(a, "AssentoLinha")), coluna = texto(a, "AssentoColuna");
            if (linha.isEmpty() || vazio(coluna)) recusa("Assento inválido para " + texto(p, "Nome") + " no voo " + texto(voo, "Numero") + ".");
            String codigo = codigo(Integer.parseInt(linha), coluna.trim());
            JsonObject equipamento = equipamento(voo);
            if (!"D".equals(situacao(equipamento, codigo)) || ocupado(r, voo, equipamento, codigo))
                recusa("O assento " + codigo + " do voo " + texto(voo, "Numero") + " não está disponível.");
            for (Object[] m : marcar) {
                if (m[1] == voo && m[2].equals(codigo) && m[0] != p)
                    recusa("O assento " + codigo + " do voo " + texto(voo, "Numero") + " foi escolhido para dois passageiros.");
                if (m[1] == voo && m[0] == p)
                    recusa(texto(p, "Nome") + " tem mais de um assento no voo " + texto(voo, "Numero") + ".");
            }
            marcar.add(new Object[]{p, voo, codigo});
        }
        for (Object[] m : marcar) {
            JsonObject p = (JsonObject) m[0], voo = (JsonObject) m[1];
            for (JsonObject outro : comAssento(r)) {
                JsonObject a = assentoNoVoo(outro, voo);
                if (outro != p && a != null && m[2].equals(texto(a, "CodAssento")))
                    recusa("O assento " + m[2] + " do voo " + texto(voo, "Numero") + " já é de " + texto(outro, "Nome") + ".");
            }
        }
        for (Object[] m : marcar) {
            JsonObject p = (JsonObject) m[0], voo = (JsonObject) m[1];
            JsonObject a = assentoNoVoo(p, voo);
            if (a != null) array(p, "Assentos").remove(a);
            a = new JsonObject();
            a.addProperty("Id", inteiro(r, "Id") * 100 + array(p, "Assentos").size() + 1);
            a.addProperty("CodAssento", (String) m[2]);
            a.addProperty("Trecho", trecho(voo));
            a.addProperty("CabineDeServico", texto(voo, "Classe"));
            if (!p.has("Assentos")) p.add("Assentos", new JsonArray());
            p.getAsJsonArray("Assentos").add(a);
        }
        JsonObject rs = new JsonObject();
        rs.addProperty("Sucesso", true);
        rs.add("Passageiros", passageirosMapa(r));
        return rs;
    }

    /** RemoverAssentoRS: frees the passenger's seat on that leg. */
    private JsonObject removerAssento(JsonObject rq, Dados.Sessao s) {
        JsonObject r = reserva(texto(rq, "Localizador"), s);
        JsonObject p = passageiro(r, texto(rq, "PaxID")), voo = voo(r, texto(rq, "TrechoID"));
        JsonObject a = assentoNoVoo(p, voo);
        if (a == null) recusa(texto(p, "Nome") + " não tem assento marcado no voo " + texto(voo, "Numero") + ".");
        p.getAsJsonArray("Assentos").remove(a);
        return sucesso();
    }

    // Cancelar

    /**
     * CancelarReservaRS. Needs a reason; a reservation with live e-tickets is cancelled only together with them
     * (CancelarEticketsAtivos), and then, when it is flagged so, with its security key (_ChaveDeSeguranca).
     */
    private JsonObject cancelar(JsonObject rq, Dados.Sessao s) {
        JsonObject r = reserva(texto(rq, "Localizador"), s);
        String localizador = texto(r, "Localizador");
        if ("Cancelada".equals(texto(r, "Status"))) recusa("A reserva " + localizador + " já está cancelada.");
        if (!logico(r, "PermiteCancelar")) recusa("A reserva " + localizador + " não pode ser cancelada.");
        if (vazio(texto(rq, "Motivo"))) recusa("Informe o motivo do cancelamento.");
        List<JsonObject> ativos = new ArrayList<>();
        for (JsonElement b : array(r, "Bilhetes"))
            if (!"Cancelada".equals(texto(b.getAsJsonObject(), "Status"))) ativos.add(b.getAsJsonObject());
        if (!ativos.isEmpty() && !logico(rq, "CancelarEticketsAtivos"))
            recusa("A reserva " + localizador + " tem e-tickets emitidos: marque a opção de cancelar os e-tickets ativos.");
        if (!ativos.isEmpty() && logico(r, "ExigirChaveDeSegurancaParaCancelar")) {
            String chave = texto(rq, "ChaveDeSeguranca");
            if (vazio(chave)) recusa("Informe a chave de segurança para cancelar os e-tickets.");
            if (!chave.trim().equals(texto(r, "_ChaveDeSeguranca")))
                recusa("Chave de segurança inválida.");
        }
        for (JsonObject b : ativos) b.addProperty("Status", "Cancelada");
        for (JsonElement p : array(r, "Passageiros")) p.getAsJsonObject().add("Assentos", new JsonArray());
        r.addProperty("Status", "Cancelada");
        r.addProperty("PermiteEmitir", false);
        r.addProperty("PermiteCancelar", false);
        r.addProperty("_Motivo", texto(rq, "Motivo").trim());
        JsonObject rs = new JsonObject();
        rs.addProperty("MensagemSucesso", ativos.isEmpty() ? "Reserva " + localizador + " cancelada com sucesso."
                : "Reserva " + localizador + " e " + ativos.size() + " e-ticket(s) cancelados com sucesso.");
        return rs;
    }

    // IniciarEmissao, RecuperarFormasDeFinanciamento, Emitir

    private JsonObject emitivel(String localizador, Dados.Sessao s) {
        JsonObject r = reserva(localizador, s);
        if (!"Ativa".equals(texto(r, "Status")) || !logico(r, "PermiteEmitir"))
            recusa("A reserva " + texto(r, "Localizador") + " não está disponível para emissão (" + texto(r, "Status") + ").");
        if (ms(r, "PrazoEmissao") > 0 && ms(r, "PrazoEmissao") < System.currentTimeMillis())
            recusa("O prazo de emissão da reserva " + texto(r, "Localizador") + " expirou.");
        return r;
    }

    /** IniciarEmissaoRS for an active reservation within its deadline; the issue is kept as the session's. */
    private JsonObject iniciarEmissao(JsonObject rq, Dados.Sessao s) {
        JsonObject r = emitivel(texto(rq, "Localizador"), s);
        s.estado.put("emissao", texto(r, "Localizador"));
        s.estado.put("reserva", texto(r, "Localizador"));
        String moeda = "BRL";
        double tarifa = 0, taxas = 0, rav = 0, fee = 0;
        List<String> faixas = new ArrayList<>();
        JsonObject porFaixa = new JsonObject();
        for (JsonElement ve : array(r, "Viagens")) {
            JsonObject preco = objeto(ve.getAsJsonObject(), "Preco");
            moeda = texto(preco, "Moeda");
            for (String k : new String[]{"PrecoAdulto", "PrecoCrianca", "PrecoBebe"}) {
                JsonObject p = objeto(preco, k);
                if (p == null || inteiro(p, "Quantidade") == 0) continue;
                String faixa = texto(p, "FaixaEtaria");
                if (!faixas.contains(faixa)) {
                    faixas.add(faixa);
                    JsonObject v = new JsonObject();
                    v.addProperty("Quantidade", inteiro(p, "Quantidade"));
                    v.addProperty("FaixaEtaria", faixa);
                    porFaixa.add(faixa, v);
                }
                JsonObject v = porFaixa.getAsJsonObject(faixa);
                somar(v, "TarifaUnitaria", numero(p, "ValorTarifa"));
                somar(v, "Taxas", numero(p, "ValorTaxaEmbarque") + numero(p, "ValorTaxaServico"));
                somar(v, "TaxaRAV", numero(p, "ValorRav"));
                somar(v, "TaxaDeServicoContratante", numero(p, "ValorFee"));
                int q = inteiro(p, "Quantidade");
                tarifa += q * numero(p, "ValorTarifa");
                taxas += q * (numero(p, "ValorTaxaEmbarque") + numero(p, "ValorTaxaServico"));
                rav += q * numero(p, "ValorRav");
                fee += q * numero(p, "ValorFee");
            }
        }
        JsonArray valores = new JsonArray();
        for (String faixa : faixas) {
            JsonObject v = porFaixa.getAsJsonObject(faixa);
            int q = inteiro(v, "Quantidade");
            double totalTarifa = q * numero(v, "TarifaUnitaria");
            double totalTaxa = q * (numero(v, "Taxas") + numero(v, "TaxaRAV") + numero(v, "TaxaDeServicoContratante"));
            v.addProperty("TotalTarifa", centavos(totalTarifa));
            v.addProperty("TotalTaxa", centavos(totalTaxa));
            v.addProperty("SubTotal", centavos(totalTarifa + totalTaxa));
            v.addProperty("Moeda", moeda);
            valores.add(v);
        }
        JsonObject sumario = new JsonObject();
        sumario.addProperty("Moeda", moeda);
        sumario.addProperty("Taxas", centavos(taxas));
        sumario.addProperty("TaxaRAV", centavos(rav));
        sumario.addProperty("TaxaDeServicoContratante", centavos(fee));
        sumario.addProperty("TotalTarifa", centavos(tarifa));
        sumario.addProperty("TotalTaxa", centavos(taxas + rav + fee));
        sumario.addProperty("SubTotal", centavos(tarifa + taxas + rav + fee));

        JsonArray voos = new JsonArray();
        int id = 0;
        for (JsonObject voo : voos(r)) {
            JsonObject v = new JsonObject(), cia = objeto(voo, "CiaMandatoria");
            String numero = texto(voo, "Numero");
            v.addProperty("Id", ++id);
            v.add("CiaAerea", cia.deepCopy());
            v.addProperty("Voo", numero.startsWith(texto(cia, "CodigoIata")) ? numero.substring(texto(cia, "CodigoIata").length()) : numero);
            v.add("Origem", objeto(voo, "Origem").deepCopy());
            v.add("Destino", objeto(voo, "Destino").deepCopy());
            v.addProperty("Saida", texto(voo, "DataSaida"));
            v.addProperty("Chegada", texto(voo, "DataChegada"));
            v.addProperty("Classe", texto(voo, "Classe"));
            v.addProperty("Assentos", comAssento(r).size());
            v.addProperty("Conexao", false);
            v.add("Escalas", array(voo, "Escalas").deepCopy());
            v.addProperty("Surface", false);
            v.addProperty("Status", "HK");
            v.addProperty("LocalizadorCia", texto(r, "Localizador"));
            v.addProperty("Familia", texto(voo, "Familia"));
            v.addProperty("FamiliaCodigo", texto(voo, "FamiliaCodigo"));
            v.addProperty("BagagemIndicador", inteiro(voo, "BagagemIndicador"));
            v.addProperty("BagagemPeso", inteiro(voo, "BagagemPeso"));
            v.addProperty("BagagemQuantidade", inteiro(voo, "BagagemQuantidade"));
            voos.add(v);
        }

        JsonArray passageiros = new JsonArray();
        for (JsonElement pe : array(r, "Passageiros")) {
            JsonObject p = pe.getAsJsonObject(), i = new JsonObject();
            i.addProperty("Id", Dados.posicao(array(r, "Passageiros"), p));
            i.addProperty("Nome", texto(p, "Nome"));
            i.addProperty("Sobrenome", texto(p, "Sobrenome"));
            i.addProperty("Tipo", texto(p, "FaixaEtaria"));
            i.addProperty("InfantilNome", texto(p, "InfantilNome") == null ? "" : texto(p, "InfantilNome"));
            i.addProperty("InfantilSobrenome", texto(p, "InfantilSobrenome") == null ? "" : texto(p, "InfantilSobrenome"));
            passageiros.add(i);
        }

        JsonObject config = new JsonObject();
        config.add("OpcoesDePagamento", opcoesDePagamento());
        config.add("OpcoesDePagamentoValorCobrancaDeServico", opcoesDePagamento());
        config.addProperty("PermitirAlterarRAV", false);
        config.addProperty("ValorRAV", centavos(rav));
        config.addProperty("PermitirAlterarFEE", false);
        config.addProperty("ExigirChaveDeSeguranca", false);
        config.addProperty("ExigirTokenDeSeguranca", false);

        JsonObject rs = new JsonObject();
        rs.addProperty("Localizador", texto(r, "Localizador"));
        rs.add("Voos", voos);
        rs.add("ValorDeEmissaoPassageiro_2", valores);
        rs.add("Sumario", sumario);
        rs.add("ConfiguracoesDeEmissao", config);
        rs.add("Passageiros", passageiros);
        rs.add("OpcoesDeDocumentoDePassageiro", array(emissao, "documentos").deepCopy());
        return rs;
    }

    private static void somar(JsonObject o, String chave, double valor) {
        o.addProperty(chave, centavos(numero(o, chave) + valor));
    }

    private static double centavos(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** OpcaoDePagamento list; a card option carries every brand of emissao.json. */
    private JsonArray opcoesDePagamento() {
        JsonArray l = new JsonArray();
        for (JsonElement e : array(emissao, "opcoesDePagamento")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonArray cartoes = new JsonArray();
            if (logico(o, "CartaoDeCredito"))
                for (JsonElement b : array(emissao, "bandeiras")) {
                    JsonObject bandeira = new JsonObject(), opcao = new JsonObject();
                    bandeira.addProperty("Id", inteiro(b.getAsJsonObject(), "Id"));
                    bandeira.addProperty("Nome", texto(b.getAsJsonObject(), "Nome"));
                    opcao.add("Bandeira", bandeira);
                    cartoes.add(opcao);
                }
            o.add("CartoesDeCredito", cartoes);
            l.add(o);
        }
        return l;
    }

    private JsonObject opcaoDePagamento(int codigo) {
        for (JsonElement e : array(emissao, "opcoesDePagamento"))
            if (inteiro(e.getAsJsonObject(), "CodigoFormaDeRecebimento") == codigo) return e.getAsJsonObject();
        throw recusa("Selecione a forma de pagamento.");
    }

    private JsonObject bandeira(int id) {
        for (JsonElement e : array(emissao, "bandeiras")) if (inteiro(e.getAsJsonObject(), "Id") == id) return e.getAsJsonObject();
        throw recusa("Bandeira de cartão não aceita.");
    }

    /** The reservation of the session's started issue. */
    private JsonObject emissaoDaSessao(Dados.Sessao s) {
        Object localizador = s.estado.get("emissao");
        if (localizador == null) recusa("Nenhuma emissão iniciada. Abra a reserva e toque em Emitir.");
        return emitivel((String) localizador, s);
    }

    /** Checks a card: brand accepted, number (Luhn), holder, security code and expiry ("MM/yyyy", not past). */
    private JsonObject conferirCartao(JsonObject cartao) {
        if (cartao == null) recusa("Informe os dados do cartão de crédito.");
        JsonObject bandeira = bandeira(inteiro(cartao, "Bandeira"));
        String numero = digitos(texto(cartao, "Numero"));
        if (numero.length() < 13 || numero.length() > 19 || !luhn(numero)) recusa("Número do cartão inválido.");
        if (vazio(texto(cartao, "TitularNome"))) recusa("Informe o nome do titular do cartão.");
        if (!digitos(texto(cartao, "CodigoDeSeguranca")).matches("\\d{3,4}")) recusa("Código de segurança do cartão inválido.");
        String validade = texto(cartao, "Validade") == null ? "" : texto(cartao, "Validade").trim();
        if (!validade.matches("\\d{2}/\\d{4}") || Integer.parseInt(validade.substring(0, 2)) < 1 || Integer.parseInt(validade.substring(0, 2)) > 12)
            recusa("Validade do cartão inválida.");
        Calendar agora = Calendar.getInstance(FUSO);
        int ano = Integer.parseInt(validade.substring(3)), mes = Integer.parseInt(validade.substring(0, 2));
        if (ano < agora.get(Calendar.YEAR) || (ano == agora.get(Calendar.YEAR) && mes < agora.get(Calendar.MONTH) + 1))
            recusa("Cartão expirado!");
        return bandeira;
    }

    private static boolean luhn(String numero) {
        int soma = 0;
        for (int i = 0; i < numero.length(); i++) {
            int d = numero.charAt(numero.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            soma += d;
        }
        return soma % 10 == 0;
    }

    /**
     * FormaDeFinanciamento list for the total and the card's brand: 1..maxParcelas instalments, equal
     * instalments up to semJuros, above that the price table at jurosMensal; none below parcelaMinima. Rounding
     * goes to the first instalment. Id = brand id × 100 + instalments.
     */
    private JsonArray parcelas(double total, JsonObject bandeira) {
        JsonArray l = new JsonArray();
        double juros = numero(emissao, "jurosMensal"), minima = numero(emissao, "parcelaMinima");
        for (int n = 1; n <= inteiro(bandeira, "maxParcelas"); n++) {
            double parcela = n <= inteiro(bandeira, "semJuros") ? total / n : total * juros / (1 - Math.pow(1 + juros, -n));
            if (n > 1 && parcela < minima) break;
            double demais = Math.floor(parcela * 100 + 1e-6) / 100;
            double totalParcelado = n <= inteiro(bandeira, "semJuros") ? total : centavos(parcela * n);
            JsonObject f = new JsonObject();
            f.addProperty("Id", inteiro(bandeira, "Id") * 100 + n);
            f.addProperty("Parcelas", n);
            f.addProperty("PrimeiraParcela", centavos(totalParcelado - demais * (n - 1)));
            f.addProperty("DemaisParcela", n == 1 ? 0 : demais);
            l.add(f);
        }
        return l;
    }

    private static double totalDaReserva(JsonObject r) {
        double t = 0;
        for (JsonElement v : array(r, "Viagens")) t += numero(objeto(v.getAsJsonObject(), "Preco"), "TotalGeral");
        return centavos(t);
    }

    /** RecuperarFinanciamentosRS: the instalments of the started issue's total for the card sent. */
    private JsonObject financiamentos(JsonObject rq, Dados.Sessao s) {
        JsonObject r = emissaoDaSessao(s), pagamento = objeto(rq, "Pagamento");
        if (!logico(opcaoDePagamento(inteiro(pagamento, "FormaDePagamento")), "CartaoDeCredito"))
            recusa("A forma de pagamento selecionada não é cartão de crédito.");
        JsonArray l = parcelas(totalDaReserva(r), conferirCartao(objeto(pagamento, "CartaoDeCredito")));
        JsonObject rs = new JsonObject();
        rs.add("Financiamentos", l);
        return rs;
    }

    /**
     * EmitirRS for the session's started issue: payment checked (card, instalment plan offered for it, or a
     * requisition for GR), then one e-ticket per passenger; the reservation reads Emitida with its Bilhetes.
     */
    private JsonObject emitir(JsonObject rq, Dados.Sessao s) {
        JsonObject r = emissaoDaSessao(s), pagamento = objeto(rq, "Pagamento");
        JsonObject forma = opcaoDePagamento(inteiro(pagamento, "FormaDePagamento"));
        JsonObject pago = new JsonObject();
        pago.addProperty("Forma", texto(forma, "Descricao"));
        if (logico(forma, "CartaoDeCredito")) {
            JsonObject cartao = objeto(pagamento, "CartaoDeCredito");
            JsonObject bandeira = conferirCartao(cartao);
            JsonObject plano = null;
            for (JsonElement f : parcelas(totalDaReserva(r), bandeira))
                if (inteiro(f.getAsJsonObject(), "Id") == inteiro(cartao, "FinanciamentoId")) plano = f.getAsJsonObject();
            if (plano == null) recusa("Selecione a forma de financiamento.");
            String numero = digitos(texto(cartao, "Numero"));
            pago.addProperty("Cartao", texto(bandeira, "Nome") + " final " + numero.substring(numero.length() - 4));
            pago.addProperty("Parcelas", inteiro(plano, "Parcelas"));
        } else if ("GR".equals(texto(forma, "Descricao"))) {
            if (vazio(texto(pagamento, "Requisicao"))) recusa("Informe o número da requisição (GR).");
            pago.addProperty("Requisicao", texto(pagamento, "Requisicao").trim());
        }
        String cia = texto(objeto(primeiroVoo(r), "CiaMandatoria"), "CodigoIata");
        String prefixo = texto(objeto(emissao, "prefixosBilhete"), cia) == null ? "999" : texto(objeto(emissao, "prefixosBilhete"), cia);
        JsonArray bilhetes = new JsonArray();
        for (JsonElement pe : array(r, "Passageiros")) {
            JsonObject p = pe.getAsJsonObject(), b = new JsonObject();
            b.addProperty("Numero", String.format("%s25%06d%02d", prefixo, inteiro(r, "Id"), Dados.posicao(array(r, "Passageiros"), p)));
            b.addProperty("Passageiro", texto(p, "Nome") + " " + tratamento(p) + " " + texto(p, "Sobrenome"));
            b.addProperty("Status", "Emitida");
            bilhetes.add(b);
        }
        r.add("Bilhetes", bilhetes);
        r.addProperty("Status", "Emitida");
        r.addProperty("PermiteEmitir", false);
        r.add("_Pagamento", pago);
        s.estado.remove("emissao");
        JsonObject rs = new JsonObject();
        rs.add("Bilhetes", bilhetes.deepCopy());
        return rs;
    }

    /** MR/MRS for adults, MSTR/MISS for children, INF for infants (as the airlines print it). */
    private static String tratamento(JsonObject p) {
        boolean feminino = "F".equals(texto(p, "Sexo"));
        switch (String.valueOf(texto(p, "FaixaEtaria"))) {
            case "CHD": return feminino ? "MISS" : "MSTR";
            case "INF": return "INF";
            default: return feminino ? "MRS" : "MR";
        }
    }
}
