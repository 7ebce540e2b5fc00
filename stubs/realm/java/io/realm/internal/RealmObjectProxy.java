// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java 10.x): implemented by the proxy
// subclasses Realm generates for model classes. The in-memory store keeps the model instances
// themselves, so nothing implements it here.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    /**
     * An entry of the copy cache a mediator keeps while detaching objects.
     */
    class CacheData<E extends RealmModel> {
    }
}
