/*
 * Keeps one static ITravellinkService, a WSTravellink built from the requester, credential and
 * base URL. getInstance returns null until BuildInstance runs, and each later build replaces the
 * instance.
 */
package Services.API;

public class TravellinkService
{	
	private static ITravellinkService wsAereo;	
	
	public static void BuildInstance(IHttpRequester requester, Credencial credencial, String url)
	{
		wsAereo = new WSTravellink(requester, credencial, url);
	}
	
	public static ITravellinkService getInstance()
	{
		return wsAereo;
	}
}
