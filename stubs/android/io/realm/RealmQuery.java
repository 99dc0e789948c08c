// Stand-in for Realm's RealmQuery (io.realm), written for this project's callers: it filters the stand-in
// Realm's stored objects of one class by field values read by reflection, when a result is asked for.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> type;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fields.add(Realm.field(type, fieldName));
        values.add(value);
        return this;
    }

    public long count() {
        return matches().size();
    }

    // The stored object itself, so changes made to it are kept.
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, type, matches());
    }

    private List<E> matches() {
        List<E> matches = new ArrayList<>();
        synchronized (realm.store) {
            for (Object object : realm.objects(type)) {
                boolean match = true;
                for (int i = 0; i < fields.size(); i++) {
                    match = match && Objects.equals(Realm.value(object, fields.get(i)), values.get(i));
                }
                if (match) {
                    matches.add(type.cast(object));
                }
            }
        }
        return matches;
    }
}
