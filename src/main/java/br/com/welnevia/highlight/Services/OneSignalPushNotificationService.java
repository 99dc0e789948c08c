/*
 * Asks OneSignal at construction for the device's user id and registration id and returns whatever
 * its callback has stored so far.
 */
package br.com.welnevia.highlight.Services;

import Services.IPushNotificationService;

import com.onesignal.OneSignal;

public class OneSignalPushNotificationService implements IPushNotificationService {
    private String Id;
    private String GoogleId;


    public OneSignalPushNotificationService() {
        // The handler may run after the constructor returns, so both getters return null until it
        // fires.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Id = userId;
                GoogleId = registrationId;
            }
        });
    }
    @Override
    public String getPushNotificationId() {
        return Id;
    }

    @Override
    public String getGoogleRegistrationId() {
        return GoogleId;
    }
}
