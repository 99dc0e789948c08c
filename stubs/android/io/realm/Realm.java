// Stand-in for the Realm database library (io.realm), written for this project's callers: Realm's
// native engine cannot run on this host. It keeps the objects it is given in memory, one store per
// configuration file, and writes the store to that file as JSON (Gson) on every commit.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    // Stores by file path: a store is read from its file the first time it is opened, then shared.
    private static final Map<String, Map<Class<?>, List<Object>>> stores = new HashMap<>();
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    private final File file;
    final Map<Class<?>, List<Object>> store;

    private Realm(File file, Map<Class<?>, List<Object>> store) {
        this.file = file;
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (stores) {
            String path = configuration.file.getAbsolutePath();
            Map<Class<?>, List<Object>> store = stores.get(path);
            if (store == null) {
                store = load(configuration.file);
                stores.put(path, store);
            }
            return new Realm(configuration.file, store);
        }
    }

    /**
     * If execute throws, this stub skips the commit but keeps any changes already made to the
     * stored objects, whereas Realm cancels the transaction, rolling them back, before it
     * rethrows.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /**
     * Does nothing in this stub, so no write lock is taken and nothing stops changes made outside
     * a transaction; Realm takes the write lock here and throws IllegalStateException on writes
     * made without one.
     */
    public void beginTransaction() {
    }

    // Changes are made on the stored objects themselves; committing writes the store to its file.
    public void commitTransaction() {
        synchronized (store) {
            JsonObject json = new JsonObject();
            for (Map.Entry<Class<?>, List<Object>> entry : store.entrySet()) {
                JsonArray array = new JsonArray();
                for (Object object : entry.getValue()) {
                    array.add(gson.toJsonTree(object));
                }
                json.add(entry.getKey().getName(), array);
            }
            try {
                Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
                try {
                    gson.toJson(json, writer);
                } finally {
                    writer.close();
                }
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Does nothing in this stub, so the instance stays usable after close, while Realm releases it
     * and throws IllegalStateException on later use.
     */
    public void close() {
    }

    // Stores a copy of the object in place of the one with the same @PrimaryKey value, and returns the copy.
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        @SuppressWarnings("unchecked")
        E copy = (E) gson.fromJson(gson.toJson(object), object.getClass());
        Field primaryKey = null;
        for (Class<?> c = object.getClass(); c != null && primaryKey == null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    primaryKey = f;
                }
            }
        }
        synchronized (store) {
            List<Object> objects = objects(object.getClass());
            for (int i = 0; i < objects.size(); i++) {
                if (Objects.equals(value(objects.get(i), primaryKey), value(copy, primaryKey))) {
                    objects.set(i, copy);
                    return copy;
                }
            }
            objects.add(copy);
            return copy;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<E>(this, type);
    }

    List<Object> objects(Class<?> type) {
        List<Object> objects = store.get(type);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(type, objects);
        }
        return objects;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + type.getName());
    }

    static Object value(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static Map<Class<?>, List<Object>> load(File file) {
        Map<Class<?>, List<Object>> store = new LinkedHashMap<>();
        if (!file.exists()) {
            return store;
        }
        try {
            Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            try {
                JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    Class<?> type = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                    List<Object> objects = new ArrayList<>();
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        objects.add(gson.fromJson(element, type));
                    }
                    store.put(type, objects);
                }
            } finally {
                reader.close();
            }
        } catch (IOException | ClassNotFoundException ex) {
            throw new RuntimeException(ex);
        }
        return store;
    }
}
