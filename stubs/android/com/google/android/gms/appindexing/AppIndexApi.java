// Stand-in for Google's App Indexing API (com.google.android.gms.appindexing), written for this project's
// callers: starting and ending an action does nothing and reports nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexApi {

    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
