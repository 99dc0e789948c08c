/*
 * Package-private contract with a single asynchronous version check, whose answer comes through an
 * IHttpRequester callback.
 */
package Services.API;

import Services.API.Aereo.Request.MobileVersionRQ;
import Services.API.Aereo.Response.MobileVersionRS;

interface IMobilePanelService 
{
	void ChecarVersao(MobileVersionRQ rq, IHttpRequester.ConcluirCom<MobileVersionRS> concluir);
}
