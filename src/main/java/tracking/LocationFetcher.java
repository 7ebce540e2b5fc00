package tracking;

import geo.LocationSource;

/**
 * Something that asks for the device's last location and takes the fetched location itself.
 */
public interface LocationFetcher extends LocationSource.Callback {
}
