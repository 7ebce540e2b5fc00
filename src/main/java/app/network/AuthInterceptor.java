/*
 * Application interceptor for signed-in services that rewrites some outcomes. A 401 while a JTI is
 * stored opens the login screen, and a 500 is replaced with a JSON error carrying a localized
 * message. An IllegalStateException or socket timeout during the call becomes a 406 or 504
 * response instead of an exception.
 */
package app.network;

import android.content.Intent;

import edu.renvedex.eureka.EurekaApplication;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.LoginActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthInterceptor implements Interceptor {
    public Request request;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request2 = chain.request();
        // Kept in a field because buildErrorResponse reads it to attach the request.
        this.request = request2;
        try {
            response = chain.proceed(request2);
            if (response.code() == 401 && !SharedPrefs.getInstance().getString("JTI").isEmpty()) {
                // The 401 response is still returned to the caller after the login screen is
                // started with the REFRESH_AUTH_TOKEN extra set.
                redirectToLogin();
            } else if (response.code() == 500) {
                // The original body is closed before it is replaced, releasing its connection.
                response.close();
                response = buildErrorResponse(EurekaApplication.appContext.getString(R.string.all_server_error), 500).newBuilder().request(request2).build();
            }
        } catch (IllegalStateException unused) {
            // Other IOExceptions, such as UnknownHostException, are not caught here and propagate
            // to the interceptor before this one.
            response = buildErrorResponse(EurekaApplication.appContext.getString(R.string.all_service_unavailable_error), 406).newBuilder().request(request2).build();
        } catch (SocketTimeoutException unused2) {
            response = buildErrorResponse(EurekaApplication.appContext.getString(R.string.all_server_timeout_error), 504).newBuilder().request(request2).build();
        }
        return response;
    }

    public final Response buildErrorResponse(String str, int i) {
        return new Response.Builder()
                .code(i)
                .protocol(Protocol.HTTP_1_1)
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"error\": \"" + str + "\"}"))
                .request(this.request)
                .message(str)
                .build();
    }

    public final void redirectToLogin() {
        Intent intent = new Intent(EurekaApplication.appContext, LoginActivity.class);
        intent.putExtra("REFRESH_AUTH_TOKEN", true);
        intent.setFlags(268435456);
        EurekaApplication.appContext.startActivity(intent);
    }
}
