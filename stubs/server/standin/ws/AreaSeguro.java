/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Travel insurance (Seguro.svc): Autenticar, PesquisarSugestaoDeCompra, TarifarSugestao, Reservar, SelecionarFormaDePagamento.
 * Plans, payment forms and card brands in seguros.json; the last offer and the chosen payment form are kept
 * per token; insurance reservations are kept in Dados.seguros.
 */
package standin.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static standin.ws.Comum.*;

/**
 * Answers five insurance operations registered on ServidorWS, using plans, payment forms and card
 * brands from the config that the constructor loads once. A search prices each fitting plan, sorts
 * the plans by TotalEmReais and stores the offer in the session's estado under COTACAO, dropping
 * any earlier payment choice kept under FORMA. Tariff, form selection and reservation each refuse
 * until that offer exists. A reservation with a payment form also needs an earlier
 * SelecionarFormaDePagamento call for the same plan id, while a reservation without payment skips
 * that call where the agency is listed. Reserving appends one record per insured person to
 * dados.seguros and marks the offer Reservada, so a second reservation of it is refused.
 */
class AreaSeguro {

    private static final String COTACAO = "seguro.cotacao", FORMA = "seguro.forma";
    private static final String[] TIPOS_DOCUMENTO = {"", "CPF", "RNE", "RG", "Passaporte"};

    private final Dados dados;
    private final JsonObject config;

    AreaSeguro(Dados dados) {
        this.dados = dados;
        this.config = lerArquivo("seguros.json").getAsJsonObject();
    }

    void registrar(ServidorWS s) {
        s.registrarAutenticacao("Seguro", "Autenticar", this::autenticar);
        s.registrar("Seguro", "PesquisarSugestaoDeCompra", this::pesquisar);
        s.registrar("Seguro", "TarifarSugestao", this::tarifar);
        s.registrar("Seguro", "SelecionarFormaDePagamento", this::selecionarForma);
        s.registrar("Seguro", "Reservar", this::reservar);
    }

    /** AutenticacaoRS: its own Seguro token per call (app credential plus the user); errors in Erros. */
    private JsonObject autenticar(JsonObject rq, Dados.Sessao nenhuma) {
        JsonObject u = dados.conferirCredenciais(rq);
        Dados.Sessao s = dados.abrirSessao("Seguro", u,
                dados.identificacaoInicial(u, objeto(objeto(rq, "AutenticacaoUsuario"), "Identificacao")));
        JsonObject rs = new JsonObject();
        dados.copiarPermissoes(u, rs);
        rs.add("Identificacao", s.identificacao.deepCopy());
        rs.addProperty("Token", s.token);
        return rs;
    }

    /**
     * PesquisarSugestaoRS for the issued trip: every plan that fits its scope (national when all airports are)
     * and the passengers' ages (at the last arrival), priced by days x people, cheapest first; the payment
     * options of the agency. The offer is kept for the token.
     */
    private JsonObject pesquisar(JsonObject rq, Dados.Sessao s) {
        JsonObject aereo = objeto(rq, "Aereo");
        JsonArray trechos = array(aereo, "Trechos"), passageiros = array(aereo, "Passageiros");
        if (trechos.size() == 0) recusa("Informe os trechos da viagem.");
        if (passageiros.size() == 0) recusa("Informe os passageiros da viagem.");
        long inicio = Long.MAX_VALUE, fim = Long.MIN_VALUE;
        boolean nacional = true;
        JsonArray nacionais = array(config, "aeroportosNacionais");
        for (JsonElement e : trechos) {
            JsonObject t = e.getAsJsonObject();
            if (lerData(texto(t, "DataDeSaida")) == null || lerData(texto(t, "DataDeChegada")) == null)
                recusa("Informe as datas de saída e chegada de cada trecho.");
            inicio = Math.min(inicio, ms(t, "DataDeSaida"));
            fim = Math.max(fim, ms(t, "DataDeChegada"));
            nacional &= nacionais.contains(new JsonPrimitive(String.valueOf(texto(t, "Origem"))))
                    && nacionais.contains(new JsonPrimitive(String.valueOf(texto(t, "Destino"))));
        }
        if (fim < inicio) recusa("A chegada da viagem é anterior à saída.");
        int dias = (int) ((dia(fim) - dia(inicio)) / 86400000L) + 1;
        int maisVelho = 0;
        for (JsonElement p : passageiros) maisVelho = Math.max(maisVelho, idade(ms(p.getAsJsonObject(), "Nascimento"), fim));

        List<JsonObject> seguros = new ArrayList<>();
        for (JsonElement e : array(config, "planos")) {
            JsonObject plano = e.getAsJsonObject();
            if (!texto(plano, "abrangencia").equals(nacional ? "Nacional" : "Internacional")) continue;
            if (maisVelho > inteiro(plano, "IdadeMaximaParaEmissao")) continue;
            seguros.add(seguro(plano, dias, passageiros.size(), inicio, fim, nacional));
        }
        if (seguros.isEmpty()) recusa("Nenhum seguro disponível para esta viagem.");
        seguros.sort((a, b) -> Double.compare(numero(a, "TotalEmReais"), numero(b, "TotalEmReais")));

        JsonArray lista = new JsonArray();
        for (JsonObject o : seguros) lista.add(o);
        JsonObject disponibilidade = new JsonObject();
        disponibilidade.addProperty("Indice", 0);
        disponibilidade.add("Seguros", lista);

        JsonObject cotacao = new JsonObject();
        cotacao.add("Seguros", lista.deepCopy());
        cotacao.addProperty("Quantidade", passageiros.size());
        s.estado.put(COTACAO, cotacao);
        s.estado.remove(FORMA);

        JsonObject conteudo = new JsonObject();
        conteudo.addProperty("IdSistema", inteiro(seguros.get(0), "Sistema"));
        conteudo.addProperty("Titulo", nacional ? "Seguro viagem nacional" : "Seguro viagem internacional");
        conteudo.addProperty("Pesquisado", true);
        conteudo.add("TipoDocumentos", lista("CPF", "RNE", "RG", "Passaporte"));

        JsonObject rs = sucesso();
        rs.add("conteudo", conteudo);
        rs.add("disponibilidade", disponibilidade);
        rs.add("pagamento", pagamento(s));
        return rs;
    }

    /** A plan priced for the trip, in the wire shape of Seguro. */
    private static JsonObject seguro(JsonObject plano, int dias, int pessoas, long inicio, long fim, boolean nacional) {
        double porPassageiro = arredondar(numero(plano, "valorDiario") * dias);
        int cambio = inteiro(plano, "Cambio");
        JsonObject o = new JsonObject();
        o.addProperty("Id", inteiro(plano, "Id"));
        o.addProperty("Sistema", inteiro(plano, "Sistema"));
        o.addProperty("Cambio", cambio);
        o.addProperty("MoedaDeVenda", texto(plano, "MoedaDeVenda"));
        o.addProperty("ValorPorPassageiro", porPassageiro);
        o.addProperty("ValorTotal", arredondar(porPassageiro * pessoas));
        o.addProperty("TotalEmReaisPorPassageiro", arredondar(porPassageiro * cambio));
        o.addProperty("TotalEmReais", arredondar(porPassageiro * pessoas * cambio));
        o.addProperty("dsProduto", texto(plano, "dsProduto"));
        o.addProperty("dsDataInicial", dataTexto(inicio));
        o.addProperty("dsDataFinal", dataTexto(fim));
        o.addProperty("Nacionalidade", nacional ? "Nacional" : "Internacional");
        o.addProperty("QtdDias", dias);
        o.addProperty("IdadeMaximaParaEmissao", inteiro(plano, "IdadeMaximaParaEmissao"));
        JsonArray beneficios = new JsonArray();
        int linha = 0;
        for (JsonElement b : array(plano, "beneficios")) {
            JsonObject c = b.getAsJsonObject().deepCopy();
            c.addProperty("Linha", ++linha);
            beneficios.add(c);
        }
        o.add("beneficios", beneficios);
        return o;
    }

    /** PesquisarSugestaoPagamentoRS: the payment forms; reserving without one only for the listed agencies. */
    private JsonObject pagamento(Dados.Sessao s) {
        JsonArray formas = new JsonArray();
        for (JsonElement e : array(config, "formasDePagamento")) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("Id", inteiro(f, "Id"));
            o.addProperty("Titulo", texto(f, "Titulo"));
            o.addProperty("Cartao", logico(f, "Cartao"));
            formas.add(o);
        }
        JsonObject p = new JsonObject();
        p.add("FormasDePagamento", formas);
        p.addProperty("PermitirCriarReservaSemFormaDePagamento", semFormaPermitida(s));
        p.addProperty("ExigirChaveSeguranca", false);
        p.addProperty("PosicaoChaveSeguranca", 0);
        p.addProperty("AnoAtual", Calendar.getInstance(FUSO).get(Calendar.YEAR));
        return p;
    }

    private boolean semFormaPermitida(Dados.Sessao s) {
        return array(config, "agenciasSemFormaDePagamento").contains(new JsonPrimitive(inteiro(s.identificacao, "Agencia")));
    }

    /** TarifarSugestaoRS (lowercase sucesso): the tariff data of the suggested (cheapest) plan of the last offer. */
    private JsonObject tarifar(JsonObject rq, Dados.Sessao s) {
        JsonObject seguro = array(cotacao(s), "Seguros").get(0).getAsJsonObject();
        JsonObject rs = new JsonObject();
        rs.addProperty("sucesso", true);
        rs.addProperty("SeguroSugestaoTitulo", texto(seguro, "dsProduto"));
        rs.addProperty("SeguroSugestaoId", inteiro(seguro, "Id"));
        rs.addProperty("SeguroSugestaoCodigoDoProduto", "PRD-" + inteiro(seguro, "Id"));
        rs.addProperty("SeguroSugestaoSistema", inteiro(seguro, "Sistema"));
        rs.addProperty("SeguroSugestaoIdadeMaximaParaTarifaNormal", inteiro(seguro, "IdadeMaximaParaEmissao"));
        return rs;
    }

    /**
     * SelecionarFormaDePagamentoRS for a plan of the last offer: a card form lists the brands, each with its
     * instalments of the total in reais (interest-free up to parcelasSemJuros, then Price-table interest);
     * another form lists none. The chosen form is kept for the token.
     */
    private JsonObject selecionarForma(JsonObject rq, Dados.Sessao s) {
        JsonObject seguro = seguroDaCotacao(s, inteiro(rq, "SeguroId"));
        JsonObject forma = forma(inteiro(rq, "FormaId"));
        double total = numero(seguro, "TotalEmReais");
        JsonArray bandeiras = new JsonArray();
        if (logico(forma, "Cartao"))
            for (JsonElement e : array(config, "bandeiras")) bandeiras.add(bandeira(e.getAsJsonObject(), total));
        JsonObject selecionada = new JsonObject();
        selecionada.add("BandeirasCartao", bandeiras);
        selecionada.add("OpcoesBancarias", new JsonArray());
        selecionada.addProperty("Forma", inteiro(forma, "Forma"));
        selecionada.addProperty("Moeda", "BRL");
        selecionada.addProperty("Valor", total);
        JsonObject escolha = new JsonObject();
        escolha.addProperty("SeguroId", inteiro(seguro, "Id"));
        escolha.add("FormaSelecionada", selecionada);
        s.estado.put(FORMA, escolha);
        JsonObject rs = sucesso();
        rs.add("FormaSelecionada", selecionada);
        return rs;
    }

    private JsonObject bandeira(JsonObject b, double total) {
        JsonArray financiamentos = new JsonArray();
        double juros = numero(config, "jurosAoMes") / 100;
        for (int n = 1; n <= inteiro(b, "maximoParcelas"); n++) {
            boolean comJuros = n > inteiro(b, "parcelasSemJuros");
            double parcela = arredondar(comJuros ? total * juros / (1 - Math.pow(1 + juros, -n)) : total / n);
            double totalParcelado = comJuros ? parcela * n : total;
            JsonObject f = new JsonObject();
            f.addProperty("Id", inteiro(b, "Id") * 100 + n);
            f.addProperty("QuantidadeParcelas", n);
            f.addProperty("Juros", comJuros);
            f.addProperty("ValorPrimeiraParcela", arredondar(totalParcelado - parcela * (n - 1)));
            f.addProperty("ValorDemaisParcelas", parcela);
            financiamentos.add(f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Id", inteiro(b, "Id"));
        o.addProperty("Nome", texto(b, "Nome"));
        o.add("Financiamentos", financiamentos);
        return o;
    }

    /**
     * ReservarSugestaoRS: one insurance reservation per insured person of a plan of the last offer (as many as
     * were quoted), after checking the insured (name, birth date, age limit at the trip's end, document), the
     * contact and the payment (an offered form chosen before; a card with brand, number, expiry, code, holder,
     * CPF and one of its instalments; or none where the agency allows). Each reservation is kept; an offer is
     * reserved once.
     */
    private JsonObject reservar(JsonObject rq, Dados.Sessao s) {
        JsonObject seguro = seguroDaCotacao(s, inteiro(rq, "Id"));
        if (logico(cotacao(s), "Reservada")) recusa("Esta sugestão de seguro já foi reservada.");
        JsonObject parametros = objeto(rq, "Parametros");
        JsonArray segurados = array(parametros, "segurados");
        if (segurados.size() != inteiro(cotacao(s), "Quantidade"))
            recusa("O seguro foi cotado para " + inteiro(cotacao(s), "Quantidade") + " segurado(s).");
        long fimViagem = lerDataTexto(texto(seguro, "dsDataFinal"));
        List<Long> nascimentos = new ArrayList<>();
        for (int i = 0; i < segurados.size(); i++) {
            JsonObject p = segurados.get(i).getAsJsonObject();
            String n = (i + 1) + "º segurado";
            if (vazio(texto(p, "Nome")) || vazio(texto(p, "Sobrenome"))) recusa("Informe o nome e o sobrenome do " + n + ".");
            Long nascimento = vazio(texto(p, "Nascimento")) ? null : lerDataTexto(texto(p, "Nascimento"));
            if (nascimento == null || nascimento > fimViagem) recusa("Informe corretamente a data de nascimento do " + n + ".");
            int idade = idade(nascimento, fimViagem);
            if (idade > inteiro(seguro, "IdadeMaximaParaEmissao"))
                recusa("O " + n + " terá " + idade + " anos; a idade máxima para este seguro é "
                        + inteiro(seguro, "IdadeMaximaParaEmissao") + " anos.");
            JsonObject doc = objeto(p, "Documento");
            if (doc == null || vazio(texto(doc, "Numero"))) recusa("Informe o documento do " + n + ".");
            if (inteiro(doc, "Tipo") == 1 && digitos(texto(doc, "Numero")).length() != 11) recusa("CPF inválido do " + n + ".");
            nascimentos.add(nascimento);
        }
        JsonObject contato = objeto(parametros, "contato");
        if (contato == null || vazio(texto(contato, "Nome"))) recusa("Informe o nome do contato.");
        if (vazio(texto(contato, "Email")) && vazio(texto(contato, "Telefone"))) recusa("Informe o e-mail ou o telefone do contato.");

        String titulo, codigo;
        JsonObject pg = objeto(rq, "Pagamento");
        int numero = dados.seguros.size() + 1;
        if (logico(pg, "CriarReservaSemFormaDePagamento")) {
            if (!semFormaPermitida(s)) recusa("A agência não pode reservar seguro sem forma de pagamento.");
            titulo = "Sem forma de pagamento";
            codigo = "PENDENTE";
        } else {
            JsonObject forma = forma(inteiro(pg, "FormaDePagamentoId"));
            JsonObject escolha = (JsonObject) s.estado.get(FORMA);
            JsonObject enviada = array(pg, "FormasDePagamento").size() > 0 ? array(pg, "FormasDePagamento").get(0).getAsJsonObject() : null;
            if (escolha == null || inteiro(escolha, "SeguroId") != inteiro(seguro, "Id")
                    || enviada == null || inteiro(enviada, "FormaDePagamento") != inteiro(forma, "Id")
                    || inteiro(enviada, "TipoForma") != inteiro(objeto(escolha, "FormaSelecionada"), "Forma"))
                recusa("Selecione a forma de pagamento novamente.");
            titulo = texto(forma, "Titulo");
            if (logico(forma, "Cartao")) {
                titulo += " " + conferirCartao(objeto(enviada, "CartaoDeCredito"), objeto(escolha, "FormaSelecionada"));
                codigo = String.format("CC-%06d", numero);
            } else codigo = String.format("FAT-%06d", numero);
        }

        JsonObject maisDetalhes = new JsonObject();
        maisDetalhes.addProperty("Usuario", texto(s.identificacao, "NomeUsuario"));
        maisDetalhes.addProperty("Unidade", texto(s.identificacao, "NomeUnidadeOperacional"));
        maisDetalhes.addProperty("Agencia", texto(s.identificacao, "NomeAgencia"));
        maisDetalhes.addProperty("FormaDePagamento", titulo);
        maisDetalhes.addProperty("UsuarioId", texto(s.usuario, "id"));
        maisDetalhes.addProperty("FormaDePagamentoId", texto(pg, "FormaDePagamentoId"));
        maisDetalhes.addProperty("AgenciaId", texto(s.identificacao, "Agencia"));
        maisDetalhes.addProperty("UnidadeId", texto(s.identificacao, "Unidade"));

        JsonArray lista = new JsonArray();
        for (int i = 0; i < segurados.size(); i++) {
            JsonObject p = segurados.get(i).getAsJsonObject(), doc = objeto(p, "Documento");
            String localizador = String.format("SG%06d", numero + i);
            JsonObject pax = new JsonObject();
            pax.addProperty("Indice", String.valueOf(i + 1));
            pax.addProperty("Certificado", localizador);
            for (String k : new String[]{"Nome", "Sobrenome", "Sexo", "Cep", "Cidade", "Estado", "Telefone", "Email"})
                pax.addProperty(k, texto(p, k));
            pax.addProperty("Nascimento", data(nascimentos.get(i)));
            pax.addProperty("Idade", String.valueOf(idade(nascimentos.get(i), fimViagem)));
            pax.addProperty("Documento", texto(doc, "Numero"));
            pax.addProperty("TipoDeDocumento", TIPOS_DOCUMENTO[Math.max(0, Math.min(4, inteiro(doc, "Tipo")))]);
            JsonArray paxs = new JsonArray();
            paxs.add(pax);

            JsonObject reserva = new JsonObject();
            reserva.addProperty("Localizador", localizador);
            reserva.addProperty("Certificado", localizador);
            reserva.addProperty("Status", "PENDENTE".equals(codigo) ? "Aguardando pagamento" : "Emitido");
            reserva.addProperty("Plano", texto(seguro, "Id"));
            reserva.addProperty("dsPlano", texto(seguro, "dsProduto"));
            reserva.addProperty("Sistema", texto(seguro, "Sistema"));
            reserva.addProperty("Moeda", texto(seguro, "MoedaDeVenda"));
            reserva.addProperty("Valor", texto(seguro, "ValorPorPassageiro"));
            reserva.addProperty("ValorEquivalente", texto(seguro, "TotalEmReaisPorPassageiro"));
            reserva.addProperty("Cambio", texto(seguro, "Cambio"));
            reserva.addProperty("ValidoDe", data(lerDataTexto(texto(seguro, "dsDataInicial"))));
            reserva.addProperty("ValidoAte", data(fimViagem));
            reserva.addProperty("EmitidoEm", data(System.currentTimeMillis()));
            reserva.addProperty("CodigoPagamento", codigo);
            reserva.addProperty("NomeContato", texto(contato, "Nome"));
            reserva.addProperty("TelefoneContato", texto(contato, "Telefone"));
            reserva.addProperty("EmailContato", texto(contato, "Email"));
            reserva.addProperty("Agencia", texto(s.identificacao, "NomeAgencia"));
            reserva.addProperty("Unidade", texto(s.identificacao, "NomeUnidadeOperacional"));
            reserva.addProperty("Usuario", texto(s.identificacao, "NomeUsuario"));

            JsonObject item = new JsonObject();
            item.add("MaisDetalhes", maisDetalhes.deepCopy());
            item.add("Passageiros", paxs);
            item.add("seguro", reserva);
            item.add("historico", new JsonArray());
            item.addProperty("localizador", localizador);
            lista.add(item);
            JsonObject guardada = item.deepCopy();
            guardada.addProperty("_Login", texto(s.usuario, "login"));
            dados.seguros.add(guardada);
        }
        cotacao(s).addProperty("Reservada", true);
        JsonObject rs = new JsonObject();
        rs.addProperty("sucesso", true);
        rs.add("ListReserva", lista);
        return rs;
    }

    /** Checks the card against the brands of the chosen form; returns "<brand> <n>x". */
    private static String conferirCartao(JsonObject cc, JsonObject selecionada) {
        if (cc == null) recusa("Informe os dados do cartão de crédito.");
        JsonObject bandeira = null;
        for (JsonElement e : array(selecionada, "BandeirasCartao"))
            if (inteiro(e.getAsJsonObject(), "Id") == inteiro(cc, "Bandeira")) bandeira = e.getAsJsonObject();
        if (bandeira == null) recusa("Selecione a bandeira do cartão.");
        if (!luhn(digitos(texto(cc, "NumeroDoCartao")))) recusa("Número do cartão inválido.");
        if (vazio(texto(cc, "TitularDoCartao"))) recusa("Informe o nome do titular do cartão.");
        Calendar hoje = Calendar.getInstance(FUSO);
        int mes = inteiro(cc, "ValidadeMes"), ano = inteiro(cc, "ValidadeAno");
        if (mes < 1 || mes > 12 || ano * 12 + mes < hoje.get(Calendar.YEAR) * 12 + hoje.get(Calendar.MONTH) + 1)
            recusa("Cartão vencido ou validade inválida.");
        if (!String.valueOf(texto(cc, "CodigoDeSeguranca")).matches("\\d{3,4}")) recusa("Código de segurança inválido.");
        if (digitos(texto(cc, "Cpf")).length() != 11) recusa("Informe o CPF do titular do cartão.");
        for (JsonElement e : array(bandeira, "Financiamentos"))
            if (inteiro(e.getAsJsonObject(), "Id") == inteiro(cc, "FinanciamentoId"))
                return texto(bandeira, "Nome") + " " + inteiro(e.getAsJsonObject(), "QuantidadeParcelas") + "x";
        throw recusa("Selecione o parcelamento.");
    }

    private static boolean luhn(String n) {
        if (n.length() < 13 || n.length() > 19) return false;
        int soma = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            soma += d;
        }
        return soma % 10 == 0;
    }

    // Offer state of the token

    private static JsonObject cotacao(Dados.Sessao s) {
        JsonObject c = (JsonObject) s.estado.get(COTACAO);
        if (c == null) recusa("Nenhuma sugestão de seguro foi pesquisada.");
        return c;
    }

    private static JsonObject seguroDaCotacao(Dados.Sessao s, int id) {
        for (JsonElement e : array(cotacao(s), "Seguros"))
            if (inteiro(e.getAsJsonObject(), "Id") == id) return e.getAsJsonObject();
        throw recusa("Seguro não encontrado na sugestão. Pesquise novamente.");
    }

    private JsonObject forma(int id) {
        for (JsonElement e : array(config, "formasDePagamento"))
            if (inteiro(e.getAsJsonObject(), "Id") == id) return e.getAsJsonObject();
        throw recusa("Forma de pagamento inválida.");
    }

    // Dates (GMT-3)

    /** Whole years from a birth to a date. */
    private static int idade(long nascimento, long em) {
        Calendar n = Calendar.getInstance(FUSO), d = Calendar.getInstance(FUSO);
        n.setTimeInMillis(nascimento);
        d.setTimeInMillis(em);
        int anos = d.get(Calendar.YEAR) - n.get(Calendar.YEAR);
        if (d.get(Calendar.MONTH) < n.get(Calendar.MONTH)
                || d.get(Calendar.MONTH) == n.get(Calendar.MONTH) && d.get(Calendar.DAY_OF_MONTH) < n.get(Calendar.DAY_OF_MONTH))
            anos--;
        return anos;
    }

    private static SimpleDateFormat formato() {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        f.setTimeZone(FUSO);
        f.setLenient(false);
        return f;
    }

    private static String dataTexto(long ms) { return formato().format(ms); }

    /** Milliseconds of a dd/MM/yyyy text, null when it is not one. */
    private static Long lerDataTexto(String s) {
        try {
            return s != null && s.trim().matches("\\d{2}/\\d{2}/\\d{4}") ? formato().parse(s.trim()).getTime() : null;
        } catch (ParseException e) {
            return null;
        }
    }

}
