// Stand-in for io.realm.Realm (Realm Java 10.x). Realm's native library doesn't load on this
// host, so the objects of each configuration are kept in memory (RealmStore) for the life of the
// process: stored, queried, changed in write transactions and deleted as the real Realm does.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    private static volatile File defaultDirectory;

    /**
     * As in the real Realm, getInstance on one thread hands out one reference-counted instance
     * per path.
     */
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private static final ExecutorService ASYNC_TRANSACTIONS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransactions");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private int references = 1;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Stores made by configurations built after this live under the app's files directory, so
     * each app data directory has its own.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        defaultDirectory = context.getFilesDir();
    }

    static File defaultDirectory() {
        return defaultDirectory;
    }

    /**
     * Opens the store of the configuration, creating it when it doesn't exist. Throws
     * RealmFileException for a store made with another key and RealmMigrationNeededException for
     * one with another schema version and no migration.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = INSTANCES.get();
        Realm cached = instances.get(configuration.getPath());
        if (cached != null) {
            if (!Arrays.equals(cached.configuration.getEncryptionKey(), configuration.getEncryptionKey())
                    || cached.configuration.getSchemaVersion() != configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Configurations cannot be different if used to open the same file. "
                        + "The most likely cause is that equals() and hashCode() are not overridden in the migration class: "
                        + configuration.getPath());
            }
            cached.references++;
            return cached;
        }
        Realm realm = new Realm(configuration, RealmStore.open(configuration));
        instances.put(configuration.getPath(), realm);
        return realm;
    }

    /**
     * Drops everything stored under the configuration. Not allowed while an instance is open.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    RealmStore store() {
        return store;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return inTransaction;
    }

    /**
     * Waits until no other instance of the same store is in a write transaction.
     */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in "
                    + configuration.getPath() + ". Nested transactions are not allowed.");
        }
        store.beginTransaction();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
        store.commitTransaction();
    }

    /**
     * Objects stored or deleted since beginTransaction are put back as they were.
     */
    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        inTransaction = false;
        store.cancelTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        return store.createObject(clazz);
    }

    /**
     * Stores a copy of the object and returns it; the argument stays unmanaged.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return store.copyToRealm(object);
    }

    /**
     * Stores a copy of the object without returning it.
     */
    public void insert(RealmModel object) {
        checkInTransaction();
        store.copyToRealm(object);
    }

    /**
     * A detached copy of a stored object, usable after this Realm is closed.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        return store.copyFromRealm(realmObject);
    }

    /**
     * Runs the transaction inside beginTransaction/commitTransaction; if it throws, the
     * transaction is cancelled and the exception passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction on a background thread with its own instance of this store. The
     * result is posted to the calling thread's looper, or reported on the background thread when
     * the caller has none.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration config = configuration;
        Looper looper = Looper.myLooper();
        final Handler handler = looper == null ? null : new Handler(looper);
        ASYNC_TRANSACTIONS.execute(() -> {
            Throwable failure = null;
            try {
                Realm backgroundRealm = Realm.getInstance(config);
                try {
                    backgroundRealm.executeTransaction(transaction);
                } finally {
                    backgroundRealm.close();
                }
            } catch (Throwable e) {
                failure = e;
            }
            final Throwable error = failure;
            Runnable report = () -> {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RealmException("Async transaction failed", error);
                }
            };
            if (handler != null) {
                handler.post(report);
            } else {
                report.run();
            }
        });
    }

    /**
     * Releases one reference; the last one closes the instance, cancelling an open transaction.
     */
    @Override
    public void close() {
        if (closed) {
            RealmLog.warn("Calling close() on a Realm that is already closed.");
            return;
        }
        references--;
        if (references > 0) {
            return;
        }
        if (inTransaction) {
            RealmLog.warn("Transaction was not committed before closing the Realm; it is cancelled.");
            inTransaction = false;
            store.cancelTransaction();
        }
        closed = true;
        INSTANCES.get().remove(configuration.getPath(), this);
        store.release();
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
