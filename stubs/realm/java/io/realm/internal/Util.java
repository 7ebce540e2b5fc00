// Stand-in for io.realm.internal.Util (Realm Java 10.x).
package io.realm.internal;

import io.realm.RealmModel;

public class Util {

    /**
     * The model class behind a class: the superclass of a generated proxy, otherwise the class
     * itself.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> getOriginalModelClass(Class<? extends RealmModel> clazz) {
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null && !superclass.equals(Object.class) && RealmObjectProxy.class.isAssignableFrom(clazz)) {
            return (Class<? extends RealmModel>) superclass;
        }
        return clazz;
    }
}
