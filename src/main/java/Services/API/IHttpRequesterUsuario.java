/*
 * Same asynchronous shape as IHttpRequester, but it takes and reports the Usuario request type, so
 * its callbacks are distinct.
 */
package Services.API;

public interface IHttpRequesterUsuario 
{
	<T> void Request(String url, Services.API.Usuario.Request.IDefaultRequest RequestObject, Class<T> objectType, ConcluirCom<T> concluir);
	
	public interface ConcluirCom<T>
	{
		void AoConcluir(T resultado);
		/**
		 * A failure hands back the Usuario request that was sent.
		 */
		void AoConcluirComErro(Services.API.Usuario.Request.IDefaultRequest lastRequest);
	}
}
