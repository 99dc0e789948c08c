// Stand-in for Realm's RealmResults (io.realm), written for this project's callers: the objects a
// RealmQuery found, which can be removed from the stand-in Realm's store.
package io.realm;

import java.util.List;

public class RealmResults<E> {
    private final Realm realm;
    private final Class<E> type;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> type, List<E> objects) {
        this.realm = realm;
        this.type = type;
        this.objects = objects;
    }

    public void deleteAllFromRealm() {
        synchronized (realm.store) {
            List<Object> stored = realm.objects(type);
            for (E object : objects) {
                for (int i = 0; i < stored.size(); i++) {
                    if (stored.get(i) == object) {
                        stored.remove(i);
                        break;
                    }
                }
            }
        }
    }
}
