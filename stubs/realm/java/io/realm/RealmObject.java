// Stand-in for io.realm.RealmObject (Realm Java 10.x): base class of the stored models. The
// in-memory store keeps the model instances themselves; a stored one knows its store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * The store holding this object; null while it is not stored.
     */
    transient RealmStore store;

    /**
     * Removes this object from its Realm and from every stored list or field that points to it.
     * Must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
