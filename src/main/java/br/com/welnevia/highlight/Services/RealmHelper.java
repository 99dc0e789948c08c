/*
 * Opens the app's encrypted Realm file Flytour.realm, using the bytes of a constant string as the
 * encryption key.
 */
package br.com.welnevia.highlight.Services;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmHelper {
    private static final String _key = "REALM_ENCRYPTION_KEY_PLACEHOLDERREALM_ENCRYPTION_KEY_PLACEHOLDER";

    public static Realm createRealm(Context context){
        // deleteRealmIfMigrationNeeded makes a schema change discard the stored data instead of
        // migrating it.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(context).name("Flytour.realm").encryptionKey(getKey()).deleteRealmIfMigrationNeeded().build();
        return Realm.getInstance(realmConfig);
    }

    private static byte [] getKey(){
        // getBytes encodes with the platform default charset; Realm expects a 64-byte key.
        byte [] key = _key.getBytes();
        return key;
    }


}
