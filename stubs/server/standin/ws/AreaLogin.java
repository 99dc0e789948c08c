/*
 * Stand-in for the agency's web services (Aereo.svc, Usuario.svc, Seguro.svc), for tests and local runs.
 * Login and user calls: Aereo logins, security card, identification (unit/agency/client), search by
 * locator or e-ticket; Usuario logins, server security token, settings, forgotten and 24-hour passwords.
 */
package standin.ws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import static standin.ws.Comum.*;

class AreaLogin {

    private final Dados dados;

    AreaLogin(Dados dados) {
        this.dados = dados;
    }

    void registrar(ServidorWS s) {
        s.registrarAutenticacao("Aereo", "AutenticarComUsuario", this::autenticarAereo);
        s.registrar("Aereo", "ValidarTokenSeguranca", this::validarCartao);
        s.registrar("Aereo", "RecuperarUnidadeOperacionais", this::unidades);
        s.registrar("Aereo", "RecuperarAgencias", this::agencias);
        s.registrar("Aereo", "RecuperarClientes", this::clientes);
        s.registrar("Aereo", "GerenciarIdentificacao", this::gerenciarIdentificacao);
        s.registrar("Aereo", "Buscar", this::buscar);
        s.registrarAutenticacao("Usuario", "Autenticar", this::autenticarUsuario);
        s.registrar("Usuario", "VerificarSegurancaToken", this::verificarToken);
        s.registrar("Usuario", "ValidarSegurancaToken", this::validarToken);
        s.registrar("Usuario", "AlterarUsuario", this::alterarUsuario);
        s.registrarSemSessao("Usuario", "EsqueciMinhaSenha", this::esqueciMinhaSenha);
        s.registrar("Usuario", "RecuperarUsuario24Horas", this::recuperarUsuario24Horas);
        s.registrar("Usuario", "ValidarUsuario24Horas", this::validarUsuario24Horas);
    }

    // Aereo.svc

    /** AutenticacaoRS: a fresh token per call; the card position ("3") when the user has a security card. */
    private JsonObject autenticarAereo(JsonObject rq, Dados.Sessao nenhuma) {
        JsonObject u = dados.conferirCredenciais(rq);
        JsonObject id = dados.identificacaoInicial(u, objeto(objeto(rq, "AutenticacaoUsuario"), "Identificacao"));
        Dados.Sessao s = dados.abrirSessao("Aereo", u, id);
        JsonObject rs = configuracoes(s);
        rs.addProperty("Token", s.token);
        JsonArray cartao = array(u, "cartao");
        if (cartao.size() > 0) {
            s.posicaoCartao = dados.proximaPosicao("cartao/" + texto(u, "login"), cartao.size());
            // Only the position: the app writes the sentence around it
            rs.addProperty("PosicaoCartaoDeSeguranca", String.valueOf(s.posicaoCartao));
        }
        return rs;
    }

    /** The ConfiguracoesUsuario fields of a session. */
    private JsonObject configuracoes(Dados.Sessao s) {
        JsonObject rs = new JsonObject();
        dados.copiarPermissoes(s.usuario, rs);
        rs.add("Identificacao", s.identificacao.deepCopy());
        return rs;
    }

    /** ValidarTokenSegurancaRS: the value at the position asked at login. A wrong value keeps the position. */
    private JsonObject validarCartao(JsonObject rq, Dados.Sessao s) {
        JsonArray cartao = array(s.usuario, "cartao");
        String valor = texto(rq, "TokenDeSeguranca");
        boolean valido = s.posicaoCartao > 0 && valor != null
                && valor.trim().equals(cartao.get(s.posicaoCartao - 1).getAsString());
        JsonObject rs = valido ? configuracoes(s) : new JsonObject();
        if (valido) s.posicaoCartao = 0;
        rs.addProperty("Valido", valido);
        return rs;
    }

    /** All units for a user who may change unit, otherwise only his current one. */
    private JsonObject unidades(JsonObject rq, Dados.Sessao s) {
        String pdv = texto(objeto(rq, "AutenticacaoUsuario"), "PontoDeVenda");
        if (!vazio(pdv) && !pdv.trim().equalsIgnoreCase(texto(s.usuario, "pontoDeVenda")))
            recusa("Ponto de venda inválido para o usuário.");
        JsonArray l = new JsonArray();
        for (JsonObject u : dados.unidades)
            if (logico(s.usuario, "permiteAlterarUnidade") || inteiro(u, "Id") == inteiro(s.identificacao, "Unidade"))
                l.add(opcao(u));
        JsonObject rs = new JsonObject();
        rs.add("Unidades", l);
        return rs;
    }

    /** The unit's agencies (only the current one for a user who may not change agency). */
    private JsonObject agencias(JsonObject rq, Dados.Sessao s) {
        int unidade = inteiro(rq, "UnidadeOperacional");
        if (dados.unidade(unidade) == null) recusa("Unidade operacional não encontrada.");
        if (unidade != inteiro(s.identificacao, "Unidade") && !logico(s.usuario, "permiteAlterarUnidade"))
            recusa("Usuário sem permissão para alterar a unidade operacional.");
        JsonArray l = new JsonArray();
        for (JsonObject a : dados.agencias)
            if (inteiro(a, "Unidade") == unidade
                    && (logico(s.usuario, "permiteAlterarAgencia") || inteiro(a, "Id") == inteiro(s.identificacao, "Agencia"))) {
                JsonObject o = opcao(a);
                o.addProperty("Corporativa", logico(a, "Corporativa"));
                l.add(o);
            }
        JsonObject rs = new JsonObject();
        rs.add("Agencias", l);
        return rs;
    }

    /** The clients of a corporate agency (only the current one for a user who may not change client). */
    private JsonObject clientes(JsonObject rq, Dados.Sessao s) {
        JsonObject ag = dados.agencia(inteiro(rq, "Agencia"));
        if (ag == null || inteiro(ag, "Unidade") != inteiro(rq, "UnidadeOperacional"))
            recusa("Agência não encontrada na unidade operacional.");
        if (!logico(ag, "Corporativa")) recusa("A agência selecionada não é corporativa.");
        JsonArray l = new JsonArray();
        for (JsonObject c : dados.clientes)
            if (inteiro(c, "Agencia") == inteiro(ag, "Id")
                    && (logico(s.usuario, "permiteAlterarCliente") || inteiro(c, "Id") == inteiro(s.identificacao, "Cliente")))
                l.add(opcao(c));
        JsonObject rs = new JsonObject();
        rs.add("Clientes", l);
        return rs;
    }

    private static JsonObject opcao(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("Id", inteiro(o, "Id"));
        r.addProperty("Nome", texto(o, "Nome"));
        return r;
    }

    /** Checks the ids against the user's permissions; the session's identification becomes the new one. */
    private JsonObject gerenciarIdentificacao(JsonObject rq, Dados.Sessao s) {
        s.identificacao = dados.trocarIdentificacao(s.usuario, s.identificacao,
                inteiro(rq, "Unidade"), inteiro(rq, "Agencia"), inteiro(rq, "Cliente"));
        JsonObject rs = new JsonObject();
        rs.add("Identificacao", s.identificacao.deepCopy());
        return rs;
    }

    /**
     * BuscarRS. Rule: text of digits only (spaces, dots and dashes ignored) searches e-tickets whose
     * number starts with it (a full 13-digit number finds that ticket): one → Venda, several → Vendas.
     * Any other text searches reservations whose locator starts with it or that have a passenger whose
     * surname equals it (case and accents ignored): one → Reserva, several → Reservas. None → all null.
     */
    private JsonObject buscar(JsonObject rq, Dados.Sessao s) {
        String busca = texto(rq, "Busca") == null ? "" : texto(rq, "Busca").trim();
        if (busca.isEmpty()) recusa("Informe o localizador, o sobrenome do passageiro ou o número do e-ticket.");
        JsonObject rs = new JsonObject();
        if (busca.matches("[\\d .-]+")) {
            String numero = digitos(busca);
            List<JsonObject[]> achados = new ArrayList<>();
            for (JsonObject[] rb : dados.bilhetes())
                if (texto(rb[1], "Numero").startsWith(numero)) achados.add(rb);
            if (achados.size() == 1) {
                // The e-ticket found is the one a receipt mail is about, as after ConsultarEticket
                s.estado.put(AreaETickets.ETICKET, texto(achados.get(0)[1], "Numero"));
                rs.add("Venda", AreaETickets.consultaDoBilhete(achados.get(0)));
            } else if (achados.size() > 1) {
                JsonArray l = new JsonArray();
                for (JsonObject[] rb : achados) l.add(dados.itemVenda(rb[0], rb[1]));
                rs.add("Vendas", l);
            }
            return rs;
        }
        String chave = normalizar(busca);
        List<JsonObject> achadas = new ArrayList<>();
        for (JsonObject r : dados.reservas) {
            boolean sobrenome = false;
            for (JsonElement p : array(r, "Passageiros"))
                sobrenome |= normalizar(texto(p.getAsJsonObject(), "Sobrenome")).equals(chave);
            if (normalizar(texto(r, "Localizador")).startsWith(chave) || sobrenome) achadas.add(r);
        }
        if (achadas.size() == 1) {
            // The reservation found is the one a travel-plan mail is about, as after Consultar
            s.estado.put("reserva", texto(achadas.get(0), "Localizador"));
            rs.add("Reserva", Dados.consulta(achadas.get(0)));
        } else if (achadas.size() > 1) {
            JsonArray l = new JsonArray();
            for (JsonObject r : achadas) l.add(dados.itemReserva(r));
            rs.add("Reservas", l);
        }
        return rs;
    }

    private static String normalizar(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase().trim();
    }

    // Usuario.svc

    /** AutenticarRS: a fresh Usuario token per call, the stored push list ("1,14"), errors in Erros. */
    private JsonObject autenticarUsuario(JsonObject rq, Dados.Sessao nenhuma) {
        JsonObject u = dados.conferirCredenciais(rq);
        Dados.Sessao s = dados.abrirSessao("Usuario", u,
                dados.identificacaoInicial(u, objeto(objeto(rq, "AutenticacaoUsuario"), "Identificacao")));
        JsonObject rs = configuracoes(s);
        rs.addProperty("Token", s.token);
        rs.addProperty("PushNotificationAmbiente", texto(u, "push") == null ? "" : texto(u, "push"));
        rs.addProperty("PushNotificationStatus", inteiro(u, "pushStatus"));
        return rs;
    }

    /**
     * Processo 1 (login/Main) or 2 (issue, cancel, seat map). A user with tokens must validate one when
     * tokenProcessos has the process; process 1 only once per session. The number asked cycles 1, 2, …
     */
    private JsonObject verificarToken(JsonObject rq, Dados.Sessao s) {
        int processo = inteiro(rq, "Processo");
        JsonArray tokens = array(s.usuario, "tokens");
        boolean requer = tokens.size() > 0 && array(s.usuario, "tokenProcessos").contains(new JsonPrimitive(processo))
                && !(processo == 1 && s.tokenValidado);
        s.posicaoToken = requer ? dados.proximaPosicao("token/" + texto(s.usuario, "login"), tokens.size()) : 0;
        JsonObject rs = sucesso();
        rs.addProperty("RequerValidacaoDeToken", requer);
        rs.addProperty("PosicaoToken", s.posicaoToken);
        rs.addProperty("TipoDeToken", requer ? 1 : 0);
        return rs;
    }

    /** TokenInserido against the user's token at the number last asked. A wrong value keeps the number. */
    private JsonObject validarToken(JsonObject rq, Dados.Sessao s) {
        if (s.posicaoToken == 0) recusa("Nenhum token de segurança foi solicitado.");
        String inserido = texto(rq, "TokenInserido");
        boolean ok = inserido != null && inserido.trim().equals(array(s.usuario, "tokens").get(s.posicaoToken - 1).getAsString());
        if (ok) {
            s.tokenValidado = true;
            s.posicaoToken = 0;
        }
        JsonObject rs = sucesso();
        rs.addProperty("TokenValidado", ok);
        return rs;
    }

    /**
     * Stores the push settings. The app sends UsuarioID 0 and its own login as UsuarioSolicitante, so the
     * user is found by id when one is sent, else by that login, else the session's; a user may change
     * only his own settings.
     */
    private JsonObject alterarUsuario(JsonObject rq, Dados.Sessao s) {
        JsonObject alvo = dados.usuarioPorId(inteiro(rq, "UsuarioID"));
        if (alvo == null) alvo = vazio(texto(rq, "UsuarioSolicitante")) ? s.usuario : dados.usuarioPorLogin(texto(rq, "UsuarioSolicitante"));
        if (alvo == null) recusa("Usuário não encontrado.");
        if (alvo != s.usuario) recusa("Usuário sem permissão para alterar outro usuário.");
        StringBuilder push = new StringBuilder();
        for (JsonElement a : array(rq, "PushNotificationAmbiente")) {
            if (a.getAsInt() != 1 && a.getAsInt() != 14) recusa("Ambiente de notificação inválido: " + a + ".");
            push.append(push.length() > 0 ? "," : "").append(a.getAsInt());
        }
        alvo.addProperty("push", push.toString());
        alvo.addProperty("pushStatus", inteiro(rq, "PushNotificationStatus"));
        return sucesso();
    }

    /** User, CPF or birth date, and one of his security tokens must match; the password is then mailed. */
    private JsonObject esqueciMinhaSenha(JsonObject rq, Dados.Sessao nenhuma) {
        if (!APP_LOGIN.equals(texto(rq, "Login")) || !APP_SENHA.equals(texto(rq, "Senha")))
            recusa("Credencial do aplicativo inválida.");
        JsonObject u = dados.usuarioPorLogin(texto(rq, "Usuario"));
        if (u == null) recusa("Usuário não encontrado.");
        conferirDado(u, inteiro(rq, "CampoCoringaTipo"), texto(rq, "CampoCoringaValor"));
        String token = texto(rq, "TokenDeSeguranca");
        if (token == null || !array(u, "tokens").contains(new JsonPrimitive(token.trim())))
            recusa("Token de segurança inválido.");
        JsonObject email = new JsonObject();
        email.addProperty("Para", texto(u, "email"));
        email.addProperty("Assunto", "Recuperação de senha");
        email.addProperty("Mensagem", "Olá, " + texto(u, "nome") + ". Sua senha de acesso é: " + texto(u, "senha"));
        dados.emails.add(email);
        return sucesso();
    }

    /** Tipo 1: CPF (digits compared); tipo 2: birth date dd/MM/yyyy. */
    private static void conferirDado(JsonObject u, int tipo, String valor) {
        if (tipo == 1) {
            if (!digitos(texto(u, "cpf")).equals(digitos(valor))) recusa("O CPF não confere com o cadastro do usuário.");
        } else if (tipo == 2) {
            if (valor == null || !valor.trim().equals(texto(u, "nascimento")))
                recusa("A data de nascimento não confere com o cadastro do usuário.");
        } else recusa("Informe o CPF ou a data de nascimento.");
    }

    private static void exigirAtendente(Dados.Sessao s) {
        if (!logico(s.usuario, "atendente24horas")) recusa("Usuário sem permissão para o atendimento 24 horas.");
    }

    /** For a 24-hour attendant: the looked-up user and whether he can get a 24-hour password. */
    private JsonObject recuperarUsuario24Horas(JsonObject rq, Dados.Sessao s) {
        exigirAtendente(s);
        JsonObject u = dados.usuarioPorLogin(texto(rq, "UsuarioLogin"));
        if (u == null) recusa("Usuário não encontrado.");
        JsonObject ag = dados.agencia(inteiro(u, "agencia"));
        JsonObject rs = sucesso();
        rs.addProperty("UsuarioId", inteiro(u, "id"));
        rs.addProperty("UsuarioNome", texto(u, "nome"));
        rs.addProperty("AgenciaNome", ag == null ? "Sem agência" : texto(ag, "Nome"));
        rs.addProperty("AgenciaAtendimento24HorasHabilitado", ag == null || logico(ag, "Atendimento24h"));
        rs.addProperty("UsuarioAtendimento24HorasHabilitado", logico(u, "atendimento24h"));
        rs.addProperty("UsuarioTemSenha24Horas", !vazio(texto(u, "senha24Horas")));
        return rs;
    }

    /** For a 24-hour attendant: the user's CPF or birth date must match; answers his 24-hour password. */
    private JsonObject validarUsuario24Horas(JsonObject rq, Dados.Sessao s) {
        exigirAtendente(s);
        JsonObject u = dados.usuarioPorId(inteiro(rq, "UsuarioId"));
        if (u == null) recusa("Usuário não encontrado.");
        JsonObject ag = dados.agencia(inteiro(u, "agencia"));
        if (!logico(u, "atendimento24h") || vazio(texto(u, "senha24Horas")) || (ag != null && !logico(ag, "Atendimento24h")))
            recusa("Usuário não habilitado para o atendimento 24 horas.");
        conferirDado(u, inteiro(rq, "CampoCoringaTipo"), texto(rq, "CampoCoringaValor"));
        JsonObject rs = sucesso();
        rs.addProperty("Senha24Horas", texto(u, "senha24Horas"));
        return rs;
    }
}
