/*
 * Asynchronous contract whose results come back through IHttpRequesterUsuario callbacks. It has
 * its own AutenticacaoUsuario, AutenticarRS and IAutenticador types, distinct from the other two
 * service interfaces. Each operation pairs a request with a response type, except one that reuses
 * another's response.
 */
package Services.API;

import Services.API.Usuario.Classes.AutenticacaoUsuario;
import Services.API.Usuario.Request.AlterarUsuarioRQ;
import Services.API.Usuario.Request.EsqueciMinhaSenhaRQ;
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

public interface ITravellinkServiceUsuario 
{
	public interface IAutenticador
	{
		/**
		 * Renews authentication with only a callback, reporting the same AutenticarRS type that
		 * Autenticar delivers.
		 */
		void ReAutenticar(IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir);
	}
	
	void Autenticar(AutenticacaoUsuario autenticacao, IHttpRequesterUsuario.ConcluirCom<AutenticarRS> concluir);
	
	void EsqueciMinhaSenha(EsqueciMinhaSenhaRQ rq, IHttpRequesterUsuario.ConcluirCom<EsqueciMinhaSenhaRS> concluir);
	
	void RecuperarUsuario24Horas(RecuperarUsuario24HorasRQ rq, IHttpRequesterUsuario.ConcluirCom<RecuperarUsuario24HorasRS> concluir);
	
	void ValidarUsuario24Horas(ValidarUsuario24HorasRQ rq, IHttpRequesterUsuario.ConcluirCom<ValidarUsuario24HorasRS> concluir);
	
	void AlterarUsuario(AlterarUsuarioRQ rq, IHttpRequesterUsuario.ConcluirCom<AlterarUsuarioRS> concluir);
	
	/**
	 * Answers with ValidarUsuario24HorasRS, the same response type as ValidarUsuario24Horas.
	 */
	void ObterSenha24Horas(ObterSenha24HorasRQ rq, IHttpRequesterUsuario.ConcluirCom<ValidarUsuario24HorasRS> concluir);
	
	void VerificarSegurancaToken(VerificarSegurancaTokenRQ rq, IHttpRequesterUsuario.ConcluirCom<VerificarSegurancaTokenRS> concluir);
	
	void ValidarSegurancaToken(ValidarSegurancaTokenRQ rq, IHttpRequesterUsuario.ConcluirCom<ValidarSegurancaTokenRS> concluir);
	
	/**
	 * Synchronous, unlike every other operation here: it returns the token string directly.
	 */
	String ObterToken();
}
