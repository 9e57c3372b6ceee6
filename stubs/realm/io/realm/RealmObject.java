// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

/**
 * The base class of the models. An instance is managed when it is a row of the store (returned by a
 * query); objects the code creates stay unmanaged, and inserting one stores a copy.
 */
public abstract class RealmObject {
    transient boolean managed;

    public RealmObject() {
    }

    /** Removes this row from the store. */
    public final void deleteFromRealm() {
        RealmStore.delete(this);
    }
}
