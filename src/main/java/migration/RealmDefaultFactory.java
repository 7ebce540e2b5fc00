package migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of realm_db_geolocation.realm up to schema version 10 (the EG* geolocation objects).
 * An older store is opened with its objects kept as they are; no schema step is applied.
 */
public class RealmDefaultFactory implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // No schema change to apply between oldVersion and newVersion.
    }
}
