// Stand-in for Google Play services' fused location client (see LocationServices): last, current
// and repeated fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    private static final String PROVIDER = LocationManager.GPS_PROVIDER;
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        // Only the GPS provider's last fix is read, unlike Play services, which fuses providers;
        // the task is already complete.
        return Tasks.forResult(manager.getLastKnownLocation(PROVIDER));
    }

    /** The next fix, or a cached one no older than the request's max age; null when none comes in time. */
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        Location last = manager.getLastKnownLocation(PROVIDER);
        if (last != null && System.currentTimeMillis() - last.getTime() <= request.getMaxUpdateAgeMillis()) {
            return Tasks.forResult(last);
        }
        TaskCompletionSource<Location> result = new TaskCompletionSource<>(token);
        LocationListener listener = result::trySetResult;
        manager.requestSingleUpdate(PROVIDER, listener, Looper.getMainLooper());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            manager.removeUpdates(listener);
            result.trySetResult(null);
        }, request.getDurationMillis());
        return result.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Only the fastest interval reaches LocationManager, with no minimum distance; priority,
        // interval and expiration are ignored, unlike Play services, which honours them.
        manager.requestLocationUpdates(PROVIDER, request.getFastestInterval(), 0f, listener,
                looper != null ? looper : Looper.myLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
