// Stand-in for io.realm.ImportFlag (Realm Java 10.x): options of copyToRealm / copyOrUpdate.
package io.realm;

public enum ImportFlag {
    /**
     * Only fields whose value changed are written.
     */
    CHECK_SAME_VALUES_BEFORE_SET
}
