// Stand-in for io.realm.log.RealmLog (Realm Java 10.x): writes to the Android log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    /**
     * The message is a format string when arguments are given.
     */
    public static void warn(String message, Object... args) {
        Log.w(TAG, args.length > 0 ? String.format(message, args) : message);
    }
}
