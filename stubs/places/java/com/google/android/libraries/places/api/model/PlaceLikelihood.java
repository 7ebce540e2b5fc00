// Stand-in for com.google.android.libraries.places.api.model.PlaceLikelihood of the Google Places
// SDK: a place with the likelihood (0..1) that the device is there.
package com.google.android.libraries.places.api.model;

public final class PlaceLikelihood {
    private final Place place;
    private final double likelihood;

    private PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        if (likelihood < 0.0 || likelihood > 1.0) {
            throw new IllegalArgumentException("likelihood must be within [0, 1]");
        }
        return new PlaceLikelihood(place, likelihood);
    }

    public Place getPlace() {
        return place;
    }

    public double getLikelihood() {
        return likelihood;
    }
}
