// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java 10.x): the schema of a whole store.
// The in-memory store has no schema to check, so it has no members.
package io.realm.internal;

public class OsSchemaInfo {
}
