// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data of the one default realm: a table (list of rows) per model class, shared by every Realm
 * instance of the process. A row is a model instance; queries return the rows themselves, so a
 * setter called on a query result changes the stored data. All access holds LOCK.
 */
final class RealmStore {
    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Goes up on every change, so that a RealmResults knows to run its query again. */
    static long version;
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private RealmStore() {
    }

    static List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static Map<Class<?>, List<RealmObject>> tables() {
        return tables;
    }

    /** Stores a copy of an unmanaged object; with update, a row with the same primary key takes its values instead. */
    static void insert(RealmObject object, boolean update) {
        if (object.managed) {
            return;
        }
        List<RealmObject> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (update && key != null) {
            Object id = read(key, object);
            for (RealmObject row : table) {
                if (RealmQuery.compare(read(key, row), id) == 0) {
                    copyFields(object, row);
                    version++;
                    return;
                }
            }
        }
        RealmObject row;
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            row = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a no-argument constructor", e);
        }
        copyFields(object, row);
        row.managed = true;
        table.add(row);
        version++;
    }

    static void delete(RealmObject row) {
        if (!row.managed) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        List<RealmObject> table = table(row.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                table.remove(i);
                break;
            }
        }
        row.managed = false;
        version++;
    }

    static void deleteAll(Class<?> clazz) {
        for (RealmObject row : table(clazz)) {
            row.managed = false;
        }
        table(clazz).clear();
        version++;
    }

    static void clear() {
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            deleteAll(clazz);
        }
    }

    /** The rows, in order, and their stored values: what a failed transaction puts back. */
    static final class Snapshot {
        private final List<RealmObject> rows = new ArrayList<>();
        private final List<Object[]> values = new ArrayList<>();
    }

    static Snapshot snapshot() {
        Snapshot snapshot = new Snapshot();
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                List<Field> fields = storedFields(row.getClass());
                Object[] v = new Object[fields.size()];
                for (int i = 0; i < v.length; i++) {
                    v[i] = read(fields.get(i), row);
                }
                snapshot.rows.add(row);
                snapshot.values.add(v);
            }
        }
        return snapshot;
    }

    static void restore(Snapshot snapshot) {
        clear();
        for (int r = 0; r < snapshot.rows.size(); r++) {
            RealmObject row = snapshot.rows.get(r);
            List<Field> fields = storedFields(row.getClass());
            for (int i = 0; i < fields.size(); i++) {
                write(fields.get(i), row, snapshot.values.get(r)[i]);
            }
            row.managed = true;
            table(row.getClass()).add(row);
        }
    }

    /** The stored fields of a model: those of the class and its superclasses below RealmObject, less static, transient and @Ignore ones. */
    static List<Field> storedFields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, RealmStore::findStoredFields);
    }

    private static List<Field> findStoredFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isAnnotationPresent(Ignore.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The stored field of that name, as queries name fields. */
    static Field field(Class<?> clazz, String fieldName) {
        for (Field f : storedFields(clazz)) {
            if (f.getName().equals(fieldName)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : storedFields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        for (Field f : storedFields(from.getClass())) {
            write(f, to, read(f, from));
        }
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
