// Stand-in for Google's App Indexing (com.google.android.gms.appindexing), written for this project's
// callers: it indexes nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public class AppIndex {
    public static final Api API = new Api();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
