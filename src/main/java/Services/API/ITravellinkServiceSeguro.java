/*
 * Asynchronous contract whose results come back through IHttpRequesterSeguro callbacks. It uses
 * its own AutenticacaoUsuario, AutenticacaoRS and IAutenticador, separate from the same-named
 * types in ITravellinkService.
 */
package Services.API;

import Services.API.Seguro.Classes.Aereo;
import Services.API.Seguro.Classes.AutenticacaoUsuario;
import Services.API.Seguro.Request.ReservarSugestaoRQ;
import Services.API.Seguro.Request.SelecionarFormaDePagamentoRQ;
import Services.API.Seguro.Response.AutenticacaoRS;
import Services.API.Seguro.Response.PesquisarSugestaoRS;
import Services.API.Seguro.Response.ReservarSugestaoRS;
import Services.API.Seguro.Response.SelecionarFormaDePagamentoRS;
import Services.API.Seguro.Response.TarifarSugestaoRS;

public interface ITravellinkServiceSeguro 
{
	public interface IAutenticador
	{
		void ReAutenticar(IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> concluir);
	}
	
	void Autenticar(AutenticacaoUsuario autenticacao, IHttpRequesterSeguro.ConcluirCom<AutenticacaoRS> concluir);
	
	/**
	 * Takes a Seguro Aereo object, not a request type, as its input.
	 */
	void BuscarSugestao(Aereo Aereo, IHttpRequesterSeguro.ConcluirCom<PesquisarSugestaoRS> concluir);
	
	/**
	 * Takes no request, only the callback, so any input comes from the implementation itself
	 * rather than the caller.
	 */
	void TarifarSugestao(IHttpRequesterSeguro.ConcluirCom<TarifarSugestaoRS> concluir);
	
	void ReservarSugestao(ReservarSugestaoRQ rq, IHttpRequesterSeguro.ConcluirCom<ReservarSugestaoRS> concluir);
	
	void SelecionarFormaDePagamento(SelecionarFormaDePagamentoRQ rq, IHttpRequesterSeguro.ConcluirCom<SelecionarFormaDePagamentoRS> concluir);
	
	/**
	 * The only synchronous member: it returns a token string directly instead of through a
	 * callback.
	 */
	String ObterToken(); 
}
