// Stand-in for com.google.android.libraries.places.api.net.PlacesClient of the Google Places SDK:
// only the current-place lookup that the app uses.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
