/*
 * Wraps each operation of a remote air-booking service as an asynchronous HTTP call whose result
 * reaches the caller through an IHttpRequester.ConcluirCom callback. Every public method funnels
 * into the private Request helper. That helper stamps the current session token onto the request
 * object, appends an endpoint name to the base URL and hands everything to the injected requester.
 * The token lives in one TokenHolder that all calls on the instance share. It starts null and is
 * filled only when Autenticar gets a reply with a token, so Autenticar must complete before other
 * calls carry one.
 */
package Services.API;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.ValidarTokenSegurancaRS;
import Services.API.Aereo.Request.AutenticacaoRQ;
import Services.API.Aereo.Request.BuscarEticketRQ;
import Services.API.Aereo.Request.BuscarFilaRQ;
import Services.API.Aereo.Request.BuscarNotificacaoRQ;
import Services.API.Aereo.Request.BuscarRQ;
import Services.API.Aereo.Request.BuscarReservaRQ;
import Services.API.Aereo.Request.CancelarEticketRQ;
import Services.API.Aereo.Request.CancelarReservaRQ;
import Services.API.Aereo.Request.ConsultarEticketRQ;
import Services.API.Aereo.Request.ConsultarReservaRQ;
import Services.API.Aereo.Request.DisponibilidadeRQ;
import Services.API.Aereo.Request.EmitirRQ;
import Services.API.Aereo.Request.EnviarComprovanteRQ;
import Services.API.Aereo.Request.EnviarCotacaoRQ;
import Services.API.Aereo.Request.ExcluirNotificacaoRQ;
import Services.API.Aereo.Request.GerenciarIdentificacaoRQ;
import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Request.IniciarEmissaoRQ;
import Services.API.Aereo.Request.ListarEticketsRQ;
import Services.API.Aereo.Request.ListarFilasRQ;
import Services.API.Aereo.Request.ListarNotificacoesRQ;
import Services.API.Aereo.Request.ListarReservasRQ;
import Services.API.Aereo.Request.MarcarAssentosRQ;
import Services.API.Aereo.Request.ObterMapaAssentoRQ;
import Services.API.Aereo.Request.RecuperarAgenciasRQ;
import Services.API.Aereo.Request.RecuperarClientesRQ;
import Services.API.Aereo.Request.RecuperarFinanciamentosRQ;
import Services.API.Aereo.Request.RecuperarUnidadeOperacionaisRQ;
import Services.API.Aereo.Request.RemoverAssentoRQ;
import Services.API.Aereo.Request.ReservaRQ;
import Services.API.Aereo.Request.TarifaRQ;
import Services.API.Aereo.Request.ValidarTokenSegurancaRQ;
import Services.API.Aereo.Response.AutenticacaoRS;
import Services.API.Aereo.Response.BuscarEticketRS;
import Services.API.Aereo.Response.BuscarFilaRS;
import Services.API.Aereo.Response.BuscarNotificacaoRS;
import Services.API.Aereo.Response.BuscarRS;
import Services.API.Aereo.Response.BuscarReservaRS;
import Services.API.Aereo.Response.CancelarReservaRS;
import Services.API.Aereo.Response.ConsultarReservaRS;
import Services.API.Aereo.Response.DisponibilidadeRS;
import Services.API.Aereo.Response.EmitirRS;
import Services.API.Aereo.Response.EnviarComprovanteRS;
import Services.API.Aereo.Response.EnviarCotacaoRS;
import Services.API.Aereo.Response.GerenciarIdentificacaoRS;
import Services.API.Aereo.Response.IniciarEmissaoRS;
import Services.API.Aereo.Response.ListarEticketsRS;
import Services.API.Aereo.Response.ListarFilasRS;
import Services.API.Aereo.Response.ListarNotificacoesRS;
import Services.API.Aereo.Response.ListarReservasRS;
import Services.API.Aereo.Response.MarcarAssentosRS;
import Services.API.Aereo.Response.ObterMapaDeAssentosRS;
import Services.API.Aereo.Response.RecuperarAgenciasRS;
import Services.API.Aereo.Response.RecuperarClientesRS;
import Services.API.Aereo.Response.RecuperarFinanciamentosRS;
import Services.API.Aereo.Response.RecuperarUnidadeOperacionaisRS;
import Services.API.Aereo.Response.RemoverAssentoRS;
import Services.API.Aereo.Response.ReservaRS;
import Services.API.Aereo.Response.TarifaRS;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class WSTravellink implements ITravellinkService {

    /**
     * Performs the actual transport and decoding; this class only chooses the endpoint, the
     * response type and the callback.
     */
    private IHttpRequester httpRequester;
    /**
     * Supplies the Login and Senha that Autenticar sends; no other method reads it.
     */
    private Credencial credencial;
    /**
     * Base address that each endpoint name is appended to verbatim, so it must already end with
     * whatever separator the service expects.
     */
    private String URL;

    /**
     * Single token store for this instance. Request reads it on every call and
     * ListenerAutenticacao writes it, so the token from one authentication is reused by all later
     * requests.
     */
    private final ITokenHolder TokenHolder = new TokenHolder();

    /**
     * Overwrites any token already set on the request object with the held one, which is null
     * until an authentication succeeds. The URL is plain concatenation: a base ending in "/api/"
     * with Method "Tarifar" gives ".../api/Tarifar". objectType tells the requester which class to
     * decode the reply into, and concluir receives the decoded object.
     */
    private <T> void Request(IDefaultRequest RequestObject, String Method, Class<T> objectType, IHttpRequester.ConcluirCom<T> concluir) {
        RequestObject.setToken(TokenHolder.getToken());
        String url = URL + Method;
        httpRequester.Request(
                url,
                RequestObject,
                objectType,
                concluir
        );
    }

    /**
     * Stores the collaborators without checking them, so a null requester or credencial only fails
     * later, inside Request or Autenticar.
     */
    public WSTravellink(
            IHttpRequester requester,
            Credencial credencial,
            String url) {

        this.httpRequester = requester;
        this.credencial = credencial;
        this.URL = url;
    }

    /**
     * Builds the login request from the stored credentials plus the per-user data. It wraps the
     * caller's callback in ListenerAutenticacao so the returned token is saved before the caller
     * sees the response. The login itself still goes through Request, so it carries whatever token
     * is currently held.
     */
    @Override
    public void Autenticar(AutenticacaoUsuario autenticacao, IHttpRequester.ConcluirCom<AutenticacaoRS> concluir) {

        AutenticacaoRQ rq = new AutenticacaoRQ(this.credencial.Login, this.credencial.Senha, autenticacao);

        Request(rq, "AutenticarComUsuario", AutenticacaoRS.class, new ListenerAutenticacao(
                concluir,
                TokenHolder
        ));
    }

    @Override
    public void ValidarTokenSeguranca(ValidarTokenSegurancaRQ rq, IHttpRequester.ConcluirCom<ValidarTokenSegurancaRS> concluir) {
        Request(rq, "ValidarTokenSeguranca", ValidarTokenSegurancaRS.class, concluir);
    }

    @Override
    public void Disponibilidade(DisponibilidadeRQ rq, IHttpRequester.ConcluirCom<DisponibilidadeRS> concluir) {
        Request(rq, "Disponibilidade", DisponibilidadeRS.class, concluir);
    }

    @Override
    public void Tarifar(TarifaRQ rq, IHttpRequester.ConcluirCom<TarifaRS> concluir) {
        Request(rq, "Tarifar", TarifaRS.class, concluir);
    }

    @Override
    public void Reservar(ReservaRQ rq, IHttpRequester.ConcluirCom<ReservaRS> concluir) {
        Request(rq, "Reservar", ReservaRS.class, concluir);
    }

    /**
     * The endpoint name differs from the method name: the service calls this operation
     * "Consultar".
     */
    @Override
    public void ConsultarReserva(ConsultarReservaRQ rq, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir) {
        Request(rq, "Consultar", ConsultarReservaRS.class, concluir);
    }

    /**
     * The endpoint name differs from the method name: the service calls this operation "Cancelar".
     */
    @Override
    public void CancelarReserva(CancelarReservaRQ rq, IHttpRequester.ConcluirCom<CancelarReservaRS> concluir) {
        Request(rq, "Cancelar", CancelarReservaRS.class, concluir);
    }

    /**
     * The reply is decoded as a ConsultarReservaRS, the same type the reservation lookup uses.
     */
    @Override
    public void ConsultarEticket(ConsultarEticketRQ rq, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir) {
        Request(rq, "ConsultarEticket", ConsultarReservaRS.class, concluir);
    }

    /**
     * The reply is also decoded as a ConsultarReservaRS, so callers read the cancelled e-ticket in
     * the reservation-lookup shape.
     */
    @Override
    public void CancelarEticket(CancelarEticketRQ rq, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir) {
        Request(rq, "CancelarEticket", ConsultarReservaRS.class, concluir);
    }

    @Override
    public void ListarNotificacoes(ListarNotificacoesRQ rq, IHttpRequester.ConcluirCom<ListarNotificacoesRS> concluir) {
        Request(rq, "ListarNotificacoes", ListarNotificacoesRS.class, concluir);
    }

    /**
     * The reply is decoded with the same ListarNotificacoesRS type as the listing call.
     */
    @Override
    public void ExcluirNotificacao(ExcluirNotificacaoRQ rq, IHttpRequester.ConcluirCom<ListarNotificacoesRS> concluir) {
        Request(rq,  "ExcluirNotificacao", ListarNotificacoesRS.class, concluir);
    }

    @Override
    public void BuscarNotificacao(BuscarNotificacaoRQ rq, IHttpRequester.ConcluirCom<BuscarNotificacaoRS> concluir) {
        Request(rq, "BuscarNotificacao", BuscarNotificacaoRS.class, concluir);
    }

    @Override
    public void ListarReservas(ListarReservasRQ rq, IHttpRequester.ConcluirCom<ListarReservasRS> concluir) {
        Request(rq, "ListarReservas", ListarReservasRS.class, concluir);
    }

    @Override
    public void ListarEtickets(ListarEticketsRQ rq, IHttpRequester.ConcluirCom<ListarEticketsRS> concluir) {
        Request(rq, "ListarEtickets", ListarEticketsRS.class, concluir);
    }

    /**
     * The endpoint is "RecuperarFilas", not the method name.
     */
    @Override
    public void ListarFilas(ListarFilasRQ rq, IHttpRequester.ConcluirCom<ListarFilasRS> concluir) {
        Request(rq, "RecuperarFilas", ListarFilasRS.class, concluir);
    }

    @Override
    public void IniciarEmissao(IniciarEmissaoRQ rq, IHttpRequester.ConcluirCom<IniciarEmissaoRS> concluir) {
        Request(rq, "IniciarEmissao", IniciarEmissaoRS.class, concluir);
    }

    /**
     * The endpoint is "ObterMapaDeAssentos", and the reply type carries that longer name too.
     */
    @Override
    public void ObterAssentos(ObterMapaAssentoRQ rq, IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS> concluir) {
        Request(rq, "ObterMapaDeAssentos", ObterMapaDeAssentosRS.class, concluir);
    }

    @Override
    public void MarcarAssentos(MarcarAssentosRQ rq, IHttpRequester.ConcluirCom<MarcarAssentosRS> concluir) {
        Request(rq, "MarcarAssentos", MarcarAssentosRS.class, concluir);
    }

    /**
     * The endpoint uses the plural "RemoverAssentos" while the method and types use the singular.
     */
    @Override
    public void RemoverAssento(RemoverAssentoRQ rq, IHttpRequester.ConcluirCom<RemoverAssentoRS> concluir) {
        Request(rq, "RemoverAssentos", RemoverAssentoRS.class, concluir);
    }

    @Override
    public void Emitir(EmitirRQ rq, IHttpRequester.ConcluirCom<EmitirRS> concluir) {
        Request(rq, "Emitir", EmitirRS.class, concluir);
    }

    @Override
    public void GerenciarIdentificacao(GerenciarIdentificacaoRQ rq, IHttpRequester.ConcluirCom<GerenciarIdentificacaoRS> concluir) {
        Request(rq, "GerenciarIdentificacao", GerenciarIdentificacaoRS.class, concluir);
    }

    @Override
    public void RecuperarAgencias(RecuperarAgenciasRQ rq, IHttpRequester.ConcluirCom<RecuperarAgenciasRS> concluir) {
        Request(rq, "RecuperarAgencias", RecuperarAgenciasRS.class, concluir);
    }

    @Override
    public void RecuperarClientes(RecuperarClientesRQ rq, IHttpRequester.ConcluirCom<RecuperarClientesRS> concluir) {
        Request(rq, "RecuperarClientes", RecuperarClientesRS.class, concluir);
    }

    @Override
    public void RecuperarUnidadeOperacionais(RecuperarUnidadeOperacionaisRQ rq, IHttpRequester.ConcluirCom<RecuperarUnidadeOperacionaisRS> concluir) {
        Request(rq, "RecuperarUnidadeOperacionais", RecuperarUnidadeOperacionaisRS.class, concluir);
    }

    @Override
    public void BuscarReserva(BuscarReservaRQ rq, IHttpRequester.ConcluirCom<BuscarReservaRS> concluir) {
        Request(rq, "BuscarReserva", BuscarReservaRS.class, concluir);
    }

    @Override
    public void Buscar(BuscarRQ rq, IHttpRequester.ConcluirCom<BuscarRS> concluir) {
        Request(rq, "Buscar", BuscarRS.class, concluir);
    }

    @Override
    public void BuscarFila(BuscarFilaRQ rq, IHttpRequester.ConcluirCom<BuscarFilaRS> concluir) {
        Request(rq, "BuscarFila", BuscarFilaRS.class, concluir);
    }

    /**
     * The endpoint uses the plural "BuscarEtickets".
     */
    @Override
    public void BuscarEticket(BuscarEticketRQ rq, IHttpRequester.ConcluirCom<BuscarEticketRS> concluir) {
        Request(rq, "BuscarEtickets", BuscarEticketRS.class, concluir);
    }

    @Override
    public void RecuperarFormasDeFinanciamento(RecuperarFinanciamentosRQ rq, IHttpRequester.ConcluirCom<RecuperarFinanciamentosRS> concluir) {
        Request(rq, "RecuperarFormasDeFinanciamento", RecuperarFinanciamentosRS.class, concluir);
    }

    @Override
    public void EnviarCotacao(EnviarCotacaoRQ rq, IHttpRequester.ConcluirCom<EnviarCotacaoRS> concluir) {
        Request(rq, "EnviarCotacao", EnviarCotacaoRS.class, concluir);
    }

    /**
     * This call shares its request and response types with EnviarComprovanteDeEmissao; only the
     * endpoint name tells them apart.
     */
    @Override
    public void EnviarPlanoDeViagem(EnviarComprovanteRQ rq, IHttpRequester.ConcluirCom<EnviarComprovanteRS> concluir) {
        Request(rq, "EnviarPlanoDeViagem", EnviarComprovanteRS.class, concluir);
    }

    @Override
    public void EnviarComprovanteDeEmissao(EnviarComprovanteRQ rq, IHttpRequester.ConcluirCom<EnviarComprovanteRS> concluir) {
        Request(rq, "EnviarComprovanteDeEmissao", EnviarComprovanteRS.class, concluir);
    }

    /**
     * Plain mutable holder: each successful authentication replaces the previous value, and
     * nothing resets it to null.
     */
    private class TokenHolder implements ITokenHolder {

        private String token = null;

        @Override
        public String getToken() {
            return this.token;
        }

        @Override
        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Decorator around the caller's authentication callback. It records the token on success and
     * adds an error to token-less replies that lack one, then passes the reply on.
     */
    private class ListenerAutenticacao implements IHttpRequester.ConcluirCom<AutenticacaoRS> {

        private IHttpRequester.ConcluirCom<AutenticacaoRS> continuar;
        private ITokenHolder tokenHolder;

        public ListenerAutenticacao(
                IHttpRequester.ConcluirCom<AutenticacaoRS> concluir,
                ITokenHolder holder) {
            this.continuar = concluir;
            this.tokenHolder = holder;
        }

        /**
         * Runs for every reply that reached the requester's success path. After the checks below
         * it always forwards the same rs to the caller.
         */
        @Override
        public void AoConcluir(AutenticacaoRS rs) {

            // A missing token leaves the held token untouched, so a failed re-authentication keeps
            // the previous token in use.
            if (rs.Token == null) {
                // Errors supplied by the server are only logged and passed through unchanged.
                if (rs.Erros != null && rs.Erros.length > 0) {
                    Log.d("erro de autenticação", TextUtils.join(", ", rs.Erros));
                } else {
                    // With no token and no errors, a one-message error array is attached so the
                    // caller still learns that authentication produced nothing.
                    ArrayList<String> erros = new ArrayList<>();
                    erros.add("Token não pode ser recuperado (autenticação)!");
                    rs.Erros = erros.toArray(new String[0]);
                }
            } else {
                // Stored before continuar runs, so any request started from inside the caller's
                // callback already carries the new token.
                tokenHolder.setToken(rs.Token);
                Log.d("token de acesso", "recebido");
            }

            this.continuar.AoConcluir(rs);
        }

        /**
         * Transport-level failures bypass the token logic and reach the caller with the original
         * request object.
         */
        @Override
        public void AoConcluirComErro(IDefaultRequest request) {
            this.continuar.AoConcluirComErro(request);
        }
    }

    /**
     * Lets ListenerAutenticacao write the token without depending on the concrete holder class.
     */
    private interface ITokenHolder {
        public String getToken();
        public void setToken(String token);
    }
}
