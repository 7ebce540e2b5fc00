package migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of realm_db_samsung_health.realm. The Samsung Health schema is at its first version
 * (1), so an older store has nothing to change and is kept as it is.
 */
public class SamsungHealthRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Nothing to migrate yet: StepCountReferenceData has kept the same fields since version 1.
    }
}
