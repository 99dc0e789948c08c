/*
 * Keeps one static ITravellinkServiceSeguro, a WSTravellinkSeguro built from the requester,
 * credential and base URL. getInstance returns null until BuildInstance runs, and each later build
 * replaces the instance.
 */
package Services.API;

public class TravellinkServiceSeguro 
{
	private static ITravellinkServiceSeguro wsSeguro;	
	
	public static void BuildInstance(IHttpRequesterSeguro requester, Credencial credencial, String url)
	{
		wsSeguro = new WSTravellinkSeguro(requester, credencial, url);
	}
	
	public static ITravellinkServiceSeguro getInstance()
	{
		return wsSeguro;
	}
}
