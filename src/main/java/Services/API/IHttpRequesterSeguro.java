/*
 * Same asynchronous shape as IHttpRequester, but it takes and reports the Seguro request type, so
 * the two callback types cannot be swapped.
 */
package Services.API;

public interface IHttpRequesterSeguro 
{
	<T> void Request(String url, Services.API.Seguro.Request.IDefaultRequest RequestObject, Class<T> objectType, ConcluirCom<T> concluir);
	
	public interface ConcluirCom<T>
	{
		void AoConcluir(T resultado);
		/**
		 * A failure hands back the Seguro request that was sent.
		 */
		void AoConcluirComErro(Services.API.Seguro.Request.IDefaultRequest lastRequest);
	}
}
