// Stand-in for Realm's RealmConfiguration (io.realm), written for this project's callers: it names the
// file in the app's files folder that the stand-in Realm keeps its store in.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private final File folder;
        private String name;

        public Builder(Context context) {
            folder = context.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        // The stand-in does not encrypt its file: the key is accepted and not used.
        public Builder encryptionKey(byte[] key) {
            return this;
        }

        // The stand-in has no schema versions, so there is never a migration to skip.
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, name));
        }
    }
}
