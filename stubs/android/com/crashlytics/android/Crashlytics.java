// Stand-in for the Crashlytics crash-report kit (com.crashlytics.android), written for this project's
// callers: it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserName(String name) {
    }
}
