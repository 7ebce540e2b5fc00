// Part of the Realm stand-in (no Realm class has this name): the in-memory database behind one
// RealmConfiguration path. It holds the stored objects per model class, the write lock and the
// snapshot a cancelled transaction rolls back to.
package io.realm;

import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final String path;
    private final byte[] key;
    private long schemaVersion;
    private final Set<Class<?>> modelClasses;
    /**
     * Stored objects per model class, in insertion order.
     */
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Set<RealmModel> managed = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());
    /**
     * One write transaction at a time, across all threads and instances.
     */
    private final Semaphore writeLock = new Semaphore(1);
    private Map<Class<?>, List<RealmModel>> rollbackTables;
    private volatile boolean inTransaction;
    private int openInstances;
    private boolean deleted;

    private RealmStore(RealmConfiguration configuration) {
        this.path = configuration.getPath();
        this.key = configuration.getEncryptionKey();
        this.schemaVersion = configuration.getSchemaVersion();
        this.modelClasses = configuration.getModelClasses();
    }

    /**
     * Finds or creates the store for the configuration's path and counts one more open instance.
     * A store created with another key can't be opened; one with another schema version is
     * wiped, migrated or refused as the configuration says.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            String path = configuration.getPath();
            RealmStore store = STORES.get(path);
            if (store != null && !Arrays.equals(store.key, configuration.getEncryptionKey())) {
                throw new RealmFileException("Unable to open a realm at path '" + path
                        + "': Realm file decryption failed.");
            }
            if (store != null && store.schemaVersion != configuration.getSchemaVersion()) {
                if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    if (store.openInstances > 0) {
                        throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
                    }
                    store.deleted = true;
                    STORES.remove(path);
                    store = null;
                } else if (configuration.getSchemaVersion() < store.schemaVersion) {
                    throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                            configuration.getSchemaVersion(), store.schemaVersion));
                } else if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(path, "Realm on disk need to migrate from v"
                            + store.schemaVersion + " to v" + configuration.getSchemaVersion());
                } else {
                    configuration.getMigration().migrate(new DynamicRealm(path, store.schemaVersion),
                            store.schemaVersion, configuration.getSchemaVersion());
                    store.schemaVersion = configuration.getSchemaVersion();
                }
            }
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(path, store);
            }
            store.openInstances++;
            return store;
        }
    }

    void release() {
        synchronized (STORES) {
            openInstances--;
        }
    }

    /**
     * Drops the store of the configuration's path. False when there was none.
     */
    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                return false;
            }
            if (store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + store.path);
            }
            store.deleted = true;
            STORES.remove(store.path);
            return true;
        }
    }

    // ----- transactions

    void beginTransaction() {
        writeLock.acquireUninterruptibly();
        synchronized (this) {
            rollbackTables = copyTables();
            inTransaction = true;
        }
    }

    /**
     * Before the write lock is released, every unmanaged object that a stored object now points
     * to (through a field or a list) is stored as well, as the real Realm does when such a value
     * is set on a managed object.
     */
    void commitTransaction() {
        synchronized (this) {
            for (RealmModel object : new ArrayList<>(managed)) {
                adoptReferences(object);
            }
            rollbackTables = null;
            inTransaction = false;
        }
        writeLock.release();
    }

    /**
     * Restores which objects are stored to the state at beginTransaction. Field values changed
     * on stored objects during the transaction are kept.
     */
    void cancelTransaction() {
        synchronized (this) {
            for (RealmModel object : new ArrayList<>(managed)) {
                setManaged(object, false);
            }
            tables.clear();
            tables.putAll(rollbackTables);
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) {
                    setManaged(object, true);
                }
            }
            rollbackTables = null;
            inTransaction = false;
        }
        writeLock.release();
    }

    boolean isInTransaction() {
        return inTransaction;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (deleted) {
            throw new IllegalStateException("The Realm at " + path + " has been deleted.");
        }
    }

    // ----- objects

    boolean isManaged(Object object) {
        synchronized (this) {
            return object instanceof RealmModel && managed.contains(object);
        }
    }

    /**
     * A new stored object of the class, built with its no-argument constructor. Its list fields
     * are empty lists rather than null.
     */
    <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        checkSchema(clazz);
        E object = newInstance(clazz);
        synchronized (this) {
            adopt(object);
        }
        return object;
    }

    /**
     * Stores a copy of the object. Objects it points to that are already stored are kept as they
     * are; unmanaged ones are copied and stored too.
     */
    <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (this) {
            if (managed.contains(object)) {
                return object;
            }
            @SuppressWarnings("unchecked")
            E copy = (E) copy(object, new IdentityHashMap<Object, Object>(), true);
            adopt(copy);
            return copy;
        }
    }

    /**
     * A detached deep copy: no object in it is stored, so it stays readable after the Realm is
     * closed.
     */
    <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (this) {
            if (!managed.contains(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            @SuppressWarnings("unchecked")
            E copy = (E) copy(object, new IdentityHashMap<Object, Object>(), false);
            return copy;
        }
    }

    /**
     * Removes the object, and takes it out of every stored list and field that pointed to it.
     */
    void delete(RealmModel object) {
        checkInTransaction();
        synchronized (this) {
            if (!managed.contains(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            List<RealmModel> table = tables.get(object.getClass());
            if (table != null) {
                removeByIdentity(table, object);
            }
            setManaged(object, false);
            for (RealmModel other : managed) {
                for (Field field : modelFields(other.getClass())) {
                    Object value = get(field, other);
                    if (value == object) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeStored(object);
                    }
                }
            }
        }
    }

    /**
     * The stored objects of the class, in insertion order.
     */
    <E extends RealmModel> List<E> objectsOf(Class<E> clazz) {
        checkSchema(clazz);
        synchronized (this) {
            List<RealmModel> table = tables.get(clazz);
            List<E> result = new ArrayList<>();
            if (table != null) {
                for (RealmModel object : table) {
                    result.add(clazz.cast(object));
                }
            }
            return result;
        }
    }

    /**
     * Stores an object that a managed list was given.
     */
    void adoptFromList(RealmModel object) {
        checkInTransaction();
        synchronized (this) {
            adopt(object);
        }
    }

    // ----- helpers

    private void checkSchema(Class<?> clazz) {
        if (modelClasses != null && !modelClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    /**
     * Stores the object itself (no copy), then everything unmanaged it points to.
     */
    private void adopt(RealmModel object) {
        if (managed.contains(object)) {
            return;
        }
        checkSchema(object.getClass());
        List<RealmModel> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        setManaged(object, true);
        adoptReferences(object);
    }

    private void adoptReferences(RealmModel object) {
        for (Field field : modelFields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                adopt((RealmModel) value);
            } else if (value instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) value;
                list.attach(this);
                for (Object element : list) {
                    if (element instanceof RealmModel) {
                        adopt((RealmModel) element);
                    }
                }
            } else if (value == null && RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = new RealmList<>();
                list.attach(this);
                set(field, object, list);
            }
        }
    }

    private void setManaged(RealmModel object, boolean isManaged) {
        if (isManaged) {
            managed.add(object);
        } else {
            managed.remove(object);
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).store = isManaged ? this : null;
        }
    }

    /**
     * Copies the object's fields into a new instance. With keepManaged, stored objects it points
     * to are kept as references instead of copied.
     */
    private Object copy(Object value, Map<Object, Object> copies, boolean keepManaged) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof RealmModel) {
            if (keepManaged && managed.contains(value)) {
                return value;
            }
            Object done = copies.get(value);
            if (done != null) {
                return done;
            }
            Object copy = newInstance(value.getClass());
            copies.put(value, copy);
            for (Field field : modelFields(value.getClass())) {
                set(field, copy, copy(get(field, value), copies, keepManaged));
            }
            return copy;
        }
        if (value instanceof RealmList) {
            Object done = copies.get(value);
            if (done != null) {
                return done;
            }
            RealmList<Object> copy = new RealmList<>();
            copies.put(value, copy);
            for (Object element : (RealmList<?>) value) {
                copy.addDetached(copy(element, copies, keepManaged));
            }
            return copy;
        }
        return value;
    }

    private Map<Class<?>, List<RealmModel>> copyTables() {
        Map<Class<?>, List<RealmModel>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    static boolean removeByIdentity(List<?> list, Object object) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName()
                    + ". It needs a no-argument constructor.", e);
        }
    }

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /**
     * The persisted fields of a model class: the instance fields declared below RealmObject.
     */
    static List<Field> modelFields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    /**
     * The value of a named persisted field, for queries and sorting.
     */
    static Object fieldValue(Object object, String fieldName) {
        for (Field field : modelFields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, object);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
