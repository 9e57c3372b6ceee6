// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm.internal;

/** An unchecked failure to read or write a realm file (here: Realm.writeCopyTo). */
public class IOException extends RuntimeException {
    public IOException(Throwable cause) {
        super(cause);
    }
}
