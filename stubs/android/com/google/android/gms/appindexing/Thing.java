// Stand-in for Google's App Indexing Thing (com.google.android.gms.appindexing), written for this
// project's callers: the builder keeps nothing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {

    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
