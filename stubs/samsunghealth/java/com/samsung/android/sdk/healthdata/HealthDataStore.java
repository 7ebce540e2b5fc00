// Stand-in for com.samsung.android.sdk.healthdata.HealthDataStore of the Samsung Health Data SDK:
// the connection to the health platform. connectService() reports on the main looper whether the
// platform (see internal.healthdata.HealthPlatform) can be used; once connected, getInterface()
// serves reads of the records the platform holds.
package com.samsung.android.sdk.healthdata;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.samsung.android.sdk.internal.healthdata.HealthPlatform;
import com.samsung.android.sdk.internal.healthdata.HealthResultReceiver;
import com.samsung.android.sdk.internal.healthdata.ReadRequestImpl;

import java.util.ArrayList;
import java.util.List;

public class HealthDataStore {
    private final Context context;
    private final ConnectionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile IHealthDataStore service;

    public HealthDataStore(Context context, ConnectionListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context;
        this.listener = listener;
    }

    /**
     * Unlike the SDK, which binds to a service of the installed Samsung Health app, this stub
     * binds nothing: it posts a check of HealthPlatform.getAvailability() to the main looper, and
     * only a zero code counts as connected.
     */
    public void connectService() {
        handler.post(() -> {
            int errorCode = HealthPlatform.getAvailability();
            if (errorCode == 0) {
                service = new PlatformInterface();
                if (listener != null) {
                    listener.onConnected();
                }
            } else if (listener != null) {
                boolean resolvable = errorCode == HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED
                        || errorCode == HealthConnectionErrorResult.OLD_VERSION_PLATFORM
                        || errorCode == HealthConnectionErrorResult.PLATFORM_DISABLED
                        || errorCode == HealthConnectionErrorResult.USER_AGREEMENT_NEEDED;
                listener.onConnectionFailed(new HealthConnectionErrorResult(errorCode, resolvable));
            }
        });
    }

    public void disconnectService() {
        if (service != null) {
            service = null;
            if (listener != null) {
                handler.post(listener::onDisconnected);
            }
        }
    }

    /** The platform interface of a connected store. */
    public static IHealthDataStore getInterface(HealthDataStore store) {
        IHealthDataStore connected = store.service;
        if (connected == null) {
            throw new IllegalStateException("Health data service is not connected");
        }
        return connected;
    }

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    private static final class PlatformInterface implements IHealthDataStore {
        private final IDataResolver resolver = new PlatformResolver();

        @Override
        public IDataResolver getIDataResolver() {
            return resolver;
        }
    }

    /**
     * Reads the platform's records of the request's type whose local time (the time property plus
     * the offset property) lies within the request's local range, keeping only the projected
     * properties (under their aliases). Reading needs the READ permission of the data type.
     */
    private static final class PlatformResolver implements IDataResolver {
        @Override
        public void readData(String packageName, HealthResultReceiver.ForwardAsync receiver, ReadRequestImpl request) throws RemoteException {
            String dataType = request.getDataType();
            if (!HealthPlatform.isPermitted(dataType, HealthPermissionManager.PermissionType.READ.ordinal())) {
                throw new SecurityException("No read permission for " + dataType);
            }
            List<HealthData> found = new ArrayList<>();
            for (ContentValues values : HealthPlatform.query(dataType)) {
                if (request.getLocalTimeProperty() != null) {
                    Long time = values.getAsLong(request.getLocalTimeProperty());
                    if (time == null) {
                        continue;
                    }
                    Long offset = request.getLocalTimeOffsetProperty() == null ? null
                            : values.getAsLong(request.getLocalTimeOffsetProperty());
                    long localTime = time + (offset == null ? 0L : offset);
                    if (request.getLocalStartTime() != null && localTime < request.getLocalStartTime()) {
                        continue;
                    }
                    if (request.getLocalEndTime() != null && localTime > request.getLocalEndTime()) {
                        continue;
                    }
                }
                ContentValues projected;
                if (request.getProjections().isEmpty()) {
                    projected = values;
                } else {
                    projected = new ContentValues();
                    for (ReadRequestImpl.Projection projection : request.getProjections()) {
                        String name = projection.getAlias() == null ? projection.getProperty() : projection.getAlias();
                        Object value = values.get(projection.getProperty());
                        if (value == null) {
                            projected.putNull(name);
                        } else if (value instanceof Integer) {
                            projected.put(name, (Integer) value);
                        } else if (value instanceof Long) {
                            projected.put(name, (Long) value);
                        } else if (value instanceof Float) {
                            projected.put(name, (Float) value);
                        } else if (value instanceof Double) {
                            projected.put(name, (Double) value);
                        } else if (value instanceof byte[]) {
                            projected.put(name, (byte[]) value);
                        } else {
                            projected.put(name, value.toString());
                        }
                    }
                }
                found.add(new HealthData(projected));
            }
            receiver.send(new HealthDataResolver.ReadResult(dataType, HealthResultHolder.BaseResult.STATUS_SUCCESSFUL, found));
        }
    }
}
