/*
 * Client for the user web service. Each operation builds an endpoint from the base URL and a
 * method name, stamps the current token on the request, and hands it to the injected requester
 * with the expected response type. Autenticar wraps the caller's callback so that a returned token
 * is stored in the shared TokenHolder, which later calls then carry. Until authentication
 * succeeds, requests go out with a null token. Autenticar and EsqueciMinhaSenha also fill the
 * service credential's login and password into the request.
 */
package Services.API;

import Services.API.Usuario.Classes.AutenticacaoUsuario;
import Services.API.Usuario.Request.AlterarUsuarioRQ;
import Services.API.Usuario.Request.AutenticarRQ;
import Services.API.Usuario.Request.EsqueciMinhaSenhaRQ;
import Services.API.Usuario.Request.IDefaultRequest;
import Services.API.Usuario.Request.ObterSenha24HorasRQ;
import Services.API.Usuario.Request.RecuperarUsuario24HorasRQ;
import Services.API.Usuario.Request.ValidarSegurancaTokenRQ;
import Services.API.Usuario.Request.ValidarUsuario24HorasRQ;
import Services.API.Usuario.Request.VerificarSegurancaTokenRQ;
import Services.API.Usuario.Response.AlterarUsuarioRS;
import Services.API.Usuario.Response.AutenticarRS;
import Services.API.Usuario.Response.EsqueciMinhaSenhaRS;
import Services.API.Usuario.Response.RecuperarUsuario24HorasRS;
import Services.API.Usuario.Response.ValidarSegurancaTokenRS;
import Services.API.Usuario.Response.ValidarUsuario24HorasRS;
import Services.API.Usuario.Response.VerificarSegurancaTokenRS;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class WSTravellinkUsuario implements ITravellinkServiceUsuario {

	/**
	 * One holder per client instance, read by Request and written by the authentication listener.
	 */
	private final ITokenHolder TokenHolder = new TokenHolder();

	private IHttpRequesterUsuario httpRequester;
	private Credencial credencial;
	private String URL;

	public WSTravellinkUsuario(IHttpRequesterUsuario requester,
			Credencial credencial, String url) {
		this.httpRequester = requester;
		this.credencial = credencial;
		this.URL = url;
	}

	private <T> void Request(IDefaultRequest RequestObject, String Method,
			Class<T> objectType, IHttpRequesterUsuario.ConcluirCom<T> concluir) {
		// Sets the token on the request object itself, overwriting any token the caller put there.
		RequestObject.setToken(TokenHolder.getToken());
		// Plain concatenation with no separator, so the base URL must already end with the path
		// separator the service expects; a base ending in "/" gives ".../Autenticar".
		String url = this.URL + Method;

		httpRequester.Request(url, RequestObject, objectType, concluir);
	}

	@Override
	public void Autenticar(AutenticacaoUsuario autenticacaoUsuario,
			IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir) {
		AutenticarRQ rq = new AutenticarRQ();
		rq.Login = this.credencial.Login;
		rq.Senha = this.credencial.Senha;
		rq.AutenticacaoUsuario = autenticacaoUsuario;
		// The response is routed through ListenerAutenticacao before the caller sees it, so the
		// token is stored first.
		Request(rq, "Autenticar", AutenticarRS.class,
				new ListenerAutenticacao(concluir, TokenHolder));
	}

	@Override
	public void VerificarSegurancaToken(VerificarSegurancaTokenRQ rq,
			IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir) {
		Request(rq, "VerificarSegurancaToken", VerificarSegurancaTokenRS.class,
				concluir);
	}

	@Override
	public void ValidarSegurancaToken(ValidarSegurancaTokenRQ rq,
			IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir) {
		Request(rq, "ValidarSegurancaToken", ValidarSegurancaTokenRS.class,
				concluir);
	}

	@Override
	public void AlterarUsuario(AlterarUsuarioRQ rq,
			IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS> concluir) {
		Request(rq, "AlterarUsuario", AlterarUsuarioRS.class, concluir);
	}

	@Override
	public void EsqueciMinhaSenha(EsqueciMinhaSenhaRQ rq,
			IHttpRequesterUsuario.ConcluirCom<EsqueciMinhaSenhaRS> concluir) {
		// Login and Senha come from the service credential, overwriting whatever the caller set on
		// the request.
		rq.Login = this.credencial.Login;
		rq.Senha = this.credencial.Senha;
		Request(rq, "EsqueciMinhaSenha", EsqueciMinhaSenhaRS.class, concluir);
	}

	@Override
	public void RecuperarUsuario24Horas(RecuperarUsuario24HorasRQ rq,
			IHttpRequesterUsuario.ConcluirCom<RecuperarUsuario24HorasRS> concluir) {
		Request(rq, "RecuperarUsuario24Horas", RecuperarUsuario24HorasRS.class,
				concluir);
	}

	@Override
	public void ValidarUsuario24Horas(ValidarUsuario24HorasRQ rq,
			IHttpRequesterUsuario.ConcluirCom<ValidarUsuario24HorasRS> concluir) {
		Request(rq, "ValidarUsuario24Horas", ValidarUsuario24HorasRS.class,
				concluir);
	}

	@Override
	public void ObterSenha24Horas(ObterSenha24HorasRQ rq,
			IHttpRequesterUsuario.ConcluirCom<ValidarUsuario24HorasRS> concluir) {
		// The response is parsed as ValidarUsuario24HorasRS, the same type the
		// ValidarUsuario24Horas call uses.
		Request(rq, "ObterSenha24Horas", ValidarUsuario24HorasRS.class,
				concluir);
	}

	@Override
	public String ObterToken() {
		return TokenHolder.getToken();
	}

	private class ListenerAutenticacao implements IHttpRequesterUsuario.ConcluirCom<AutenticarRS> {
		private IHttpRequesterUsuario.ConcluirCom<AutenticarRS> continuar;
		private ITokenHolder tokenHolder;

		public ListenerAutenticacao(
				IHttpRequesterUsuario.ConcluirCom<AutenticarRS> continuar,
				ITokenHolder tokenHolder) {
			this.continuar = continuar;
			this.tokenHolder = tokenHolder;
		}

		@Override
		public void AoConcluir(AutenticarRS rs) {
			// With no token, the response is still passed on. Server errors are logged, or, when
			// there are none, a single generic error is added so the caller always finds at least
			// one entry in Erros. A failed attempt does not clear a token stored earlier.
			if (rs.Token == null) {
				if (rs.Erros != null && rs.Erros.size() > 0)
					Log.d("erro de autenticação",
							TextUtils.join(", ", rs.Erros));
				else {
					ArrayList<String> erros = new ArrayList<String>();
					erros.add("Token não pode ser recuperado (usuário)!");
					rs.Erros = erros;
				}
			} else {
				tokenHolder.setToken(rs.Token);
				Log.d("token de acesso", "token recebido");
			}

			continuar.AoConcluir(rs);
		}

		@Override
		public void AoConcluirComErro(IDefaultRequest request) {
			// Transport failures skip token handling and go straight to the caller's callback.
			this.continuar.AoConcluirComErro(request);
		}
	}

	private interface ITokenHolder {
		String getToken();

		void setToken(String token);
	}

	private class TokenHolder implements ITokenHolder {
		private String token = null;

		@Override
		public String getToken() {
			return token;
		}

		@Override
		public void setToken(String token) {
			this.token = token;
		}
	}

}
