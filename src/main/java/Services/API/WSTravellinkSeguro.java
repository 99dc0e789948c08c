/*
 * Gives asynchronous access to an insurance-sales API, with every result delivered through an
 * IHttpRequesterSeguro.ConcluirCom callback. Each method puts the held session token on its
 * request and calls Request, which appends the endpoint name to the base URL and delegates to the
 * injected requester. Autenticar must succeed first, because its wrapped callback is the only
 * place the token is stored. ObterToken exposes that same token to callers.
 */
package Services.API;

import Services.API.Seguro.Classes.Aereo;
import Services.API.Seguro.Classes.AutenticacaoUsuario;
import Services.API.Seguro.Request.AutenticacaoRQ;
import Services.API.Seguro.Request.IDefaultRequest;
import Services.API.Seguro.Request.PesquisarSugestaoRQ;
import Services.API.Seguro.Request.ReservarSugestaoRQ;
import Services.API.Seguro.Request.SelecionarFormaDePagamentoRQ;
import Services.API.Seguro.Request.TarifarSugestaoRQ;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoRS;
import Services.API.Seguro.Response.ReservarSugestaoRS;
import Services.API.Seguro.Response.SelecionarFormaDePagamentoRS;
import Services.API.Seguro.Response.TarifarSugestaoRS;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class WSTravellinkSeguro implements ITravellinkServiceSeguro {

    private IHttpRequesterSeguro httpRequester;
    private Credencial credencial;
    private String URL;

    public WSTravellinkSeguro(
            IHttpRequesterSeguro requester,
            Credencial credencial,
            String url) {

        this.httpRequester = requester;
        this.credencial = credencial;
        this.URL = url;
    }

    /**
     * The endpoint is plain concatenation, so the base URL needs its trailing separator: a base
     * ending in "/seguro/" with "Reservar" gives ".../seguro/Reservar".
     */
    private <T> void Request(IDefaultRequest RequestObject, String Method, Class<T> objectType, IHttpRequesterSeguro.ConcluirCom<T> concluir) {

        RequestObject.setToken(this.TokenHolder.getToken());
        String url = URL + Method;
        httpRequester.Request(
                url,
                RequestObject,
                objectType,
                concluir
        );
    }

    /**
     * Declared after Request, but as a field initializer it is created before the constructor body
     * runs, so it is set before any method executes.
     */
    private final ITokenHolder TokenHolder = new TokenHolder();

    /**
     * Posts to "Autenticar" using the stored Login and Senha. The wrapper saves any returned token
     * before the caller's callback runs.
     */
    @Override
    public void Autenticar(AutenticacaoUsuario autenticacao, IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> concluir) {

        AutenticacaoRQ rq = new AutenticacaoRQ(this.credencial.Login, this.credencial.Senha, autenticacao);

        Request(rq, "Autenticar", AutenticacaoRS.class, new ListenerAutenticacao(
                concluir,
                this.TokenHolder)
        );
    }

    @Override
    public void BuscarSugestao(Aereo aereo, IHttpRequesterSeguro.ConcluirCom<PesquisarSugestaoRS> concluir) {

        // The token is given to the constructor and then set again by Request; both read the same
        // holder, so the two values agree.
        PesquisarSugestaoRQ rq = new PesquisarSugestaoRQ(this.TokenHolder.getToken(), aereo);

        Request(rq, "PesquisarSugestaoDeCompra", PesquisarSugestaoRS.class, concluir);
    }

    @Override
    public void TarifarSugestao(IHttpRequesterSeguro.ConcluirCom<TarifarSugestaoRS> concluir) {

        // Built with no caller input; besides its defaults, the request carries only the session
        // token.
        TarifarSugestaoRQ rq = new TarifarSugestaoRQ();

        rq.token = this.TokenHolder.getToken();

        Request(rq, "TarifarSugestao", TarifarSugestaoRS.class, concluir);
    }

    @Override
    public void ReservarSugestao(ReservarSugestaoRQ rq, IHttpRequesterSeguro.ConcluirCom<ReservarSugestaoRS> concluir) {

        // Request assigns the same token again, so the result is the same token on the request.
        rq.setToken(this.TokenHolder.getToken());

        Request(rq, "Reservar", ReservarSugestaoRS.class, concluir);
    }

    @Override
    public void SelecionarFormaDePagamento(SelecionarFormaDePagamentoRQ rq, IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS> concluir) {

        rq.setToken(this.TokenHolder.getToken());

        Request(rq, "SelecionarFormaDePagamento", SelecionarFormaDePagamentoRS.class, concluir);
    }

    /**
     * Returns null until an authentication reply has carried a token.
     */
    @Override
    public String ObterToken() {
        return this.TokenHolder.getToken();
    }

    /**
     * Single mutable slot; a new token replaces the old one, and nothing clears it.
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

    private class ListenerAutenticacao implements IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> {

        private IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> continuar;
        private ITokenHolder tokenHolder;

        public ListenerAutenticacao(
                IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> concluir,
                ITokenHolder holder) {
            this.continuar = concluir;
            this.tokenHolder = holder;
        }

        @Override
        public void AoConcluir(AutenticacaoRS rs) {

            // A reply without a token keeps any earlier token. When the server also sent no
            // errors, the caller receives a one-message error array marked "(seguro)".
            if (rs.Token == null) {
                if (rs.Erros != null && rs.Erros.length > 0) {
                    Log.d("erro de autenticação", TextUtils.join(", ", rs.Erros));
                } else {
                    ArrayList<String> erros = new ArrayList<>();
                    erros.add("Token não pode ser recuperado (seguro)!");
                    rs.Erros = erros.toArray(new String[0]);
                }
            } else {
                // Saved before continuar runs, so calls the caller starts from its callback
                // already use the new token.
                tokenHolder.setToken(rs.Token);
                Log.d("token de acesso", "recebido");
            }

            this.continuar.AoConcluir(rs);
        }

        @Override
        public void AoConcluirComErro(IDefaultRequest request) {
            this.continuar.AoConcluirComErro(request);
        }
    }

    private interface ITokenHolder {
        public String getToken();
        public void setToken(String token);
    }
}
