// Stand-in for io.realm.internal.ColumnInfo (Realm Java 10.x): the column layout of one model
// class, as a RealmProxyMediator creates it. The in-memory store reads fields directly and has
// no columns, so it carries nothing.
package io.realm.internal;

public abstract class ColumnInfo {
}
