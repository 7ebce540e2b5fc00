/*
 * Packages one outcome of a call, either a failure or a response, as a Runnable so the callback
 * can be invoked later, for example on another thread. The constructor that is used sets the kind,
 * and run() casts the payload back to match it.
 */
package app.network2;

import java.io.IOException;

import retrofit2.e_2$b_2$a;

public final class CallbackDispatchTask implements Runnable {
    public final e_2$b_2$a call;
    public final RetrofitCallback callback;
    public final Object payload;
    /**
     * 0 means the payload is a Throwable and 1 means it is a Response; run() relies on this
     * pairing for its casts, and it handles any value other than 0 as a response.
     */
    public final int kind;

    public CallbackDispatchTask(e_2$b_2$a call, RetrofitCallback callback, Throwable throwable) {
        this.kind = 0;
        this.call = call;
        this.callback = callback;
        this.payload = throwable;
    }

    public CallbackDispatchTask(e_2$b_2$a call, RetrofitCallback callback, Response response) {
        this.kind = 1;
        this.call = call;
        this.callback = callback;
        this.payload = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.onFailure(this.call.this$0, (Throwable) this.payload);
                return;
            default:
                // A response that arrives after cancellation is reported as a failure
                if (this.call.this$0.f.isCanceled()) {
                    this.callback.onFailure(this.call.this$0, new IOException("Canceled"));
                } else {
                    this.callback.onResponse(this.call.this$0, (Response) this.payload);
                }
        }
    }
}
