// Stand-in for Google Play services' location API (com.google.android.gms:play-services-location),
// whose fused provider needs the Google Play services app, which this host lacks. The client here
// hands on to Android's LocationManager (GPS provider), which the host drives.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    /** The API's descriptor; no Google API client can be built from it here. */
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    private LocationServices() {
    }
}
