/*
 * Fetches a Glide URL as an InputStream using OkHttp. loadData builds the request with the URL's
 * headers, keeps the callback and the call, and enqueues it; OkHttp then calls onFailure or
 * onResponse, which report to the stored callback. cleanup closes what onResponse opened and drops
 * the callback, and cancel stops the call in flight.
 */
package network.okhttp;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.util.ContentLengthInputStream;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;
    public InputStream stream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * Volatile so a cancel from another thread sees the latest call.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // Close failures are ignored so the response body is still closed afterwards.
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {
        }

        if (this.responseBody != null) {
            this.responseBody.close();
        }

        this.callback = null;
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel see the same call.
        Call local = this.call;
        if (local != null) {
            local.cancel();
        }

    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(this.glideUrl.toStringUrl());

        for (Map.Entry<String, String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        this.callback = callback;
        this.call = this.callFactory.newCall(request);
        this.call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kept even for unsuccessful responses so cleanup can close it.
        this.responseBody = response.body();
        if (response.isSuccessful()) {
            Objects.requireNonNull(this.responseBody, "Argument must not be null");
            long contentLength = this.responseBody.contentLength();
            // Wraps the body stream with the length from the response; OkHttp reports -1 when that
            // length is unknown.
            this.stream = ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
            this.callback.onDataReady(this.stream);
        } else {
            // Non-2xx responses fail with the status message and code.
            this.callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }

    }
}
