package app.network;

import dg.s_2;

import edu.renvedex.eureka.pojos.geolocation.GeolocationDataErrorWrapper;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataEventWrapper;
import edu.renvedex.eureka.pojos.geolocation.GeolocationDataRun;
import edu.renvedex.eureka.pojos.samsung.health.StepCountReport;

/**
 * All four calls share one path template. data_type and resource fill its first and last segments,
 * and each call takes its own x-api-key value.
 */
public interface GeolocationApi {
    @dg.o_2("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    zf.a_2<Void> postGeolocationRun(@dg.i_2("x-api-key") String str, @s_2("user_id") String str2, @s_2("device_id") String str3, @s_2("data_type") String str4, @s_2("resource") String str5, @dg.a_2 GeolocationDataRun geolocationDataRun);

    /**
     * Unlike the other three, this one returns uc.a_2 rather than zf.a_2.
     */
    @dg.o_2("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    uc.a_2 postStepCount(@dg.i_2("x-api-key") String str, @s_2("user_id") String str2, @s_2("device_id") String str3, @s_2("data_type") String str4, @s_2("resource") String str5, @dg.a_2 StepCountReport stepCountReport);

    @dg.o_2("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    zf.a_2<Void> postGeolocationEvent(@dg.i_2("x-api-key") String str, @s_2("user_id") String str2, @s_2("device_id") String str3, @s_2("data_type") String str4, @s_2("resource") String str5, @dg.a_2 GeolocationDataEventWrapper geolocationDataEventWrapper);

    @dg.o_2("{data_type}/users/{user_id}/devices/{device_id}/{resource}")
    zf.a_2<Void> postGeolocationError(@dg.i_2("x-api-key") String str, @s_2("user_id") String str2, @s_2("device_id") String str3, @s_2("data_type") String str4, @s_2("resource") String str5, @dg.a_2 GeolocationDataErrorWrapper geolocationDataErrorWrapper);
}
