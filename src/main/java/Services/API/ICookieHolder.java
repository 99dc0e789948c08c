/*
 * Contract for receiving a string-to-string cookie map from whoever obtains it.
 */
package Services.API;

import java.util.Map;

public interface ICookieHolder 
{
	public void setCookies(Map<String, String> cookies);
}
