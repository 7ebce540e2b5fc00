// Stand-in for the Samsung Health Data SDK's internal error helper: the message used when a call to
// the health platform fails remotely.
package com.samsung.android.sdk.internal.healthdata;

import android.os.RemoteException;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static String getRemoteExceptionMessage(RemoteException e) {
        return "A remote-invocation error occurs on the connection: " + e.getMessage();
    }
}
