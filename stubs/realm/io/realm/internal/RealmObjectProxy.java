// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm.internal;

/**
 * The interface of the managed proxy classes that Realm generates. This stand-in generates none, so
 * no object implements it and the models' constructor hook never runs.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
