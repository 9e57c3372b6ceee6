// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A query on one model class. Conditions read the named Java fields by reflection; conditions in a
 * row must all hold, and or() starts another set (AND binds tighter than OR, as in Realm). sort and
 * distinct apply in the order they are called.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<List<Predicate<E>>> groups = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> ordering = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> compare(v, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, v -> compare(v, value) != 0);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, v -> v != null);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        ordering.add(rows -> sorted(rows, field));
        return this;
    }

    /** Keeps the first row of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        ordering.add(rows -> {
            Map<Object, E> first = new LinkedHashMap<>();
            for (E row : rows) {
                first.putIfAbsent(RealmStore.read(field, row), row);
            }
            return new ArrayList<>(first.values());
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, this::run);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        groups.get(groups.size() - 1).add(row -> test.test(RealmStore.read(field, row)));
        return this;
    }

    /**
     * Realm checks the realm's thread on each query call and throws when a query is used from
     * another thread; this stub makes no such check and instead runs the filters, sorts and
     * distincts under the store lock from any thread.
     */
    private List<E> run() {
        synchronized (RealmStore.LOCK) {
            List<E> rows = new ArrayList<>();
            for (RealmObject row : RealmStore.table(clazz)) {
                E e = clazz.cast(row);
                if (groups.stream().anyMatch(group -> group.stream().allMatch(p -> p.test(e)))) {
                    rows.add(e);
                }
            }
            for (UnaryOperator<List<E>> op : ordering) {
                rows = op.apply(rows);
            }
            return rows;
        }
    }

    /** The rows in ascending order of the field, nulls first; rows with equal values keep their order. */
    static <E extends RealmObject> List<E> sorted(List<E> rows, Field field) {
        List<E> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparing(row -> RealmStore.read(field, row), RealmQuery::compare));
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
