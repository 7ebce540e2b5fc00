// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java 10.x): the expected schema of
// one model class. The in-memory store has no schema to check, so it has no members.
package io.realm.internal;

public class OsObjectSchemaInfo {
}
