/*
 * Receives the outcome of an asynchronous call: either a response, or a throwable on failure.
 */
package app.network2;

import retrofit2.Response;

public interface RetrofitCallback<T> {
    void onResponse(RetrofitCall<T> retrofitCall, Response<T> response);

    void onFailure(RetrofitCall<T> retrofitCall, Throwable throwable);
}
