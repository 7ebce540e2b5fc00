// Stand-in for the Samsung Health Data SDK's internal pending result: holds the result once it
// arrives and hands it to the listener on the looper given at creation, exactly once.
package com.samsung.android.sdk.internal.healthdata;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.healthdata.HealthResultHolder;
import com.samsung.android.sdk.healthdata.IDataResolver;

public class HealthResultHolderImpl<T extends HealthResultHolder.BaseResult> implements HealthResultHolder<T> {
    private final Handler handler;
    private T result;
    private ResultListener<T> listener;
    private boolean delivered;

    public HealthResultHolderImpl(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** A pending result of a read sent through the resolver; the receiver delivers into it. */
    public HealthResultHolderImpl(Looper looper, HealthResultReceiver.ForwardAsync receiver, IDataResolver resolver) {
        this(looper);
    }

    @Override
    public synchronized void setResultListener(ResultListener<T> resultListener) {
        this.listener = resultListener;
        deliverIfReady();
    }

    /** Called when the result arrives. */
    public synchronized void setResult(T value) {
        this.result = value;
        deliverIfReady();
    }

    private void deliverIfReady() {
        if (delivered || result == null || listener == null) {
            return;
        }
        delivered = true;
        final T value = result;
        final ResultListener<T> target = listener;
        handler.post(() -> target.onResult(value));
    }
}
