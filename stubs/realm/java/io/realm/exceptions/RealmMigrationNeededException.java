// Stand-in for io.realm.exceptions.RealmMigrationNeededException (Realm Java 10.x): the store's
// schema version differs and the configuration gives no migration.
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
