// Stand-in for io.realm.RealmModel (Realm Java 10.x): marker interface of storable model classes.
package io.realm;

/**
 * Marker for classes that the in-memory Realm stand-in can store.
 */
public interface RealmModel {
}
