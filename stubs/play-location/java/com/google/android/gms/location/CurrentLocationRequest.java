// Stand-in for Google Play services' one-fix request (see LocationServices).
package com.google.android.gms.location;

public final class CurrentLocationRequest {
    private final long durationMillis;
    private final long maxUpdateAgeMillis;

    private CurrentLocationRequest(Builder b) {
        durationMillis = b.durationMillis;
        maxUpdateAgeMillis = b.maxUpdateAgeMillis;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public long getMaxUpdateAgeMillis() {
        return maxUpdateAgeMillis;
    }

    public static final class Builder {
        private long durationMillis = Long.MAX_VALUE;
        private long maxUpdateAgeMillis = 60000L;

        /** The stand-in has one provider, so every priority is served alike. */
        public Builder setPriority(int priority) {
            // The priority is dropped, unlike Play services, which uses it to choose accuracy and
            // power; fixes here always come from GPS.
            return this;
        }

        public Builder setDurationMillis(long millis) {
            durationMillis = millis;
            return this;
        }

        public Builder setMaxUpdateAgeMillis(long millis) {
            maxUpdateAgeMillis = millis;
            return this;
        }

        public CurrentLocationRequest build() {
            return new CurrentLocationRequest(this);
        }
    }
}
