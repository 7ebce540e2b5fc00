/*
 * Holds two untyped slots, primary and secondary, whose contents depend on which constructor built
 * the instance. Each instance method casts them to the types its matching constructor stored, so a
 * method works only on an instance built for its role. The roles include a Gservices string lookup
 * with a process-wide instance and content observer, Lottie cache file naming and writing, a SQL
 * statement with bind arguments, loading stored events with their metadata, bitmap drawable
 * encoding, a scheduler provider, reading a keyset from preferences, choosing a text classifier, a
 * fixed-size byte buffer and task cleanup.
 */
package app.internal.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.zzhi;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LottieFileCache implements ValueLookup, sqlite.SqlQuery, encoder.ResourceEncoder, inject.Provider, eventstore.SqliteEventStore.Function, tasks.OnCompleteListener, ValueSupplier {
    /**
     * The shared Gservices lookup; getInstance creates it and clearInstance drops it.
     */
    public static LottieFileCache instance = null;
    public Object primary;
    public Object secondary;
    
    /**
     * Used by getInstance when the read permission is granted: it keeps the context and registers
     * a GservicesObserver for the URI and its descendants, which clearInstance later unregisters.
     */
    public LottieFileCache(Context context) {
        this.primary = context;
        this.secondary = new GservicesObserver();
        context.getContentResolver().registerContentObserver(GservicesCache.CONTENT_URI, true, (ContentObserver) this.secondary);
    }
    
    /**
     * Used when the permission is missing; with primary null, resolve returns null for every key.
     */
    public LottieFileCache() {
        this.primary = null;
        this.secondary = null;
    }
    
    /**
     * Cache-file role: the application context gives the cache directory and str is the key that
     * goes into file names.
     */
    public LottieFileCache(Context context, String str) {
        this.primary = context.getApplicationContext();
        this.secondary = str;
    }
    
    /**
     * One-key lookup built by resolve: primary is the owning lookup whose Context reaches the
     * content resolver, and secondary is the key that getValue fetches.
     */
    public LottieFileCache(LottieFileCache lottieFileCache, String str) {
        this.primary = lottieFileCache;
        this.secondary = str;
    }
    
    /**
     * Picks Messenger or CompatMessenger by the binder's interface descriptor and leaves the other
     * slot null; any other descriptor throws RemoteException.
     */
    public LottieFileCache(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new iid.CompatMessenger(iBinder);
            this.primary = null;
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            if (valueOf.length() != 0) {
                // the message is built but not used
                "Invalid interface descriptor: ".concat(valueOf);
            }
            throw new RemoteException();
        }
    }

    /**
     * Event-loading role for apply: the store runs the queries and the transport context selects
     * the events.
     */
    public LottieFileCache(eventstore.SqliteEventStore param, transport.TransportContext param2) {
        primary = param;
        secondary = param2;
    }

    /**
     * primary stays null here, which cancelPendingTasks treats as no delayed task to remove.
     */
    public LottieFileCache(analytics.SessionTracker param) { 
        secondary = param;
    }

    /**
     * Indexes the field definitions by fieldName; when two definitions share a name, the later one
     * in the list replaces the earlier.
     */
    public LottieFileCache(cron.CronDefinition buildCron, List domainToStrings) {
        checks.Preconditions.checkNotNull(buildCron, "CronDefinition must not be null");
        primary = buildCron;
        int i = collect.MapDefaults.INITIAL_SIZE;
        secondary = new HashMap();
        for (cronfield.FieldDefinition hashMap : (List<cronfield.FieldDefinition>) domainToStrings) {
            ((Map) secondary).put(hashMap.fieldName, hashMap);
        }
    }

    /**
     * Scheduler role: get reads both providers each time it builds a scheduler.
     */
    public LottieFileCache(inject.Provider painterProvider, inject.Provider shapeProvider) { 
        super();
        primary = painterProvider;
        secondary = shapeProvider;
    }

    /**
     * onComplete later removes this task source from the client's pending set.
     */
    public LottieFileCache(messaging.MessengerClient client, tasks.TaskSource param) {
        super();
        secondary = client;
        primary = param;
    }

    /**
     * Encoding role: encode wraps bitmaps with the pool in primary and hands them to the encoder
     * in secondary.
     */
    public LottieFileCache(pool.BitmapPool bitmapPool, encoder.ResourceEncoder resourceEncoder) {
        primary = bitmapPool;
        secondary = resourceEncoder;
    }

    // the bind arguments are kept in secondary
    public LottieFileCache(String sql, Object[] bindArgs) {
        // With bindArgs null, getArgCount reports 0 and bindTo binds nothing.
        primary = sql;
        secondary = bindArgs;
    }

    /**
     * secondary starts null, so getTextClassifier asks the system service until a classifier is
     * stored there.
     */
    public LottieFileCache(TextView textView) {
        primary = textView;
    }

    /**
     * Keyset role: a null prefFileName selects the default shared preferences, otherwise a private
     * named file (mode 0); prefName is the key that holds the hex keyset.
     */
    public LottieFileCache(Context context, String prefName, String prefFileName) {
        secondary = prefName;
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            primary = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        } else {
            primary = applicationContext.getSharedPreferences(prefFileName, 0);
        }
    }
    
    /**
     * Appends the key with every non-word character removed, e.g. "my-anim.json" becomes
     * "myanimjson", then ".temp" plus the extension when temp is true, or the extension alone.
     * Temp and final names differ only in that suffix.
     */
    public static String buildCacheFileName(String str, lottie.FileExtension extension, boolean temp) {
        StringBuilder append = android.support.v4.media.a_2.a("lottie_cache_").append(str.replaceAll("\\W+", ""));
        if (temp) {
            extension.getClass();
            str = ".temp" + extension.extension;
        } else {
            str = extension.extension;
        }
        return append.append(str).toString();
    }

    /**
     * Creates the process-wide instance lazily under the class lock; it is built with the
     * observer-registering constructor only when checkSelfPermission returns 0, and otherwise with
     * the empty one.
     */
    public static LottieFileCache getInstance(Context context) {
        synchronized (LottieFileCache.class) {
            if (instance == null) {
                instance = (compat.PermissionCompat.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) ? new LottieFileCache(context) : new LottieFileCache();
            }
            return instance;
        }
    }

    /**
     * The observer is unregistered only when both slots are set, which holds only for the
     * permission-granted instance; the next getInstance then builds a fresh one.
     */
    public static synchronized void clearInstance() {
        synchronized (LottieFileCache.class) {
            if (!(instance == null || instance.primary == null || instance.secondary == null)) {
                ((Context) instance.primary).getContentResolver().unregisterContentObserver((ContentObserver) instance.secondary);
            }
            instance = null;
        }
    }

    /**
     * Loads the events stored for the transport context, up to the store's batch size, then
     * rebuilds each event that has metadata rows so that the rows are attached to it.
     */
    @Override
    public Object apply(Object obj) {
        eventstore.SqliteEventStore store = (eventstore.SqliteEventStore) this.primary;
        transport.TransportContext transportContext = (transport.TransportContext) this.secondary;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        transport.Encoding defaultEncoding = eventstore.SqliteEventStore.DEFAULT_ENCODING;
        store.getClass();
        ArrayList arrayList = new ArrayList();
        // A null id means the context has no stored row, so no events are loaded and the list
        // stays empty.
        Long contextId = store.getTransportContextId(sQLiteDatabase, transportContext);
        if (contextId != null) {
            // The limit argument caps the number of rows at store.config.getLoadBatchSize(); the
            // callback receives the list to fill.
            eventstore.SqliteEventStore.tryWithCursor(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, (String) null, (String) null, (String) null, String.valueOf(store.config.getLoadBatchSize())), new androidx.fragment.app.k0_2(store, arrayList, transportContext));
        }
        HashMap hashMap = new HashMap();
        // Builds the id list with commas only between items, e.g. ids 4, 7 and 9 give "event_id IN
        // (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(((eventstore.PersistedEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        eventstore.SqliteEventStore.tryWithCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), (String[]) null, (String) null, (String) null, (String) null), new androidx.lifecycle.t_2(hashMap));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            eventstore.PersistedEvent event = (eventstore.PersistedEvent) listIterator.next();
            // Events that have no metadata stay as loaded; the others are rebuilt with every
            // key-value pair added and written back in place through the iterator, so the order is
            // kept.
            if (hashMap.containsKey(event.getId())) {
                transport.EventInternal.Builder builder = event.getEvent().toBuilder();
                for (eventstore.SqliteEventStore.Metadata metadata : (Set<eventstore.SqliteEventStore.Metadata>) hashMap.get(event.getId())) {
                    builder.addMetadata(metadata.key, metadata.value);
                }
                listIterator.set(new eventstore.StoredEvent(event.getId(), event.getTransportContext(), builder.build()));
            }
        }
        return arrayList;
    }
    
    /**
     * Only final names are checked, JSON before ZIP, so JSON wins when both exist; temp files are
     * ignored, and null means nothing is cached.
     */
    public File findCachedFile(String str) {
        File file = new File(((Context) this.primary).getCacheDir(), buildCacheFileName(str, lottie.FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(((Context) this.primary).getCacheDir(), buildCacheFileName(str, lottie.FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        return null;
    }
    
    /**
     * A classifier stored in secondary takes precedence; otherwise the system service's classifier
     * is used, or TextClassifier.NO_OP when the service is unavailable.
     */
    public TextClassifier getTextClassifier() {
        if (this.secondary == null) {
            TextClassificationManager textClassificationManager = (TextClassificationManager) ((TextView) this.primary).getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return (TextClassifier) this.secondary;
    }

    @Override
    public Object getValue() {
        LottieFileCache owner = (LottieFileCache) primary;
        String str = (String) secondary;
        ContentResolver contentResolver = ((Context) owner.primary).getContentResolver();
        Object versionToken;
        String value;
        // All cache state is static and guarded by the GservicesCache class lock. The first call
        // creates it and registers an invalidation observer; later calls clear every typed map and
        // start a new token once invalidated has been set.
        synchronized (GservicesCache.class) {
            if (GservicesCache.values == null) {
                GservicesCache.invalidated.set(false);
                GservicesCache.values = new HashMap<>();
                GservicesCache.versionToken = new Object();
                GservicesCache.preloaded = false;
                contentResolver.registerContentObserver(GservicesCache.CONTENT_URI, true, new GservicesInvalidationObserver());
            } else if (GservicesCache.invalidated.getAndSet(false)) {
                GservicesCache.values.clear();
                GservicesCache.booleanValues.clear();
                GservicesCache.intValues.clear();
                GservicesCache.longValues.clear();
                GservicesCache.floatValues.clear();
                GservicesCache.versionToken = new Object();
                GservicesCache.preloaded = false;
            }
            // The token captured under the lock goes with the fetched value to putValue, which
            // ties that value to the cache generation seen here.
            versionToken = GservicesCache.versionToken;
            value = null;
            // A key already cached returns at once, including one cached as null.
            if (GservicesCache.values.containsKey(str)) {
                String cached = GservicesCache.values.get(str);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            // keys under a known prefix are answered from one bulk load
            for (String prefix : GservicesCache.PREFIXES) {
                if (str.startsWith(prefix)) {
                    // The bulk load runs only when nothing has been preloaded yet or the cache is
                    // empty; after that, a prefixed key that is still absent returns null without
                    // a per-key query.
                    if (!GservicesCache.preloaded || GservicesCache.values.isEmpty()) {
                        HashMap cachedValues = GservicesCache.values;
                        // selectionArgs carries the prefix list; in each returned row, column 0 is
                        // the key and column 1 the value.
                        Cursor cursor = contentResolver.query(GservicesCache.PREFIX_URI, null, null, GservicesCache.PREFIXES, null);
                        TreeMap loaded = new TreeMap<>();
                        if (cursor != null) {
                            try {
                                while (cursor.moveToNext()) {
                                    loaded.put(cursor.getString(0), cursor.getString(1));
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        cachedValues.putAll(loaded);
                        GservicesCache.preloaded = true;
                        if (GservicesCache.values.containsKey(str)) {
                            String cached = GservicesCache.values.get(str);
                            if (cached != null) {
                                value = cached;
                            }
                            return value;
                        }
                    }
                    return value;
                }
            }
        }
        // Keys under no prefix are fetched one at a time, after the lock has been released.
        Cursor query = contentResolver.query(GservicesCache.CONTENT_URI, null, null, new String[]{str}, null);
        // A null cursor returns null and caches nothing, so the same key is queried again on the
        // next call.
        if (query == null) {
            if (query != null) {
                query.close();
            }
        } else {
            try {
                // A row found caches its column 1 value; when there is no row, null is cached, so
                // later calls for that key return from the cache.
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    if (string != null) {
                        value = string.equals(null) ? null : string;
                    }
                    GservicesCache.putValue(versionToken, str, value);
                    return value;
                }
                GservicesCache.putValue(versionToken, str, null);
                return null;
            } finally {
                query.close();
            }
        }
        return value;
    }

    /**
     * Reads the hex string stored under the key in secondary. A missing key throws
     * FileNotFoundException; a ClassCastException or IllegalArgumentException, such as from a
     * non-string value, becomes CharConversionException.
     */
    public byte[] readKeysetFromPrefs() throws CharConversionException, FileNotFoundException {
        try {
            String string = ((SharedPreferences) this.primary).getString((String) this.secondary, null);
            if (string == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", new Object[]{(String) this.secondary}));
            }
            return hex.Hex.decode(string);
        } catch (ClassCastException | IllegalArgumentException unused) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", new Object[]{(String) this.secondary}));
        }
    }

    /**
     * Copies the stream in 1024-byte chunks into the temp-named cache file for the key in
     * secondary and returns that file; both streams are closed even on failure, the input stream
     * last.
     */
    public File writeStreamToCache(InputStream inputStream, lottie.FileExtension extension) throws IOException {
        String fileName = buildCacheFileName((String) this.secondary, extension, true);
        File file = new File(((Context) this.primary).getCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Binds each argument at 1-based positions in array order. Floats and doubles bind as double;
     * whole numbers bind as long, as do booleans (1 or 0). E.g. {"a", 5, true} binds the string at
     * 1, 5L at 2 and 1L at 3. Any other type throws, naming its position, after the earlier
     * arguments have already been bound.
     */
    @Override
    public void bindTo(sqlite.SqlProgram program) {
        int i = 1;
        if (this.secondary != null) {
            for (Object obj : (Object[]) this.secondary) {
                if (obj == null) {
                    program.bindNull(i);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    program.bindDouble(i, (Float) obj);
                } else if (obj instanceof Double) {
                    program.bindDouble(i, (Double) obj);
                } else if (obj instanceof Long) {
                    program.bindLong(i, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    program.bindLong(i, (long) (Integer) obj);
                } else if (obj instanceof Short) {
                    program.bindLong(i, (long) (Short) obj);
                } else if (obj instanceof Byte) {
                    program.bindLong(i, (long) (Byte) obj);
                } else if (obj instanceof String) {
                    program.bindString(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    program.bindLong(i, ((Boolean) obj).booleanValue() ? (long) 1 : 0);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                ++i;
            }
        }
    }

    /**
     * Builds a new JobInfoScheduler on every call from what the two providers return.
     */
    @Override
    public Object get() {
        return new scheduling.JobInfoScheduler((Context) ((inject.Provider) this.primary).get(), (scheduling.SchedulerConfig) ((inject.Provider) this.secondary).get());
    }
    
    /**
     * Succeeds only when m() on primary returns 0, and then wraps the array held in secondary; any
     * other value throws IllegalStateException.
     */
    public ByteString buildResult() {
        if (((zzhi) this.primary).m() == 0) {
            return new LiteralByteString((byte[]) this.secondary);
        }
        throw new IllegalStateException("Did not write as much data as expected.");
    }

    /**
     * Takes the BitmapDrawable out of the resource, rewraps its bitmap as a BitmapResource backed
     * by the pool in primary, and delegates to the encoder in secondary.
     */
    @Override
    public boolean encode(Object obj, File file, encoder.EncoderOptions options) {
        return ((encoder.ResourceEncoder) this.secondary).encode(new bitmap.BitmapResource(((BitmapDrawable) ((resource.Resource) obj).get()).getBitmap(), (pool.BitmapPool) this.primary), file, options);
    }
    
    /**
     * checkState runs first. Then the delayed task in primary, if any, is removed from the
     * tracker's handler, and the background flag is reset to false only when BACKGROUND_CHECK is
     * enabled.
     */
    public void cancelPendingTasks() {
        ((analytics.SessionTracker) this.secondary).checkState();
        analytics.DelayedTask task = (analytics.DelayedTask) this.primary;
        if (task != null) {
            ((analytics.SessionTracker) this.secondary).handler.removeCallbacks(task);
        }
        if (((analytics.SessionTracker) this.secondary).service.config.isEnabled(analytics.Flags.BACKGROUND_CHECK)) {
            ((analytics.SessionTracker) this.secondary).getPreferences().backgroundFlag.set(false);
        }
    }

    @Override
    public com.bumptech.glide.load.c_2 getEncodeStrategy(encoder.EncoderOptions options) {
        return ((encoder.ResourceEncoder) secondary).getEncodeStrategy(options);
    }

    @Override
    public String getSql() {
        return (String) primary;
    }

    /**
     * Runs for any outcome of the task and drops this source from the client's pending set.
     */
    @Override
    public void onComplete(tasks.Task task) {
        ((messaging.MessengerClient) secondary).pendingTasks.remove((tasks.TaskSource) primary);
    }

    @Override
    public int getArgCount() {
        return this.secondary == null ? 0 : ((Object[]) this.secondary).length;
    }
    
    /**
     * Returns null when there is no Context (no permission). Otherwise it runs a one-key lookup
     * through SafeCall, and an IllegalStateException or SecurityException also yields null.
     */
    @Override
    public Object resolve(String str) {
        Context context = (Context) this.primary;
        String value = null;
        if (context != null) {
            try {
                value = (String) SafeCall.call(new LottieFileCache(this, str));
            } catch (IllegalStateException | SecurityException e) {
                String valueOf = String.valueOf(str);
                if (valueOf.length() != 0) {
                    // the message is built but not used
                    "Unable to read GServices for: ".concat(valueOf);
                }
            }
        }
        return value;
    }

    /**
     * Allocates an array of size i in secondary; primary is a zzhi.a_2 built over the same array
     * and length, and buildResult checks it.
     */
    public LottieFileCache(int i) {
        this.secondary = new byte[i];
        this.primary = new zzhi.a_2((byte[]) this.secondary, i);
    }
}
