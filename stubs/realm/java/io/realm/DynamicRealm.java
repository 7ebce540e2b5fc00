// Stand-in for io.realm.DynamicRealm (Realm Java 10.x): the handle a RealmMigration receives.
package io.realm;

/**
 * The in-memory store keeps objects as they are and has no schema to change, so a migration only
 * learns the path and the version being migrated from.
 */
public class DynamicRealm {

    private final String path;
    private final long version;

    DynamicRealm(String path, long version) {
        this.path = path;
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    /**
     * The schema version of the store before the migration.
     */
    public long getVersion() {
        return version;
    }
}
