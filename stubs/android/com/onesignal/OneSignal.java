// Stand-in for the OneSignal push library (com.onesignal), written for this project's callers: there is no
// push server here, so nothing is registered, no notification is ever opened and no ids are ever reported.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        public void init() {
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void enableNotificationsWhenActive(boolean enable) {
    }

    public static void enableInAppAlertNotification(boolean enable) {
    }

    public static void enableVibrate(boolean enable) {
    }

    public static void enableSound(boolean enable) {
    }

    // Never called back: without a push server there are no ids.
    public static void idsAvailable(IdsAvailableHandler handler) {
    }
}
