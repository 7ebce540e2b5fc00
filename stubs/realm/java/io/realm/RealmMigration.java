// Stand-in for io.realm.RealmMigration (Realm Java 10.x).
package io.realm;

/**
 * Called by Realm.getInstance when a store was written with a lower schema version than the one
 * the configuration asks for.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
