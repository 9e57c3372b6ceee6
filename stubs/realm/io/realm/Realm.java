// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the default realm. Every instance reads and writes the same in-memory store
 * (RealmStore), which lives as long as the process. Writes hold the store's lock; a transaction
 * that throws is rolled back and its exception passed on.
 */
public class Realm {
    private static RealmConfiguration defaultConfiguration;

    private Realm() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Opens the default realm for this start of the app. Nothing is kept on disk, so each start
     * (each Application under a test) begins with an empty realm.
     */
    public static void init(Context context) {
        synchronized (RealmStore.LOCK) {
            RealmStore.clear();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }
        return new Realm();
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (RealmStore.LOCK) {
            RealmStore.Snapshot before = RealmStore.snapshot();
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                RealmStore.restore(before);
                throw e;
            } finally {
                RealmStore.version++;
            }
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy of the object as a new row. */
    public void insert(RealmObject object) {
        synchronized (RealmStore.LOCK) {
            RealmStore.insert(object, false);
        }
    }

    /** Stores a copy of the object, replacing the row with its primary key if there is one. */
    public void insertOrUpdate(RealmObject object) {
        synchronized (RealmStore.LOCK) {
            RealmStore.insert(object, true);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        synchronized (RealmStore.LOCK) {
            for (RealmObject object : objects) {
                RealmStore.insert(object, true);
            }
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (RealmStore.LOCK) {
            RealmStore.deleteAll(clazz);
        }
    }

    public void deleteAll() {
        synchronized (RealmStore.LOCK) {
            RealmStore.clear();
        }
    }

    /** Writes the realm's rows to the file as JSON, one array per model class. */
    public void writeCopyTo(File destination) {
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file already exists: " + destination);
        }
        Map<String, List<RealmObject>> copy = new LinkedHashMap<>();
        synchronized (RealmStore.LOCK) {
            for (Map.Entry<Class<?>, List<RealmObject>> table : RealmStore.tables().entrySet()) {
                copy.put(table.getKey().getName(), table.getValue());
            }
            try (Writer out = new FileWriter(destination)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(copy, out);
            } catch (java.io.IOException e) {
                throw new io.realm.internal.IOException(e);
            }
        }
    }

    /** The store outlives its handles, so closing one releases nothing. */
    public void close() {
    }
}
