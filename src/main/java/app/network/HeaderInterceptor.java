/*
 * Adds the common headers to each request of the main-API clients and turns an unresolvable host
 * into a 503 JSON error response from ApiClientFactory.errorResponse. Accept, platform-origin and
 * app-version replace any value already on the request, while the extra map's entries are
 * appended. The mode only picks a switch branch, and all three branches do the same steps;
 * createService passes 0 and createServiceWithConverter passes 1.
 */
package app.network;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final String accept;
    public final String appVersion;

    /**
     * Header names to values, both cast to String when sent; null means none.
     */
    public final HashMap extraHeaders;
    public final int mode;

    /**
     * Every case stores the same three values, so mode has no effect on the fields.
     */
    public  HeaderInterceptor(String str, String str2, HashMap map, int i) {
        this.mode = i;
        switch (i) {
            case 0:
                this.accept = str;
                this.appVersion = str2;
                this.extraHeaders = map;
                return;
            case 1:
                this.accept = str;
                this.appVersion = str2;
                this.extraHeaders = map;
                return;
            default:
                this.accept = str;
                this.appVersion = str2;
                this.extraHeaders = map;
                return;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        switch (mode) {
            case 0:
                String accept = this.accept == null ? "application/vnd.sample.v1.0" : this.accept;
                Request request = chain.request();
                // Rebuilding with the same method and body leaves them as they were; header()
                // replaces, so an Accept set by a Retrofit annotation is overwritten. appVersion
                // must not be null, since OkHttp rejects a null header value.
                Request.Builder header = request.newBuilder()
                        .method(request.method(), request.body())
                        .header("Accept", accept)
                        .header("platform-origin", "android")
                        .header("app-version", this.appVersion);
                if (this.extraHeaders != null) {
                    for (Object obj : this.extraHeaders.entrySet()) {
                        Map.Entry entry = (Map.Entry) obj;
                        // addHeader appends, so an Authorization from this map sits beside any
                        // Authorization header the service method already set; a key or value that
                        // is not a String throws ClassCastException.
                        header.addHeader((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                Request build = header.build();
                try {
                    // Only UnknownHostException is turned into a response here; other IOExceptions
                    // propagate to the caller.
                    return chain.proceed(build);
                } catch (UnknownHostException e) {
                    return ApiClientFactory.errorResponse(EurekaApplication.appContext.getString(R.string.all_no_internet_connection_available), 503, build);
                }
            case 1:
                // Same steps as case 0.
                String accept2 = this.accept == null ? "application/vnd.sample.v1.0" : this.accept;
                Request request2 = chain.request();
                Request.Builder header2 = request2.newBuilder()
                        .method(request2.method(), request2.body())
                        .header("Accept", accept2)
                        .header("platform-origin", "android")
                        .header("app-version", this.appVersion);
                if (this.extraHeaders != null) {
                    for (Object obj : this.extraHeaders.entrySet()) {
                        Map.Entry entry2 = (Map.Entry) obj;
                        header2.addHeader((String) entry2.getKey(), (String) entry2.getValue());
                    }
                }
                Request build2 = header2.build();
                try {
                    return chain.proceed(build2);
                } catch (UnknownHostException e) {
                    return ApiClientFactory.errorResponse(EurekaApplication.appContext.getString(R.string.all_no_internet_connection_available), 503, build2);
                }
            default:
                // Same steps again for any other mode value.
                String accept3 = this.accept == null ? "application/vnd.sample.v1.0" : this.accept;
                Request request3 = chain.request();
                Request.Builder header3 = request3.newBuilder()
                        .method(request3.method(), request3.body())
                        .header("Accept", accept3)
                        .header("platform-origin", "android")
                        .header("app-version", this.appVersion);
                if (this.extraHeaders != null) {

                    for (Object obj : this.extraHeaders.entrySet()) {
                        Map.Entry entry3 = (Map.Entry) obj;
                        header3.addHeader((String) entry3.getKey(), (String) entry3.getValue());
                    }
                }
                Request build3 = header3.build();
                try {
                    return chain.proceed(build3);
                } catch (UnknownHostException e) {
                    return ApiClientFactory.errorResponse(EurekaApplication.appContext.getString(R.string.all_no_internet_connection_available), 503, build3);
                }
        }
    }
}
