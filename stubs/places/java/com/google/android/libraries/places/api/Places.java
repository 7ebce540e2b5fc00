// Stand-in for com.google.android.libraries.places.api.Places of the Google Places SDK (Places
// needs Google's servers and a served version that links here; neither is available). The SDK is
// initialised with an API key; its clients answer findCurrentPlace with the place likelihoods that
// a test or a server stand-in supplies through setCurrentPlaces / setCurrentPlaceSource.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    /** Supplies the current places for a request; may throw to make the lookup fail. */
    public interface CurrentPlaceSource {
        List<PlaceLikelihood> findCurrentPlaces(FindCurrentPlaceRequest request) throws Exception;
    }

    private static volatile String apiKey;
    private static volatile CurrentPlaceSource source;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void deinitialize() {
        apiKey = null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
            @Override
            public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
                CurrentPlaceSource current = source;
                if (current == null) {
                    // Nothing around the device is known: an empty answer.
                    return Tasks.forResult(FindCurrentPlaceResponse.newInstance(new ArrayList<>()));
                }
                try {
                    return Tasks.forResult(FindCurrentPlaceResponse.newInstance(current.findCurrentPlaces(request)));
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }
        };
    }

    /** Sets the places every later findCurrentPlace answers with (null: none). */
    public static void setCurrentPlaces(final List<PlaceLikelihood> likelihoods) {
        source = likelihoods == null ? null : request -> new ArrayList<>(likelihoods);
    }

    /** Sets where later findCurrentPlace calls take their places from (null: none). */
    public static void setCurrentPlaceSource(CurrentPlaceSource placeSource) {
        source = placeSource;
    }
}
