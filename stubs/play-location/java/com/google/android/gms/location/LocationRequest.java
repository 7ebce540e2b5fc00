// Stand-in for Google Play services' location request (see LocationServices): the settings of a
// request for repeated fixes.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private long expirationDuration = Long.MAX_VALUE;
    /**
     * This stub has no setter, so the value stays 0, unlike Play services, where setMaxWaitTime
     * sets it.
     */
    private long maxWaitTime;
    private boolean waitForAccurateLocation;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    /**
     * Stored but never read by the client here, unlike Play services, which ends updates after
     * this duration.
     */
    public LocationRequest setExpirationDuration(long millis) {
        expirationDuration = millis;
        return this;
    }

    public LocationRequest setWaitForAccurateLocation(boolean wait) {
        waitForAccurateLocation = wait;
        return this;
    }

    public long getMaxWaitTime() {
        return maxWaitTime;
    }
}
