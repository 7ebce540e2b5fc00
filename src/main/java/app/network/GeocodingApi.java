package app.network;

import dg.t_2;

import edu.renvedex.eureka.pojos.geolocation.Geolocation;

public interface GeocodingApi {
    /**
     * The relative path json is joined to the Retrofit instance's base URL.
     */
    @dg.f_2("json")
    zf.a_2<Geolocation> geocode(@t_2("address") String str, @t_2("components") String str2, @t_2("key") String str3);
}
