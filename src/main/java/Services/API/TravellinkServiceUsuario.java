/*
 * Keeps one static ITravellinkServiceUsuario, a WSTravellinkUsuario built from the requester,
 * credential and base URL. getInstance returns null until BuildInstance runs, and each later build
 * replaces the instance.
 */
package Services.API;

public class TravellinkServiceUsuario 
{
	private static ITravellinkServiceUsuario wsUsuario;	
	
	public static void BuildInstance(IHttpRequesterUsuario requester, Credencial credencial, String url)
	{
		wsUsuario = new WSTravellinkUsuario(requester, credencial, url);
	}
	
	public static ITravellinkServiceUsuario getInstance()
	{
		return wsUsuario;
	}
}
