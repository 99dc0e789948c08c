/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Flight search and booking (Aereo.svc): Disponibilidade, Tarifar, Reservar, EnviarCotacao.
 * Availability comes from the daily schedule in voos.json (see its comment). Per token the session keeps the
 * last search (Tarifar and EnviarCotacao pick trips from it) and the last pricing (Reservar books it).
 */
package standin.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.ws.Comum.*;

class AreaPesquisa {

    private static final String PESQUISA = "pesquisa/disponibilidade", TARIFA = "pesquisa/tarifa";
    private static final String[] FAIXAS = {"ADT", "CHD", "INF"}, BANDAS = {"PrecoAdulto", "PrecoCrianca", "PrecoBebe"};
    private static final long MINUTO = 60000L, DIA = 24 * 60 * MINUTO;

    private final Dados dados;
    private final JsonObject malha = lerArquivo("voos.json").getAsJsonObject();
    private final Random sorteio = new Random();

    /** The last availability of a token: trips by Id per leg, with what was searched. */
    private static class Pesquisa {
        final Map<Integer, JsonObject> trecho1 = new LinkedHashMap<>(), trecho2 = new LinkedHashMap<>();
        final int[] quantidades;
        final boolean flex;

        Pesquisa(int[] quantidades, boolean flex) {
            this.quantidades = quantidades;
            this.flex = flex;
        }
    }

    /** The last pricing of a token: the priced trips and the passengers they were priced for. */
    private static class Tarifa {
        final List<JsonObject> viagens;
        final int[] quantidades;

        Tarifa(List<JsonObject> viagens, int[] quantidades) {
            this.viagens = viagens;
            this.quantidades = quantidades;
        }
    }

    /** One scheduled flight on a given day: departure and arrival instants (local clocks), minutes flown. */
    private static class Partida {
        final JsonObject voo;
        final long saida, chegada;
        final int minutos;

        Partida(JsonObject voo, long dia) {
            this.voo = voo;
            saida = horario(dia, texto(voo, "Saida"));
            chegada = horario(dia, texto(voo, "Chegada"));
            minutos = valor(voo, "Duracao") != null ? minutos(texto(voo, "Duracao")) : (int) ((chegada - saida) / MINUTO);
        }
    }

    AreaPesquisa(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        s.registrar("Aereo", "Disponibilidade", this::disponibilidade);
        s.registrar("Aereo", "Tarifar", this::tarifar);
        s.registrar("Aereo", "Reservar", this::reservar);
        s.registrar("Aereo", "EnviarCotacao", this::enviarCotacao);
    }

    // Disponibilidade

    /**
     * DisponibilidadeRS for the route, dates, cabin and passengers asked: leg 1 on DataIda, leg 2 (the way back)
     * on DataVolta when given; the QuantidadeDeVoos cheapest trips of each leg. International routes (Rota "I")
     * give one trip per fare family, and a round trip is one trip with both ways (Segmento "").
     */
    private JsonObject disponibilidade(JsonObject rq, Dados.Sessao s) {
        String origem = texto(rq, "Origem"), destino = texto(rq, "Destino"), cabine = texto(rq, "Cabine");
        Long ida = lerData(texto(rq, "DataIda")), volta = lerData(texto(rq, "DataVolta"));
        int[] q = {inteiro(rq, "QuantidadeAdultos"), inteiro(rq, "QuantidadeCriancas"), inteiro(rq, "QuantidadeBebes")};
        if (vazio(origem) || vazio(destino)) recusa("Informe a origem e o destino da pesquisa.");
        if (origem.equalsIgnoreCase(destino)) recusa("A origem e o destino devem ser diferentes.");
        if (ida == null) recusa("Informe a data de ida.");
        if (ida < dia(System.currentTimeMillis())) recusa("A data de ida não pode ser anterior a hoje.");
        if (volta != null && dia(volta) < dia(ida)) recusa("A data de volta não pode ser anterior à data de ida.");
        if (q[0] + q[1] + q[2] < 1 || q[0] + q[1] + q[2] > 9) recusa("A pesquisa deve ter de 1 a 9 passageiros.");
        if (q[2] > q[0]) recusa("Cada bebê deve viajar no colo de um adulto.");
        if (vazio(cabine) || !"YWCF".contains(cabine)) recusa("Cabine inválida.");
        boolean flex = array(malha, "internacionais").contains(new JsonPrimitive(origem))
                || array(malha, "internacionais").contains(new JsonPrimitive(destino));
        Pesquisa p = new Pesquisa(q, flex);
        int limite = inteiro(rq, "QuantidadeDeVoos");

        List<List<Partida>> idas = itinerarios(origem, destino, dia(ida));
        List<JsonObject> trecho1 = new ArrayList<>(), trecho2 = new ArrayList<>();
        if (!flex) {
            for (List<Partida> it : idas) adicionar(trecho1, viagem(it, null, ofertas(it, cabine), cabine, q, "I"));
            if (volta != null)
                for (List<Partida> it : itinerarios(destino, origem, dia(volta)))
                    adicionar(trecho2, viagem(it, null, ofertas(it, cabine), cabine, q, "V"));
        } else if (volta == null) {
            for (List<Partida> it : idas)
                for (JsonObject f : ofertas(it, cabine)) adicionar(trecho1, viagem(it, null, Collections.singletonList(f), cabine, q, "I"));
        } else {
            List<List<Partida>> voltas = itinerarios(destino, origem, dia(volta));
            for (List<Partida> it : idas)
                for (List<Partida> vt : voltas)
                    if (cia(it).equals(cia(vt)))
                        for (JsonObject f : ofertas(it, cabine))
                            if (ofertas(vt, cabine).contains(f))
                                adicionar(trecho1, viagem(it, vt, Collections.singletonList(f), cabine, q, ""));
        }
        if (trecho1.isEmpty())
            recusa("Nenhum voo disponível de " + origem + " para " + destino + " em " + hora(ida, "dd/MM/yyyy") + " nesta cabine.");
        if (volta != null && !flex && trecho2.isEmpty()) recusa("Nenhum voo disponível para a volta de " + destino + " para " + origem + ".");

        int id = 0;
        JsonArray cias = new JsonArray();
        for (List<JsonObject> trecho : Arrays.asList(trecho1, trecho2)) {
            trecho.sort(Comparator.comparingDouble(v -> numero(objeto(v, "Preco"), "TotalGeral")));
            if (limite > 0 && trecho.size() > limite) trecho.subList(limite, trecho.size()).clear();
            for (JsonObject v : trecho) {
                v.addProperty("Id", ++id);
                (trecho == trecho1 ? p.trecho1 : p.trecho2).put(id, v);
                if (!cias.contains(v.get("CiaMandatoria"))) cias.add(v.get("CiaMandatoria").deepCopy());
            }
        }
        s.estado.put(PESQUISA, p);
        s.estado.remove(TARIFA);

        JsonObject rs = new JsonObject();
        rs.add("Origem", dados.aeroporto(origem));
        rs.add("Destino", dados.aeroporto(destino));
        rs.addProperty("DataIda", data(ida));
        if (volta != null) rs.addProperty("DataVolta", data(volta));
        rs.addProperty("QuantidadeAdultos", q[0]);
        rs.addProperty("QuantidadeCriancas", q[1]);
        rs.addProperty("QuantidadeBebes", q[2]);
        rs.addProperty("Rota", flex ? "I" : "D");
        rs.add("ViagensTrecho1", copia(trecho1));
        rs.add("ViagensTrecho2", copia(trecho2));
        rs.addProperty("TotalDeViagensIda", trecho1.size());
        rs.addProperty("TotalDeViagensVolta", trecho2.size());
        rs.addProperty("TempoPesquisa", "0,4s");
        rs.add("Cia", cias);
        return rs;
    }

    private static void adicionar(List<JsonObject> trecho, JsonObject viagem) {
        if (viagem != null) trecho.add(viagem);
    }

    /** Direct flights and one-stop connections (same airline, 50 min to 5 h on the ground) leaving on that day. */
    private List<List<Partida>> itinerarios(String origem, String destino, long dia) {
        List<List<Partida>> l = new ArrayList<>();
        long minimo = System.currentTimeMillis() + 60 * MINUTO;
        for (JsonElement e : array(malha, "voos")) {
            JsonObject v = e.getAsJsonObject();
            Partida p = new Partida(v, dia);
            if (!origem.equals(texto(v, "Origem")) || p.saida < minimo) continue;
            if (destino.equals(texto(v, "Destino"))) {
                l.add(Collections.singletonList(p));
                continue;
            }
            for (JsonElement e2 : array(malha, "voos")) {
                JsonObject v2 = e2.getAsJsonObject();
                if (!texto(v2, "Cia").equals(texto(v, "Cia")) || !texto(v2, "Origem").equals(texto(v, "Destino"))
                        || !destino.equals(texto(v2, "Destino"))) continue;
                Partida p2 = new Partida(v2, dia(p.chegada));
                if (p2.saida < p.chegada) p2 = new Partida(v2, dia(p.chegada) + DIA);
                long espera = (p2.saida - p.chegada) / MINUTO;
                if (espera >= 50 && espera <= 300) l.add(Arrays.asList(p, p2));
            }
        }
        return l;
    }

    private static String cia(List<Partida> it) {
        return texto(it.get(0).voo, "Cia");
    }

    /** The airline's families of the cabin still on sale on every flight of the itinerary. */
    private List<JsonObject> ofertas(List<Partida> it, String cabine) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement f : array(objeto(objeto(objeto(malha, "companhias"), cia(it)), "Familias"), cabine)) {
            boolean disponivel = true;
            for (Partida p : it) {
                JsonArray familias = array(p.voo, "Familias");
                disponivel &= objeto(objeto(p.voo, "Tarifas"), cabine) != null
                        && (familias.size() == 0 || familias.contains(f.getAsJsonObject().get("Codigo")));
            }
            if (disponivel) l.add(f.getAsJsonObject());
        }
        return l;
    }

    /**
     * Viagem (wire shape) over the flights of one or two itineraries with the given families: each flight lists
     * them as ListaDeClasses, each priced for the whole trip; the trip and its flights show the cheapest.
     */
    private JsonObject viagem(List<Partida> ida, List<Partida> volta, List<JsonObject> familias, String cabine, int[] q, String segmento) {
        if (familias.isEmpty()) return null;
        List<Partida> partidas = new ArrayList<>(ida);
        if (volta != null) partidas.addAll(volta);
        JsonArray classes = new JsonArray();
        for (JsonObject f : familias) classes.add(classe(f, partidas, cabine, q));
        JsonObject barata = classes.get(0).getAsJsonObject();
        for (JsonElement c : classes)
            if (numero(objeto(c.getAsJsonObject(), "Preco"), "TotalGeral") < numero(objeto(barata, "Preco"), "TotalGeral"))
                barata = c.getAsJsonObject();

        JsonObject cia = dados.companhia(cia(ida));
        JsonArray voos = new JsonArray();
        int minutos = 0, paradas = 0;
        for (int i = 0; i < partidas.size(); i++) {
            Partida p = partidas.get(i);
            JsonObject voo = voo(p, cabine, classes, barata, volta == null ? segmento : i < ida.size() ? "I" : "V");
            voos.add(voo);
            paradas += inteiro(voo, "QuantidadeParadas") + (i > 0 && (volta == null || i != ida.size()) ? 1 : 0);
            minutos += p.minutos + (i > 0 && (volta == null || i != ida.size()) ? (int) ((p.saida - partidas.get(i - 1).chegada) / MINUTO) : 0);
        }
        JsonObject v = new JsonObject();
        v.addProperty("Segmento", segmento);
        v.add("Origem", dados.aeroporto(texto(ida.get(0).voo, "Origem")));
        v.add("Destino", dados.aeroporto(texto(ida.get(ida.size() - 1).voo, "Destino")));
        v.addProperty("Duracao", minutos);
        v.addProperty("NumeroParadas", paradas);
        v.addProperty("TempoDeDuracao", duracao(minutos));
        JsonObject fornecedor = new JsonObject();
        fornecedor.addProperty("Nome", sistema(cia(ida)));
        v.add("Fornecedor", fornecedor);
        v.add("CiaMandatoria", cia);
        v.addProperty("BaseTarifaria", texto(barata, "BaseTarifaria"));
        v.add("Preco", objeto(barata, "Preco").deepCopy());
        v.add("Voos", voos);
        v.addProperty("Cotar", false);
        return v;
    }

    private String sistema(String cia) {
        return texto(objeto(objeto(malha, "companhias"), cia), "Sistema");
    }

    /** Voo (wire shape); Classe, Familia and baggage are those of the given class. */
    private JsonObject voo(Partida p, String cabine, JsonArray classes, JsonObject classe, String segmento) {
        JsonObject v = new JsonObject(), dado = p.voo;
        v.addProperty("DataSaida", data(p.saida));
        v.addProperty("HoraSaida", hora(p.saida, "HHmm"));
        v.addProperty("DataChegada", data(p.chegada));
        v.addProperty("HoraChegada", hora(p.chegada, "HHmm"));
        v.add("Origem", dados.aeroporto(texto(dado, "Origem")));
        v.add("Destino", dados.aeroporto(texto(dado, "Destino")));
        v.add("CiaMandatoria", dados.companhia(texto(dado, "Cia")));
        v.add("CiaOperacional", dados.companhia(texto(dado, "Cia")));
        v.addProperty("Duracao", duracao(p.minutos));
        v.addProperty("Numero", texto(dado, "Numero"));
        v.addProperty("Equipamento", texto(dado, "Equipamento"));
        v.addProperty("Segmento", segmento);
        v.addProperty("Cabine", cabine);
        JsonArray escalas = new JsonArray();
        for (JsonElement e : array(dado, "Escalas")) {
            JsonObject es = e.getAsJsonObject(), o = new JsonObject();
            long chegada = horario(dia(p.saida), texto(es, "Chegada")), saida = horario(dia(p.saida), texto(es, "Saida"));
            o.add("Aeroporto", dados.aeroporto(texto(es, "Aeroporto")));
            o.addProperty("Chegada", data(chegada));
            o.addProperty("Saida", data(saida));
            o.addProperty("Duracao", duracao((saida - chegada) / MINUTO));
            escalas.add(o);
        }
        v.addProperty("QuantidadeParadas", escalas.size());
        v.add("Escalas", escalas);
        v.add("ListaDeClasses", classes.deepCopy());
        aplicarClasse(v, classe);
        return v;
    }

    private static void aplicarClasse(JsonObject voo, JsonObject classe) {
        voo.addProperty("Classe", texto(classe, "Classe"));
        voo.addProperty("Familia", texto(classe, "Familia"));
        voo.addProperty("FamiliaCodigo", texto(classe, "FamiliaCodigo"));
        voo.addProperty("BagagemIndicador", logico(classe, "BagagemInclusa") ? 3 : 1);
        voo.addProperty("BagagemQuantidade", inteiro(classe, "BagagemQuantidade"));
        voo.addProperty("BagagemPeso", inteiro(classe, "BagagemPeso"));
    }

    /** ClasseBase of a family over the trip's flights, with its Preco for the passengers searched. */
    private JsonObject classe(JsonObject familia, List<Partida> partidas, String cabine, int[] q) {
        JsonObject c = new JsonObject(), preco = new JsonObject();
        String moeda = texto(malha, "moeda");
        boolean bagagem = inteiro(familia, "Bagagens") > 0;
        c.addProperty("Classe", texto(familia, "Classe"));
        c.addProperty("BaseTarifaria", texto(familia, "Classe") + texto(familia, "Codigo") + cabine + "BR");
        c.addProperty("Familia", texto(familia, "Familia"));
        c.addProperty("FamiliaCodigo", texto(familia, "Codigo"));
        c.addProperty("Moeda", moeda);
        c.addProperty("BagagemIndicador", bagagem ? "INCLUSO" : "RESTRITO");
        c.addProperty("BagagemQuantidade", inteiro(familia, "Bagagens"));
        c.addProperty("BagagemPeso", inteiro(familia, "Peso"));
        c.addProperty("BagagemUnidadeDeMedida", "KG");
        c.addProperty("BagagemInclusa", bagagem);
        preco.addProperty("Moeda", moeda);
        for (int i = 0; i < 3; i++) {
            double tarifa = 0, embarque = 0;
            for (Partida p : partidas) {
                tarifa += arredondar(numero(objeto(objeto(p.voo, "Tarifas"), cabine), FAIXAS[i]) * numero(familia, "Fator"));
                if (i < 2) embarque += numero(objeto(malha, "taxasEmbarque"), texto(p.voo, "Origem"));
            }
            c.addProperty(new String[]{"TarifaAdulto", "TarifaCrianca", "TarifaBeba"}[i], arredondar(tarifa));
            if (q[i] == 0) continue;
            JsonObject banda = new JsonObject();
            banda.addProperty("Quantidade", q[i]);
            banda.addProperty("FaixaEtaria", FAIXAS[i]);
            banda.addProperty("ValorTarifa", arredondar(tarifa));
            banda.addProperty("ValorTaxaEmbarque", arredondar(embarque));
            banda.addProperty("ValorTaxaServico", numero(objeto(malha, "taxaServico"), FAIXAS[i]));
            banda.addProperty("ValorRav", 0);
            banda.addProperty("ValorFee", 0);
            preco.add(BANDAS[i], banda);
        }
        Dados.totalizar(preco);
        c.add("Preco", preco);
        return c;
    }

    // Tarifar

    /**
     * TarifaRS for trips of the last search: ViagemIda from leg 1, ViagemVolta (0 = none) from leg 2, each priced
     * in the family of its ClassesSelecionadas (a trip priced per whole trip needs none). The total adds both.
     */
    private JsonObject tarifar(JsonObject rq, Dados.Sessao s) {
        Pesquisa p = (Pesquisa) s.estado.get(PESQUISA);
        if (p == null) recusa("Nenhuma pesquisa de disponibilidade em andamento. Refaça a pesquisa.");
        JsonObject ida = p.trecho1.get(inteiro(rq, "ViagemIda"));
        if (ida == null) recusa("A viagem de ida não está na última pesquisa. Refaça a pesquisa.");
        int idVolta = inteiro(rq, "ViagemVolta");
        JsonObject volta = idVolta == 0 ? null : p.trecho2.get(idVolta);
        if (idVolta != 0 && volta == null) recusa("A viagem de volta não está na última pesquisa. Refaça a pesquisa.");
        List<JsonObject> viagens = new ArrayList<>();
        viagens.add(tarifarViagem(ida, array(rq, "ClassesSelecionadas")));
        if (volta != null) viagens.add(tarifarViagem(volta, array(rq, "ClassesSelecionadas")));

        JsonObject preco = new JsonObject();
        preco.addProperty("Moeda", texto(malha, "moeda"));
        for (String k : BANDAS)
            for (JsonObject v : viagens) {
                JsonObject b = objeto(objeto(v, "Preco"), k), soma = objeto(preco, k);
                if (b == null) continue;
                if (soma == null) preco.add(k, b.deepCopy());
                else for (String c : new String[]{"ValorTarifa", "ValorTaxaEmbarque", "ValorTaxaServico", "ValorRav", "ValorFee"})
                    soma.addProperty(c, arredondar(numero(soma, c) + numero(b, c)));
            }
        Dados.totalizar(preco);
        s.estado.put(TARIFA, new Tarifa(viagens, p.quantidades));

        JsonObject ag = dados.agencia(inteiro(s.identificacao, "Agencia")), agencia = new JsonObject(), usuario = new JsonObject();
        String fone = digitos(texto(ag, "Contato"));
        JsonObject telefone = new JsonObject();
        telefone.addProperty("Contato", texto(ag, "Nome"));
        telefone.addProperty("Pais", "55");
        telefone.addProperty("DDD", fone.length() > 2 ? fone.substring(0, 2) : "");
        telefone.addProperty("Linha", fone.length() > 2 ? fone.substring(2) : "");
        telefone.addProperty("DsTipoTelefone", "Comercial");
        agencia.addProperty("Id", texto(ag, "Id"));
        agencia.addProperty("Nome", texto(ag, "Nome"));
        agencia.addProperty("Unidade", texto(dados.unidade(inteiro(ag, "Unidade")), "Nome"));
        agencia.addProperty("Contato", texto(ag, "Contato"));
        agencia.addProperty("Email", texto(ag, "Email"));
        usuario.addProperty("Nome", texto(s.usuario, "nome"));

        JsonObject rs = new JsonObject();
        rs.add("ViagensTrecho1", copia(viagens.subList(0, 1)));
        rs.add("ViagensTrecho2", copia(viagens.subList(1, viagens.size())));
        rs.add("Preco", preco);
        rs.add("LojaPagamentoCartoes", new JsonArray());
        rs.add("Agencia", agencia);
        rs.add("Usuario", usuario);
        rs.add("Telefone", telefone);
        return rs;
    }

    /** A copy of the trip in the one family chosen for all its flights, with that family's Preco. */
    private static JsonObject tarifarViagem(JsonObject viagem, JsonArray selecionadas) {
        JsonObject v = viagem.deepCopy(), escolhida = null;
        for (JsonElement e : array(v, "Voos")) {
            JsonObject voo = e.getAsJsonObject(), selecionada = null, classe = null;
            for (JsonElement c : selecionadas)
                if (texto(voo, "Numero").equals(texto(c.getAsJsonObject(), "NumeroDoVoo"))) selecionada = c.getAsJsonObject();
            JsonArray classes = array(voo, "ListaDeClasses");
            if (selecionada == null && classes.size() != 1)
                recusa("Informe a classe do voo " + texto(objeto(voo, "CiaMandatoria"), "CodigoIata") + " " + texto(voo, "Numero") + ".");
            for (JsonElement c : classes)
                if (selecionada == null || texto(c.getAsJsonObject(), "BaseTarifaria").equals(texto(selecionada, "BaseTarifaria"))) classe = c.getAsJsonObject();
            if (classe == null)
                recusa("A tarifa " + texto(selecionada, "BaseTarifaria") + " não está disponível no voo " + texto(voo, "Numero") + ".");
            if (escolhida != null && !texto(escolhida, "BaseTarifaria").equals(texto(classe, "BaseTarifaria")))
                recusa("Todos os voos de uma viagem devem ter a mesma família tarifária.");
            escolhida = classe;
            JsonArray so = new JsonArray();
            so.add(classe.deepCopy());
            voo.add("ListaDeClasses", so);
            aplicarClasse(voo, classe);
        }
        v.addProperty("BaseTarifaria", texto(escolhida, "BaseTarifaria"));
        v.add("Preco", objeto(escolhida, "Preco").deepCopy());
        return v;
    }

    // Reservar

    /**
     * ReservaRS: books the last pricing for the passengers and contact sent, one reservation per reservation
     * system of the trips (e.g. outbound on one airline, return on another gives two). They join the
     * reservations store, made by the session's user for its agency in the mobile environment (14).
     */
    private JsonObject reservar(JsonObject rq, Dados.Sessao s) {
        Tarifa t = (Tarifa) s.estado.get(TARIFA);
        if (t == null) recusa("Nenhuma tarifa em andamento. Tarife as viagens antes de reservar.");
        int[] q = new int[3];
        JsonArray passageiros = new JsonArray();
        for (JsonElement e : array(rq, "Passageiros")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (vazio(texto(p, "Nome")) || vazio(texto(p, "Sobrenome")) || !("M".equals(texto(p, "Sexo")) || "F".equals(texto(p, "Sexo"))))
                recusa("Informe o nome, o sobrenome e o sexo de cada passageiro.");
            q["CHD".equals(texto(p, "FaixaEtaria")) ? 1 : 0]++;
            if (logico(p, "PossuiBebe")) {
                q[2]++;
                if (vazio(texto(p, "InfantilNome")) || vazio(texto(p, "InfantilSobrenome")) || valor(p, "InfantilNascimento") == null)
                    recusa("Informe o nome, o sobrenome e a data de nascimento de cada bebê.");
            }
            for (String k : new String[]{"Nome", "Sobrenome", "NomeDoMeio", "InfantilNome", "InfantilSobrenome"})
                if (texto(p, k) != null) p.addProperty(k, texto(p, k).trim().toUpperCase());
            passageiros.add(p);
        }
        if (!Arrays.equals(q, t.quantidades))
            recusa(String.format("Os passageiros não conferem com a tarifa: %d ADT, %d CHD e %d INF.", t.quantidades[0], t.quantidades[1], t.quantidades[2]));
        JsonArray contatos = array(rq, "Contatos");
        if (contatos.size() == 0 || vazio(texto(contatos.get(0).getAsJsonObject(), "NumeroTelefone")))
            recusa("Informe o telefone de contato da reserva.");

        Map<String, List<JsonObject>> porSistema = new LinkedHashMap<>();
        for (JsonObject v : t.viagens)
            porSistema.computeIfAbsent(texto(objeto(v, "Fornecedor"), "Nome"), k -> new ArrayList<>()).add(v);
        JsonArray reservas = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : porSistema.entrySet()) {
            JsonObject r = new JsonObject();
            int id = 0;
            for (JsonObject x : dados.reservas) id = Math.max(id, inteiro(x, "Id"));
            r.addProperty("Id", id + 1);
            r.addProperty("Localizador", novoLocalizador());
            r.addProperty("Status", "Ativa");
            r.addProperty("Sistema", e.getKey());
            r.addProperty("DataCriacao", data(System.currentTimeMillis()));
            r.addProperty("PrazoEmissao", data(hojeMais(1, 23, 59)));
            r.addProperty("_Agencia", inteiro(s.identificacao, "Agencia"));
            r.addProperty("_Login", texto(s.usuario, "login"));
            r.addProperty("_Ambiente", 14);
            JsonArray viagens = new JsonArray();
            for (JsonObject v : e.getValue()) {
                JsonObject c = v.deepCopy();
                c.addProperty("Id", viagens.size() + 1);
                c.remove("Cotar");
                for (JsonElement voo : array(c, "Voos")) voo.getAsJsonObject().remove("ListaDeClasses");
                viagens.add(c);
            }
            r.add("Viagens", viagens);
            r.add("Passageiros", passageiros.deepCopy());
            r.add("Contatos", contatos.deepCopy());
            dados.completarReserva(r);
            dados.reservas.add(r);
            reservas.add(Dados.paraEnvio(r));
        }
        s.estado.remove(TARIFA);
        JsonObject rs = new JsonObject();
        rs.add("Reservas", reservas);
        return rs;
    }

    private String novoLocalizador() {
        String letras = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", l;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letras.charAt(sorteio.nextInt(letras.length())));
            l = b.toString();
        } while (dados.reservaPorLocalizador(l) != null);
        return l;
    }

    // EnviarCotacao

    /**
     * Records the quote mail in the mails store: To/Cc (checked addresses, ';' or ',' between them), subject,
     * message, options and one line per trip quoted (trips of the last search: leg 1 and leg 2 ids).
     */
    private JsonObject enviarCotacao(JsonObject rq, Dados.Sessao s) {
        if (vazio(texto(rq, "Para"))) recusa("Informe o e-mail do destinatário.");
        for (String campo : new String[]{"Para", "Copia"})
            for (String email : (texto(rq, campo) == null ? "" : texto(rq, campo)).split("[;,]"))
                if (!email.trim().isEmpty() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    recusa("E-mail inválido: " + email.trim());
        Pesquisa p = (Pesquisa) s.estado.get(PESQUISA);
        if (p == null) recusa("Nenhuma pesquisa de disponibilidade em andamento. Refaça a pesquisa.");
        JsonArray viagens = new JsonArray();
        for (int trecho = 1; trecho <= 2; trecho++)
            for (JsonElement id : array(rq, "IdViagensSelecionadasTrecho" + trecho)) {
                JsonObject v = (trecho == 1 ? p.trecho1 : p.trecho2).get(id.getAsInt());
                if (v == null) recusa("A viagem " + id.getAsInt() + " não está na última pesquisa.");
                viagens.add(resumo(v));
            }
        if (viagens.size() == 0) recusa("Selecione ao menos uma viagem para a cotação.");
        JsonObject mail = new JsonObject();
        mail.addProperty("Para", texto(rq, "Para").trim());
        mail.addProperty("Copia", texto(rq, "Copia") == null ? "" : texto(rq, "Copia").trim());
        mail.addProperty("Assunto", vazio(texto(rq, "Assunto")) ? "Cotação de passagens aéreas" : texto(rq, "Assunto").trim());
        mail.addProperty("Mensagem", texto(rq, "Mensagem") == null ? "" : texto(rq, "Mensagem"));
        mail.addProperty("Remetente", texto(s.usuario, "email"));
        mail.addProperty("ReceberCopia", logico(rq, "ReceberCopia"));
        mail.addProperty("Anexo", logico(rq, "Anexo"));
        mail.addProperty("TipoDeExibicaoDaTaxaDeServico", inteiro(rq, "TipoDeExibicaoDaTaxaDeServico"));
        mail.add("Viagens", viagens);
        dados.emails.add(mail);
        return sucesso();
    }

    /** E.g. "IDA LA3340 GRU 07:10 - SSA 09:40 a partir de BRL 490.42". */
    private static String resumo(JsonObject v) {
        StringBuilder voos = new StringBuilder();
        for (JsonElement e : array(v, "Voos")) {
            JsonObject voo = e.getAsJsonObject();
            voos.append(String.format("%s%s %s %s - %s %s; ", texto(objeto(voo, "CiaMandatoria"), "CodigoIata"), texto(voo, "Numero"),
                    texto(objeto(voo, "Origem"), "CodigoIata"), hora(ms(voo, "DataSaida"), "dd/MM HH:mm"),
                    texto(objeto(voo, "Destino"), "CodigoIata"), hora(ms(voo, "DataChegada"), "dd/MM HH:mm")));
        }
        String trecho = "I".equals(texto(v, "Segmento")) ? "IDA" : "V".equals(texto(v, "Segmento")) ? "VOLTA" : "IDA E VOLTA";
        JsonObject preco = objeto(v, "Preco");
        return String.format("%s %sa partir de %s %.2f", trecho, voos, texto(preco, "Moeda"), numero(preco, "TotalGeral"));
    }

    // Helpers

    private static JsonArray copia(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o.deepCopy());
        return a;
    }

    /** "HH:mm" or "HH:mm+1" on a day. */
    private static long horario(long dia, String hhmm) {
        String[] partes = hhmm.split("\\+");
        return dia + minutos(partes[0]) * MINUTO + (partes.length > 1 ? Integer.parseInt(partes[1]) * DIA : 0);
    }

    private static int minutos(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }
}
