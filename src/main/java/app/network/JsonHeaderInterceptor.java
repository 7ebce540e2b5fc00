/*
 * Stateless interceptor shared through one instance by the geolocation and geocoding clients. It
 * sets JSON Accept and Content-Type headers plus platform-origin, replacing any existing values,
 * and answers a DNS failure with a 503 JSON error response.
 */
package app.network;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class JsonHeaderInterceptor implements Interceptor {
    public static final JsonHeaderInterceptor instance = new JsonHeaderInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .method(request.method(), request.body())
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("platform-origin", "android");
        Request build = builder.build();

        Response response;
        try {
            response = chain.proceed(build);
            return response;
        } catch (UnknownHostException unused) {
            String string = EurekaApplication.appContext.getString(R.string.all_no_internet_connection_available);
            // The 503 carries the localized no-internet message; other IOExceptions still
            // propagate.
            response = ApiClientFactory.errorResponse(string, 503, build);
        }
        return response;
    }
}
