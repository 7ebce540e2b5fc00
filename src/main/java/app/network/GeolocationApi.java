/*
 * Device-data uploads, all POSTed to one relative path template whose four segments come from path
 * arguments, with the caller's key in the x-api-key header and the body serialized by the Gson
 * converter of createGeolocationService.
 */
package app.network;

import io.reactivex.Completable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import edu.renvedex.eureka.pojos.geolocation.GeolocationDataErrorWrapper;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataEventWrapper;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataRun;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReport;

public interface GeolocationApi {
    /**
     * For data_type a, user_id b, device_id c and resource d the request goes to
     * a/users/b/devices/c/d under the base URL; Retrofit URL-encodes each value, so a slash inside
     * one does not add a segment.
     */
    @POST("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    Call<Void> postGeolocationRun(@Header("x-api-key") String str, @Path("user_id") String str2, @Path("device_id") String str3, @Path("data_type") String str4, @Path("resource") String str5, @Body GeolocationDataRun geolocationDataRun);

    /**
     * Unlike the other three, this one returns Completable rather than Call.
     */
    @POST("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    Completable postStepCount(@Header("x-api-key") String str, @Path("user_id") String str2, @Path("device_id") String str3, @Path("data_type") String str4, @Path("resource") String str5, @Body StepCountReport stepCountReport);

    @POST("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    Call<Void> postGeolocationEvent(@Header("x-api-key") String str, @Path("user_id") String str2, @Path("device_id") String str3, @Path("data_type") String str4, @Path("resource") String str5, @Body GeolocationDataEventWrapper geolocationDataEventWrapper);

    /**
     * Call<Void> discards any response body, so only the status tells success.
     */
    @POST("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    Call<Void> postGeolocationError(@Header("x-api-key") String str, @Path("user_id") String str2, @Path("device_id") String str3, @Path("data_type") String str4, @Path("resource") String str5, @Body GeolocationDataErrorWrapper geolocationDataErrorWrapper);
}
