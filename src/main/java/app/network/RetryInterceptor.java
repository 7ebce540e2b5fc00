/*
 * Intercepts OkHttp calls and re-sends the same request while the status code is anything other
 * than 200. Each rejected response is closed before the next attempt, and the last response is
 * returned whatever its code.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public RetryInterceptor(int maxRetry) {

    }

    public final Response retryProceed(Request request, Chain chain, int retryCount) throws IOException {
        Response response = chain.proceed(request);
        // intercept starts retryCount at 1, and a retry is made while it is at most 3. Counts 1
        // through 4 therefore each proceed once, giving up to five calls in all with the first
        // attempt, and the fifth response is returned regardless.
        if (response.code() != 200 && retryCount <= 3) {
            retryCount++;
            // The rejected response is closed before proceeding again so its body and connection
            // are released.
            response.close();
            return retryProceed(request, chain, retryCount);
        }
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        if (response.code() != 200) {
            response.close();
            return retryProceed(original, chain, 1);
        }
        response.toString();
        return response;
    }
}
