/*
 * Exposes two boolean checks an implementation answers about network connectivity.
 */
package Services;

public interface IEnviroment 
{
	boolean checkAndNotifyUnavailableConnection();
	
	boolean checkNetworkConnection();
}
