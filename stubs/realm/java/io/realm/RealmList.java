// Stand-in for io.realm.RealmList (Realm Java 10.x): a list field of a model. Once its owner is
// stored, objects added to it are stored as well.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    /**
     * The store of the object holding this list; null while the list is unmanaged.
     */
    private transient RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        for (E object : objects) {
            super.add(object);
        }
    }

    @Override
    public boolean add(E object) {
        adopt(object);
        return super.add(object);
    }

    @Override
    public void add(int location, E object) {
        adopt(object);
        super.add(location, object);
    }

    @Override
    public E set(int location, E object) {
        adopt(object);
        return super.set(location, object);
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    /**
     * Deletes every object of the list from the Realm and empties the list. False when it was
     * already empty.
     */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (isEmpty()) {
            return false;
        }
        for (Object object : new ArrayList<>(this)) {
            if (object instanceof RealmModel && store.isManaged(object)) {
                store.delete((RealmModel) object);
            }
        }
        super.clear();
        return true;
    }

    private void adopt(E object) {
        if (store != null && object instanceof RealmModel) {
            store.adoptFromList((RealmModel) object);
        }
    }

    void attach(RealmStore store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    void addDetached(Object object) {
        super.add((E) object);
    }

    void removeStored(Object object) {
        while (RealmStore.removeByIdentity(this, object)) {
            // a list may hold the same object more than once
        }
    }
}
