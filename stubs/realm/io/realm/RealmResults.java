// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * The rows a query found. Like Realm's, the results are live: after any change to the store they
 * run the query again on next use. An iterator walks the rows as they were when it was made.
 * The list itself cannot be changed, but its rows can be deleted from the realm.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(Class<E> clazz, Supplier<List<E>> query) {
        this.clazz = clazz;
        this.query = query;
    }

    private List<E> rows() {
        synchronized (RealmStore.LOCK) {
            if (rows == null || version != RealmStore.version) {
                rows = query.get();
                version = RealmStore.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmResults<E> sort(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        return new RealmResults<>(clazz, () -> RealmQuery.sorted(rows(), field));
    }

    /** Deletes every row of these results from the realm; returns whether there were any. */
    public boolean deleteAllFromRealm() {
        synchronized (RealmStore.LOCK) {
            List<E> all = new ArrayList<>(rows());
            for (E row : all) {
                RealmStore.delete(row);
            }
            return !all.isEmpty();
        }
    }
}
