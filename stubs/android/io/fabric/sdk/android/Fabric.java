// Stand-in for the Fabric library (io.fabric.sdk.android), written for this project's callers: starting
// kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
