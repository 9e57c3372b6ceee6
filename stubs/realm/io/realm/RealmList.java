// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

import java.util.ArrayList;

/** A list of model objects, as a model field or built by the code; unmanaged here, a plain list. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
