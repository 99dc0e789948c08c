/*
 * Asynchronous request contract: callers pass a URL, a request object and the expected result
 * class, and get the outcome through a ConcluirCom callback.
 */
package Services.API;

import Services.API.Aereo.Request.IDefaultRequest;

public interface IHttpRequester 
{
	<T> void Request(String url, IDefaultRequest RequestObject, Class<T> objectType, ConcluirCom<T> concluir);
	
	public interface ConcluirCom<T>
	{
		void AoConcluir(T resultado);
		/**
		 * A failure hands back the request that was sent, not an exception.
		 */
		void AoConcluirComErro(IDefaultRequest lastRequest);
	}
}
