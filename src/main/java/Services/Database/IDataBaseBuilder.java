package Services.Database;

import android.content.Context;

import io.realm.Realm;

/**
 * Provides a Realm instance for a context. Repository opens one per call and closes it.
 */
public interface IDataBaseBuilder {
    Realm create(Context context);
}
