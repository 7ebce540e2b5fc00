package geo;

import android.location.Location;

/**
 * A source of device locations; fetched locations are handed to its Callback.
 */
public interface LocationSource {

    /**
     * Receives one fetched location.
     */
    interface Callback {
        void onLocationReceived(Location location);
    }
}
