// Part of an in-memory stand-in for Realm (stubs/realm), written for this project.
package io.realm;

/** The settings of a realm. This stand-in keeps the one default realm in memory, so a configuration holds nothing. */
public class RealmConfiguration {
    private RealmConfiguration() {
    }

    public static class Builder {
        public Builder() {
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
