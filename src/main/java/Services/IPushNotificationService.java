/*
 * Supplies two identifier strings, one of them the Google registration id.
 */
package Services;

public interface IPushNotificationService
{	
	String getPushNotificationId();
	
	String getGoogleRegistrationId();
}
