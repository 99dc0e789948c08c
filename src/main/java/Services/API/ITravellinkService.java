/*
 * Declares the asynchronous operations of this service. Each method returns nothing and takes a
 * request object plus a ConcluirCom callback typed to its response class, so results arrive only
 * through AoConcluir and failures only through AoConcluirComErro. Autenticar takes a user object
 * instead of a request. The nested IAutenticador lets a caller renew authentication without
 * passing credentials again. Most methods pair an XxxRQ with an XxxRS, but several reuse another
 * operation's response type, as noted at each one.
 */
package Services.API;

import Services.API.Aereo.Classes.AutenticacaoUsuario;
import Services.API.Aereo.Classes.ValidarTokenSegurancaRS;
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

public interface ITravellinkService 
{
	/**
	 * Separate contract for renewing authentication. It receives only a callback, so it takes no
	 * credentials from the caller and reports through the same AutenticacaoRS callback type as
	 * Autenticar.
	 */
	public interface IAutenticador
	{
		void ReAutenticar(IHttpRequester.ConcluirCom<AutenticacaoRS> concluir);
	}
	
	/**
	 * Takes a user-authentication object rather than an RQ. The AutenticacaoRS result comes back
	 * through the callback.
	 */
	void Autenticar(AutenticacaoUsuario autenticacao, IHttpRequester.ConcluirCom<AutenticacaoRS> concluir);
	
	void Buscar(BuscarRQ rq, IHttpRequester.ConcluirCom<BuscarRS> concluir);
	
	void Disponibilidade(DisponibilidadeRQ rq, IHttpRequester.ConcluirCom<DisponibilidadeRS> concluir);
	
	void Tarifar(TarifaRQ rq, IHttpRequester.ConcluirCom<TarifaRS> concluir);
	
	void Reservar(ReservaRQ rq, IHttpRequester.ConcluirCom<ReservaRS> concluir);
	
	void EnviarCotacao(EnviarCotacaoRQ rq, IHttpRequester.ConcluirCom<EnviarCotacaoRS> concluir);
	
	/**
	 * Uses EnviarComprovanteRQ and EnviarComprovanteRS, the same types as
	 * EnviarComprovanteDeEmissao. The two operations differ only by method name, so callers must
	 * pick the right one.
	 */
	void EnviarPlanoDeViagem(EnviarComprovanteRQ rq, IHttpRequester.ConcluirCom<EnviarComprovanteRS> concluir);
	
	void EnviarComprovanteDeEmissao(EnviarComprovanteRQ rq, IHttpRequester.ConcluirCom<EnviarComprovanteRS> concluir);
	
	/**
	 * Declared separately from Emitir, each with its own request and response types. This
	 * interface enforces no order between the two calls.
	 */
	void IniciarEmissao(IniciarEmissaoRQ rq, IHttpRequester.ConcluirCom<IniciarEmissaoRS> concluir);
	
	void Emitir(EmitirRQ rq, IHttpRequester.ConcluirCom<EmitirRS> concluir);
	
	void ConsultarReserva(ConsultarReservaRQ rq, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir);
	
	void BuscarReserva(BuscarReservaRQ rq, IHttpRequester.ConcluirCom<BuscarReservaRS> concluir);
	
	/**
	 * Delivers a ConsultarReservaRS, the same result type as ConsultarReserva, not a type of its
	 * own.
	 */
	void ConsultarEticket(ConsultarEticketRQ rq, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir);
	
	void BuscarEticket(BuscarEticketRQ rq, IHttpRequester.ConcluirCom<BuscarEticketRS> concluir);
	
	/**
	 * Also answers with ConsultarReservaRS, so a callback written for ConsultarReserva has the
	 * matching type here.
	 */
	void CancelarEticket(CancelarEticketRQ rq, IHttpRequester.ConcluirCom<ConsultarReservaRS> concluir);
	
	void ListarReservas(ListarReservasRQ rq, IHttpRequester.ConcluirCom<ListarReservasRS> concluir);
	
	void ListarEtickets(ListarEticketsRQ rq, IHttpRequester.ConcluirCom<ListarEticketsRS> concluir);
		
	void MarcarAssentos(MarcarAssentosRQ rq, IHttpRequester.ConcluirCom<MarcarAssentosRS> concluir);
	
	/**
	 * The request type is ObterMapaAssentoRQ and the response is ObterMapaDeAssentosRS. The
	 * spellings differ, which matters when looking up either type.
	 */
	void ObterAssentos(ObterMapaAssentoRQ rq, IHttpRequester.ConcluirCom<ObterMapaDeAssentosRS> concluir);
	
	/**
	 * Its response type is CancelarReservaRS, unlike CancelarEticket, which answers with
	 * ConsultarReservaRS.
	 */
	void CancelarReserva(CancelarReservaRQ rq, IHttpRequester.ConcluirCom<CancelarReservaRS> concluir);
	
	void RemoverAssento(RemoverAssentoRQ rq, IHttpRequester.ConcluirCom<RemoverAssentoRS> concluir);
	
	void ListarNotificacoes(ListarNotificacoesRQ rq, IHttpRequester.ConcluirCom<ListarNotificacoesRS> concluir);
	
	void RecuperarClientes(RecuperarClientesRQ rq, IHttpRequester.ConcluirCom<RecuperarClientesRS> concluir);
	
	void RecuperarFormasDeFinanciamento(RecuperarFinanciamentosRQ rq, IHttpRequester.ConcluirCom<RecuperarFinanciamentosRS> concluir);
	
	void RecuperarAgencias(RecuperarAgenciasRQ rq, IHttpRequester.ConcluirCom<RecuperarAgenciasRS> concluir);
	
	void RecuperarUnidadeOperacionais(RecuperarUnidadeOperacionaisRQ rq, IHttpRequester.ConcluirCom<RecuperarUnidadeOperacionaisRS> concluir);
	
	void GerenciarIdentificacao(GerenciarIdentificacaoRQ rq, IHttpRequester.ConcluirCom<GerenciarIdentificacaoRS> concluir);
	
	void BuscarFila(BuscarFilaRQ rq, IHttpRequester.ConcluirCom<BuscarFilaRS> concluir);
	
	void ListarFilas(ListarFilasRQ rq, IHttpRequester.ConcluirCom<ListarFilasRS> concluir);
	
	/**
	 * The response type is imported from the Classes package, not from Response like the other
	 * results here.
	 */
	void ValidarTokenSeguranca(ValidarTokenSegurancaRQ rq, IHttpRequester.ConcluirCom<ValidarTokenSegurancaRS> concluir);
	
	/**
	 * Answers with a ListarNotificacoesRS, the same type ListarNotificacoes delivers, not a
	 * dedicated deletion result.
	 */
	void ExcluirNotificacao(ExcluirNotificacaoRQ rq, IHttpRequester.ConcluirCom<ListarNotificacoesRS> concluir);
	
	void BuscarNotificacao(BuscarNotificacaoRQ rq, IHttpRequester.ConcluirCom<BuscarNotificacaoRS> concluir);
}
