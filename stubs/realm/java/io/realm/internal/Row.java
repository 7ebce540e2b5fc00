// Stand-in for io.realm.internal.Row (Realm Java 10.x): a stored row a proxy is built on. The
// in-memory store keeps objects, not rows, so it has no members.
package io.realm.internal;

public interface Row {
}
