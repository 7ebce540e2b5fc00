/*
 * Declares a cancellable, cloneable HTTP call that yields a typed response, either synchronously
 * through execute() or asynchronously through a callback.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Response;

public interface RetrofitCall<T> extends Cloneable {

    boolean isCanceled();

    Request request();

    void cancel();

    RetrofitCall<T> clone();

    Response<T> execute() throws IOException;

    void enqueue(RetrofitCallback<T> retrofitCallback);
}
