/*
 * Declares the single Geocoding GET: relative path json with address, components and key query
 * parameters, built by createGeocodingService.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import edu.renvedex.eureka.pojos.geolocation.Geolocation;

public interface GeocodingApi {
    @GET("json")
    Call<Geolocation> geocode(@Query("address") String str, @Query("components") String str2, @Query("key") String str3);
}
