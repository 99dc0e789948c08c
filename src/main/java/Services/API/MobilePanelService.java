/*
 * Sends the version check through an injected IHttpRequester, building each endpoint by appending
 * the method name to the stored base URL. One shared instance is kept statically, created by
 * BuildInstance and null until then. The constructor is public, so instances outside that shared
 * slot are also possible.
 */
package Services.API;

import Services.API.Aereo.Request.IDefaultRequest;
import Services.API.Aereo.Request.MobileVersionRQ;
import Services.API.Aereo.Response.MobileVersionRS;

public class MobilePanelService implements IMobilePanelService
{
	private static IMobilePanelService MobileWS;
	
	private IHttpRequester requester;
	private String URL;
	
	public MobilePanelService(IHttpRequester requester, String url)
	{
		super();
		this.requester = requester;
		this.URL = url;
	}
	
	public static void BuildInstance(IHttpRequester requester, String url)
	{
		MobileWS = new MobilePanelService(requester, url);
	}
	
	public static IMobilePanelService getInstance()
	{
		return MobileWS;
	}
	
	/**
	 * Common path for every call in this class: it joins the method name to the base URL and hands
	 * the request, result class and callback to the requester unchanged.
	 */
	private <T> void Request(IDefaultRequest RequestObject, String Method, Class<T> objectType,
			IHttpRequester.ConcluirCom<T> concluir) 
	{
		// Plain concatenation: a base of "X/" gives "X/ChecarVersao", so the base must already end
		// with its separator.
		String url = this.URL + Method;
		requester.Request(url, RequestObject, objectType, concluir);
	}

	@Override
	public void ChecarVersao(MobileVersionRQ rq, IHttpRequester.ConcluirCom<MobileVersionRS> concluir) 
	{
		Request(rq, "ChecarVersao", MobileVersionRS.class, concluir);
	}
}
